/*
 * Unlike the other endpoint enums, these url() methods return the UPLOAD_IMAGE_URL and
 * UPLOAD_FILE_URL constants as they are, without passing them through pathToApiUrl.
 */
package com.sollazo.beibei.api.server

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.UPLOAD_FILE_URL
import com.sollazo.beibei.api.UPLOAD_IMAGE_URL

enum class UploadApis : IApi {

    UPLOAD_IMAGE {
        override fun url() = UPLOAD_IMAGE_URL
    },
    UPLOAD_FILE {
        override fun url() = UPLOAD_FILE_URL
    }

}
