/*
 * Builds a plain OkHttp GET request for a URL, with no headers or body.
 */
package com.sollazo.base.http.request

import okhttp3.Request

class GetRequest{

    fun newRequest(url: String): Request {
        return Request.Builder()
                .url(url)
                .build()
    }
}
