package com.sollazo.base.http.request

import okhttp3.FormBody
import okhttp3.Request

class PostRequest{

    /**
     * Builds a form-encoded POST with one field per params entry.
     */
    fun newRequest(url: String, params: Map<String, String>): Request {
        val builder = FormBody.Builder()
        params.onEach {
            builder.add(it.key, it.value)
        }
        return Request.Builder()
                .url(url)
                .post(builder.build())
                .build()
    }
}
