/*
 * Defines one IApi endpoint, INIT_APP, whose url() resolves the startup/initApp path through
 * pathToApiUrl.
 */
package com.sollazo.beibei.api.server

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.pathToApiUrl

enum class UpdateApis : IApi {

    INIT_APP {
        override fun url(): String {
            return pathToApiUrl("startup/initApp")
        }
    }

}
