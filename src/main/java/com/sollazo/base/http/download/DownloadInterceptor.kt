/*
 * Wraps every response body in a DownloadProgressResponseBody so that the optional callback gets
 * the running byte count, the content length and an end flag while the body is read.
 */
package com.sollazo.base.http.download

import okhttp3.Interceptor
import okhttp3.Response

// 将返回的body包装成可回调下载进度的body

class DownloadInterceptor(
        private val downloadProgressDelegate: ((bytesRead: Long, contentLength: Long, done: Boolean) -> Unit)? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val newBuilder = response.newBuilder()
        // The !! throws if the response has no body. The new builder copies the response and
        // replaces only its body.
        return newBuilder.body(
                DownloadProgressResponseBody(
                        response.body()!!,
                        downloadProgressDelegate
                )
        )
                .build()
    }
}
