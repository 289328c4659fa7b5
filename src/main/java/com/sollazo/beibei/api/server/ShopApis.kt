/*
 * Enumerates the merchant and product-management endpoints, all under beibeiMerchantProduct, as
 * IApi constants whose url() returns pathToApiUrl's result for the path.
 */
package com.sollazo.beibei.api.server

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.pathToApiUrl

enum class ShopApis : IApi {

    GET_MY_MERCHANT_LIST {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/getMyMerchantList")
    },
    INSERT_MERCHANT {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/insertMerchant")
    },
    UPDATE_MERCHANT {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/updateMerchant")
    },
    /**
     * PRODUCT_ONLINE and the three product constants below resolve to the same paths as their
     * ProductApis counterparts, so either enum reaches the same endpoint.
     */
    PRODUCT_ONLINE {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/productOnline")
    },
    DELETE_MERCHANT {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/deleteMerchant")
    },
    INSERT_PRODUCT {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/insertProduct")
    },
    DELETE_PRODUCT {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/deleteProduct")
    },
    UPDATE_PRODUCT {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/updateProduct")
    }
}
