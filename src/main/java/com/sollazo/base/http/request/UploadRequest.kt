/*
 * Builds a multipart form POST request. The file goes first as one part, named by the pair's first
 * value and carrying the file's own name. After it comes one text part for each entry in the map.
 */
package com.sollazo.base.http.request

import java.io.File

import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

class UploadRequest{

    fun newRequest(url: String, params: Map<String, String>, file: Pair<String, File>): Request {
        val builder = MultipartBody.Builder()
        // The file part is typed multipart/form-data rather than by the file's own media type.
        val fileBody = RequestBody.create(MultipartBody.FORM, file.second)
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart(file.first, file.second.name, fileBody)
        params.onEach {
            builder.addFormDataPart(it.key, it.value)
        }
        val body = builder.build()
        return Request.Builder()
                .url(url)
                .post(body)
                .build()
    }
}
