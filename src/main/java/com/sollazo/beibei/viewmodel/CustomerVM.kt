/*
 * Requests the customer service list and the unread message count from the server and passes them
 * to callbacks, with no caching.
 */
package com.sollazo.beibei.viewmodel

import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.jsonToObject
import com.sollazo.beibei.api.post
import com.sollazo.beibei.api.server.CustomerApis
import com.sollazo.beibei.model.customer.CustomerData

/**
 * 客服接口
 */
class CustomerVM {


    /**
     *  获取客服列表
     */
    fun getCustomerServiceList(closure: (List<CustomerData>) -> Unit) {
        // The response state is ignored, and absent data yields an empty list.
        CustomerApis.GET_CUSTOMER_SERVICE_LIST.post { _, data ->
            val list: List<CustomerData> = data?.jsonToObject() ?: emptyList()
            closure(list)
        }
    }

    /**
     *  获取未读消息数
     */
    fun getUnreadMessageCount(closure: (RespState, Int) -> Unit) {
        CustomerApis.GET_UNREAD_MESSAGE_COUNT.post { resp, data ->
            if (resp == RespState.OK) {
                // The closure runs only when the state is OK and parsing yields a non-null Int;
                // otherwise it is never called.
                data?.jsonToObject<Int>()?.let {
                    closure(resp, it)
                }
            }
        }
    }
}
