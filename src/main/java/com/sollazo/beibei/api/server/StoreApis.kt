/*
 * Maps the store-browsing endpoints to URLs, each url() passing a path under beibeiMerchant to
 * pathToApiUrl.
 */
package com.sollazo.beibei.api.server

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.pathToApiUrl

enum class StoreApis : IApi {
    /**
     * The STORE names map to merchant paths: getHotMerchantList, getMerchantListByType and
     * merchantDetail.
     */
    GET_HOT_STORE_LIST {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/getHotMerchantList")
        }
    },
    GET_STORES_LIST_BY_TYPE {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/getMerchantListByType")
        }
    },
    GET_MERCHANT_DETAIL {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/merchantDetail")
        }
    }

}
