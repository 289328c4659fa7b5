/*
 * Holds the check-in endpoints as IApi constants. QUERY_CHECK_IN resolves checkIn/queryCheckIn and
 * CHECK_IN resolves checkIn/saveCheckIn, both through pathToApiUrl.
 */
package com.sollazo.beibei.api.server

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.pathToApiUrl

enum class UserApis : IApi {

    QUERY_CHECK_IN {
        override fun url(): String {
            return pathToApiUrl("checkIn/queryCheckIn")
        }
    },
    CHECK_IN {
        override fun url(): String {
            return pathToApiUrl("checkIn/saveCheckIn")
        }
    }

}
