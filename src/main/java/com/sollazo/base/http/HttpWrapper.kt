/*
 * Sends HTTP requests and downloads files. A ReqMethod picks the request builder and which
 * ReqConfig fields it reads; the request is then either queued or run on the caller's thread.
 * Callbacks from queued requests and downloads are posted to the main thread through one shared
 * handler, while reqSync calls back on whatever thread called it. Downloads are cached under a
 * smallVideo folder on external storage.
 */
package com.sollazo.base.http

import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.sollazo.base.ext.createDirectoryIfNotExists
import com.sollazo.base.ext.isHttpLink
import com.sollazo.base.http.api.IApi
import com.sollazo.base.http.download.DownloadInterceptor
import com.sollazo.base.http.request.GetRequest
import com.sollazo.base.http.request.PostJsonRequest
import com.sollazo.base.http.request.PostRequest
import com.sollazo.base.http.request.UploadRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object HttpWrapper {
    /**
     * Created on first use and bound to the main looper; every asynchronous callback in this
     * object is posted through it so callers can update UI directly.
     */
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun reqAsync(method: ReqMethod, api: IApi, reqConfig: ReqConfig, resp: ((Exception?, String?) -> Unit)?) {
        // POST needs params, POST_JSON needs json, and UPLOAD needs both params and file. If one
        // is missing, a NullPointerException is thrown before anything is sent. GET ignores
        // reqConfig.
        val request = when (method) {
            ReqMethod.GET -> {
                GetRequest().newRequest(api.url())
            }
            ReqMethod.POST -> {
                PostRequest().newRequest(api.url(), reqConfig.params!!)
            }
            ReqMethod.POST_JSON -> {
                PostJsonRequest().newRequest(api.url(), reqConfig.json!!)
            }
            ReqMethod.UPLOAD -> {
                UploadRequest().newRequest(api.url(), reqConfig.params!!, reqConfig.file!!)
            }
        }
        // Each call builds a new client, and enqueue runs the request off the calling thread.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mHandler.post {
                    resp?.invoke(e, null)
                }
            }

            // Any HTTP status lands here, so an error page's body reaches resp with a null
            // exception, unlike reqSync. A missing body is delivered as an empty string.
            override fun onResponse(call: Call, response: Response) {
                // Read the body on the network thread, deliver it on the main thread
                val responseStr = response.body()?.string() ?: ""
                mHandler.post {
                    resp?.invoke(null, responseStr)
                }
            }
        })
    }

    /**
     * Blocks until the response arrives, so it must run off the main thread; resp is invoked on
     * the calling thread.
     */
    fun reqSync(method: ReqMethod, api: IApi, reqConfig: ReqConfig, resp: ((Exception?, String?) -> Unit)?) {
        val request = when (method) {
            ReqMethod.GET -> {
                GetRequest().newRequest(api.url())
            }
            ReqMethod.POST -> {
                PostRequest().newRequest(api.url(), reqConfig.params!!)
            }
            ReqMethod.POST_JSON -> {
                PostJsonRequest().newRequest(api.url(), reqConfig.json!!)
            }
            ReqMethod.UPLOAD -> {
                UploadRequest().newRequest(api.url(), reqConfig.params!!, reqConfig.file!!)
            }
        }
        try {
            // use closes the response after resp returns.
            OkHttpClient().newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    resp?.invoke(null, response.body()!!.string())
                } else {
                    // A non-2xx status is reported as an Exception carrying the HTTP reason
                    // phrase, with no body.
                    resp?.invoke(Exception(response.message()), null)
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught here, covering connection failures and body read errors.
            resp?.invoke(e, null)
        }
    }

    /**
     * Returns at once. onCompleteCallback receives the local file path, or null on failure.
     * onProgressCallback receives the percent done, megabytes received and total megabytes.
     */
    fun download(url: String?,
                 onCompleteCallback: ((String?) ->  Unit)? = null,
                 onProgressCallback: ((Int, Float, Float) -> Unit)? = null
    ) {
        if (url != null && url.isHttpLink()) {
            // The local file name is the URL without slashes and colons
            val fileName = url.replace("/", "").replace(":", "")
            val smallVideoPath = Environment.getExternalStorageDirectory().toString() + "/smallVideo"
            smallVideoPath.createDirectoryIfNotExists()
            val realFile = File(smallVideoPath, fileName)
            // Bytes go to the .tmp file and are renamed only when the interceptor reports done, so
            // a partial download is never mistaken for a cached file by the exists check below.
            val tmpFile = File("${realFile.path}.tmp")
            // A cache hit calls back synchronously on the caller's thread, not through the
            // handler.
            if (realFile.exists()) {
                onCompleteCallback?.invoke(realFile.path)
                return
            }
            val request: Request = Request.Builder().url(url).build()
            val client: OkHttpClient = OkHttpClient.Builder()
                .addInterceptor(DownloadInterceptor { currentBytes, totalLength, done ->
                    if (done) {
                        // Moves the finished temp file to its final name before the path is
                        // reported.
                        tmpFile.renameTo(realFile)
                        mHandler.post {
                            onCompleteCallback?.invoke(realFile.path)
                        }
                    } else {
                        // With 5242880 of 20971520 bytes received, progress is 25 and the megabyte
                        // values are 5.0 and 20.0.
                        val progress = (100 * currentBytes / totalLength).toInt()
                        val currentMB = currentBytes / 1024f / 1024f
                        val totalMB = totalLength / 1024f / 1024f
                        mHandler.post {
                            onProgressCallback?.invoke(progress, currentMB, totalMB)
                        }
                    }
                })
                .build()
            val call = client.newCall(request)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    mHandler.post {
                        onCompleteCallback?.invoke(null)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // A non-2xx status closes the response and reports null without writing
                    // anything.
                    if (!response.isSuccessful) {
                        response.close()
                        mHandler.post {
                            onCompleteCallback?.invoke(null)
                        }
                        return
                    }
                    // Copies the body into the temp file in 2 KB chunks; completion itself is
                    // reported by the interceptor.
                    val buf = ByteArray(2048)
                    var len = 0
                    try {
                        response.body()!!.byteStream().use { inputStream ->
                            FileOutputStream(tmpFile).use { fos ->
                                while (inputStream.read(buf).also { len = it } != -1) {
                                    fos.write(buf, 0, len)
                                }
                                fos.flush()
                            }
                        }
                    } catch (e: IOException) {
                        // A read or write failure partway through reports null.
                        mHandler.post {
                            onCompleteCallback?.invoke(null)
                        }
                    }
                }
            })
        } else {
            // A null or non-HTTP URL reports null synchronously.
            onCompleteCallback?.invoke(null)
        }
    }
}
