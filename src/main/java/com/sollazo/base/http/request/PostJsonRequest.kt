package com.sollazo.base.http.request

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

class PostJsonRequest{

    /**
     * Builds a POST whose body is the json string, sent as application/json.
     */
    fun newRequest(url: String, json: String): Request {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return Request.Builder()
                .url(url)
                .post(body)
                .build()
    }
}
