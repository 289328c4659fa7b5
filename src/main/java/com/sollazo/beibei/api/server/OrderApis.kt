/*
 * Enumerates the order endpoints, all under the beibeiOrder path prefix, as IApi constants whose
 * url() returns pathToApiUrl's result for that path. Block-bodied and expression-bodied overrides
 * behave the same, and only the path strings differ.
 */
package com.sollazo.beibei.api.server

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.pathToApiUrl

enum class OrderApis : IApi {

    PREPARE_ORDER {
        override fun url(): String {
            return pathToApiUrl("beibeiOrder/prepareOrder")
        }
    },
    SAVE_ORDER {
        override fun url(): String {
            return pathToApiUrl("beibeiOrder/saveOrder")
        }
    },
    ORDER_LIST {
        // ORDER_LIST and SELLER_ORDER_LIST are separate paths, so the two lists come from
        // different endpoints.
        override fun url() = pathToApiUrl("beibeiOrder/orderList")
    },
    SELLER_ORDER_LIST {
        override fun url() = pathToApiUrl("beibeiOrder/sellerOrderList")
    },
    /**
     * Cancel, continue and receipt each have their own path rather than sharing one status
     * endpoint.
     */
    CANCEL_ORDER {
        override fun url(): String {
            return pathToApiUrl("beibeiOrder/cancelOrder")
        }
    },
    CONTINUE_ORDER {
        override fun url() = pathToApiUrl("beibeiOrder/continueOrder")
    },
    RECEIPT_ORDER {
        override fun url() = pathToApiUrl("beibeiOrder/receiptOrder")
    },
    ORDER_DETAIL {
        override fun url(): String {
            return pathToApiUrl("beibeiOrder/orderDetail")
        }
    },
    DELIVER {
        override fun url() = pathToApiUrl("beibeiOrder/deliver")
    }
}
