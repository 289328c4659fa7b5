/*
 * Wraps the order endpoints in OrderApis as callback-based calls. Each method builds a map of
 * string parameters, sends it with the shared post helper, and decodes the JSON reply with a new
 * Gson instance. The result goes to the caller's lambda. If the JSON is missing or cannot be
 * parsed, the result falls back to an empty map or list, or to null, instead of throwing.
 * prepareOrder and deliver call back only on RespState.OK, while the other methods pass every
 * response code through.
 */
package com.sollazo.beibei.viewmodel

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.ReqConfigMsg
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.post
import com.sollazo.beibei.api.server.OrderApis
import com.sollazo.beibei.model.order.StoreOrder
import com.sollazo.beibei.model.order.StoreOrderDetail
import com.sollazo.beibei.model.product.Product
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OrderVM {

    fun prepareOrder(products: List<Product>,
                     successCallback: (productAmt: String, totalPostage: String, totalAmt: String) -> Unit) {

        // Each product becomes its own map of strings, and numbers are sent as text; for example,
        // buyNum 2 is sent as "2".
        post(OrderApis.PREPARE_ORDER, mapOf("productList" to products.map {
            mapOf(
                "productId" to it.productId,
                "styleId" to it.styleId,
                "buyNum" to it.buyNum.toString(),
                "postageNum" to it.postageNum.toString()
            )
        }), ReqConfigMsg(false, true)) { code, json ->
            if (code == RespState.OK) {
                // A missing or unparseable body gives an empty map, so the callback still runs,
                // with all three amounts as "".
                val map: Map<String, String> = json?.let {
                    try {
                        Gson().fromJson(it, object : TypeToken<Map<String, String>>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } ?: emptyMap()

                // Any key missing from the reply comes through as "" rather than null.
                successCallback.invoke(map["productAmt"] ?: "",
                    map["totalPostage"] ?: "", map["totalAmt"] ?: "")
            }
        }
    }

    /**
     * startNo is sent as text, so 20 becomes "20". The closure gets the response code together
     * with the list, even when the request did not succeed.
     */
    fun getOrderList(startNo: Int, status: String, isSeller: Boolean, closure: (RespState, List<StoreOrder>) -> Unit) {
        // isSeller true sends the same parameters to the seller list endpoint instead of the buyer
        // one.
        val api: IApi = if (isSeller) OrderApis.SELLER_ORDER_LIST else OrderApis.ORDER_LIST
        post(api, mapOf("startNo" to startNo.toString(),
            "status" to status)) { code, json ->
            val list: List<StoreOrder> = json?.let {
                try {
                    Gson().fromJson(it, object : TypeToken<List<StoreOrder>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: emptyList()
            closure.invoke(code, list)
        }
    }

    /**
     * The closure gets whatever response code comes back, and the response body is ignored.
     */
    fun cancelOrder(orderId: String, closure: (RespState) -> Unit) {
        post(OrderApis.CANCEL_ORDER, mapOf("orderId" to orderId),
            ReqConfigMsg(true, true)) { code, _ ->
            closure.invoke(code)
        }
    }

    /**
     * Same request shape as cancelOrder, sent to the receipt endpoint; only the code is returned.
     */
    fun receiptOrder(orderId: String, closure: (RespState) -> Unit) {
        post(OrderApis.RECEIPT_ORDER, mapOf("orderId" to orderId),
            ReqConfigMsg(true, true)) { code, _ ->
            closure.invoke(code)
        }
    }

    fun orderDetail(orderId: String, closure: (RespState, StoreOrderDetail?) -> Unit) {
        post(OrderApis.ORDER_DETAIL, mapOf("orderId" to orderId)) { code, json ->
            val detail: StoreOrderDetail? = json?.let {
                try {
                    Gson().fromJson(it, object : TypeToken<StoreOrderDetail>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            closure.invoke(code, detail)
        }
    }

    /**
     * Every argument is sent as a string; ppoType is converted with toString.
     */
    fun deliver(orderId: String, orderNo: String, ppoType: Int, ppoName: String, ppoNo: String,
                remark: String, ppoImage: String, onSuccessCallback: () -> Unit) {
        post(OrderApis.DELIVER, mapOf("orderId" to orderId, "orderNo" to orderNo,
            "ppoType" to ppoType.toString(), "ppoName" to ppoName, "ppoNo" to ppoNo,
            "remark" to remark, "ppoImage" to ppoImage),
            ReqConfigMsg(true, true)) { rs, _ ->
            if (rs == RespState.OK) {
                onSuccessCallback.invoke()
            }
        }
    }
}
