/*
 * Defines a single IApi endpoint whose url() resolves the dynamic/getDynamicsPicture path through
 * pathToApiUrl.
 */
package com.sollazo.beibei.api.server

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.pathToApiUrl

enum class DynamicApis : IApi {

    GET_DYNAMICS_WITH_PICTURE {
        override fun url(): String {
            return pathToApiUrl("dynamic/getDynamicsPicture")
        }
    }

}
