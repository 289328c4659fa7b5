/*
 * Holds the customer-service and unread-message endpoints as IApi constants, each url() passing
 * its path to pathToApiUrl.
 */
package com.sollazo.beibei.api.server

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.pathToApiUrl

enum class CustomerApis : IApi {

    GET_CUSTOMER_SERVICE_LIST {
        override fun url(): String {
            return pathToApiUrl("startup/getCustomerServiceList")
        }
    },
    /**
     * This path sits under message, not under startup like the entry above.
     */
    GET_UNREAD_MESSAGE_COUNT {
        override fun url(): String {
            return pathToApiUrl("message/getUnreadMessageCount")
        }
    }
}
