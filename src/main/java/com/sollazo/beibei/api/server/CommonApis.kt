/*
 * Lists common server endpoints as IApi constants. Each url() hands a relative path to
 * pathToApiUrl and returns its result.
 */
package com.sollazo.beibei.api.server

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.pathToApiUrl

enum class CommonApis : IApi {

    SELECT_SUB_CONSTANTS_LIST_BY_CODE {
        override fun url(): String {
            return pathToApiUrl("constants/selectSubConstantsListByCode")
        }
    },
    GET_CURRENCY_LIST {
        // The currency list sits under the transaction path, as BALANCE in ProductApis does.
        override fun url() = pathToApiUrl("transaction/currency")
    },
    GET_LANGUAGE_LIST {
        override fun url() = pathToApiUrl("language/getLanguageList")
    },
    GET_BANNER {
        override fun url() = pathToApiUrl("adv/getAdList")
    }

}
