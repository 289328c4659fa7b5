/*
 * Wraps a response body so that reading it reports progress. contentLength and contentType come
 * straight from the wrapped body. source returns one lazily built buffered source whose reads go
 * to the wrapped body and also call the callback.
 */
package com.sollazo.base.http.download

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio

/**
 * 下载进度包装类
 */
class DownloadProgressResponseBody(
        private val responseBody: ResponseBody,
        private val downloadProgressDelegate: ((bytesRead: Long, contentLength: Long, done: Boolean) -> Unit)?
) : ResponseBody() {

    private val buffedSource: BufferedSource by lazy {

        // This is declared inside the lazy block, so it is created once and every read of the
        // single source shares it.
        var totalBytesRead = 0L
        // 创建Okio的buffer对象
        Okio.buffer(object : ForwardingSource(responseBody.source()) {
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // 储存当前读取字节数
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0L
                // 每次触发该操作都让监听者进行进行相应的操作
                downloadProgressDelegate?.invoke(totalBytesRead, contentLength(), bytesRead == -1L)
                return bytesRead
            }
        })
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource? {
        // 这个方法是ResponseBody的方法
        // 每次触发方法都返回同一个Source，相当于缓存作用
        return buffedSource
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }
}
