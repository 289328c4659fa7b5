/*
 * Wraps the store (merchant) endpoints: each method builds a string-keyed form map, sends it with
 * post, and hands the callback a parsed result. Store list replies are decoded with Gson into
 * List<Store>, and a parse failure reaches the caller as an empty list, never as an exception.
 * Merchant detail is decoded as a wrapper whose share fields are copied onto the inner Store.
 * Store categories come from CommonVM and are kept in a companion-level map keyed by language
 * code, so every StoreVM instance shares that cache.
 */
package com.sollazo.beibei.viewmodel

import android.text.TextUtils
import com.sollazo.beibei.api.ReqConfigMsg
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.post
import com.sollazo.beibei.api.server.ProductApis
import com.sollazo.beibei.api.server.ShopApis
import com.sollazo.beibei.api.server.StoreApis
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.model.store.Store
import com.sollazo.beibei.model.store.StoreWithShare
import com.sollazo.beibei.model.store.SubConstant
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StoreVM {
    companion object {
        /**
         * Keyed by AppPref.languageCode at request time, so switching language fetches a fresh
         * category list instead of reusing another language's labels.
         */
        private val mStoreCategoriesMap = mutableMapOf<String, List<SubConstant>>()
        /**
         * Shared by all StoreVM instances and only created on the first cache miss in
         * getStoreTypes.
         */
        private val mCommonVm: CommonVM by lazy { CommonVM() }
    }

    fun getHotStoreList(startNo: Int, closure: (RespState, List<Store>) -> Unit) {
        val postModel = mutableMapOf<String, String>()
        postModel["startNo"] = startNo.toString()
        // startNo is sent as text because the form map holds only strings; the same paging key is
        // reused by the other list methods below.
        post(StoreApis.GET_HOT_STORE_LIST, postModel) { respState, data ->
            var list: List<Store>? = null
            run {
                try {
                    // The anonymous TypeToken subclass keeps the generic List<Store> type at
                    // runtime. Malformed JSON throws and leaves list null, and Gson returns null
                    // for null input.
                    list = Gson().fromJson<List<Store>?>(
                        data,
                        object : TypeToken<List<Store>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // respState is passed through unchanged, so a caller can get an OK state with an empty
            // list when parsing failed.
            closure(respState, list ?: emptyList())
        }
    }

    fun getMerchantListByType(startNo: Int, type: String, closure: (RespState, List<Store>) -> Unit) {
        val postModel = mutableMapOf<String, String>()
        postModel["startNo"] = startNo.toString()
        postModel["type"] = type
        post(StoreApis.GET_STORES_LIST_BY_TYPE, postModel) { respState, data ->
            var list: List<Store>? = null
            run {
                try {
                    list = Gson().fromJson<List<Store>?>(
                        data,
                        object : TypeToken<List<Store>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            closure(respState, list ?: emptyList())
        }
    }

    fun getStoreTypes(closure: (List<SubConstant>) -> Unit) {
        val languageCode = AppPref.languageCode
        // On a cache hit the closure runs synchronously, before getStoreTypes returns; on a miss
        // it runs from the CommonVM callback.
        if (mStoreCategoriesMap.containsKey(languageCode)) {
            closure(mStoreCategoriesMap.getValue(languageCode))
        } else {
            mCommonVm.getDictTypeList("product") { _, data ->
                // only non-empty results are cached per language
                if (data.isNotEmpty()) {
                    mStoreCategoriesMap[languageCode] = data
                }
                // The closure still gets the result when it is empty, but nothing is cached, so
                // the next call requests it again.
                closure(data)
            }
        }
    }

    fun getMerchantDetail(merchantId: String, closure: (RespState, Store?) -> Unit) {
        val postModel = mutableMapOf<String, String>()
        postModel["merchantId"] = merchantId
        post(StoreApis.GET_MERCHANT_DETAIL, postModel) { respState, data ->
            if (respState == RespState.OK) {
                var storeWithShare: StoreWithShare? = null
                run {
                    try {
                        storeWithShare = Gson().fromJson<StoreWithShare?>(
                            data,
                            object : TypeToken<StoreWithShare>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // If the wrapper decodes but has no merchantEntity, the share fields below are
                // skipped and the closure gets null.
                val store = storeWithShare?.merchantEntity
                storeWithShare?.let {
                    store?.shareTitle = it.shareTitle
                    store?.shareContent = it.shareContent
                    store?.shareImg = it.shareImg
                    store?.shareUrl = it.shareUrl
                }
                closure(respState, store)
            } else {
                closure(respState, null)
            }
        }
    }

    fun collectionStore(isDel: Boolean, businessId:String = "", cartId: List<String> = emptyList(),
                         closure: (RespState) -> Unit) {
        // Adapts post's two-argument callback to this method's one-argument closure by dropping
        // the response body.
        val resultClosure: (RespState, String?) -> Unit = { respState, _ ->
            closure(respState)
        }
        // Deleting uses the cartId list and ignores businessId; adding uses businessId and ignores
        // cartId. Both send type "1", the same value getCollectionStore uses.
        if (isDel) {
            // The value type is Any because idList is a List, not a string.
            val postModel = mutableMapOf<String, Any>()
            postModel["type"] = "1"
            postModel["idList"] = cartId
            post(ProductApis.DELETE_COLLECTION, postModel, null, resultClosure)
        } else {
            val postModel = mutableMapOf<String, String>()
            postModel["type"] = "1"
            postModel["businessId"] = businessId
            post(ProductApis.COLLECTION, postModel, null, resultClosure)
        }
    }

    fun getCollectionStore(startNo: Int, closure: (RespState, List<Store>) -> Unit) {
        val postModel = mutableMapOf<String, String>()
        postModel["type"] = "1"
        postModel["startNo"] = startNo.toString()
        post(ProductApis.GET_COLLECTION, postModel) { respState, data ->
            var list: List<Store>? = null
            run {
                try {
                    list = Gson().fromJson<List<Store>?>(
                        data,
                        object : TypeToken<List<Store>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            closure(respState, list ?: emptyList())
        }
    }

    fun getMyStoreList(startNo: Int, closure: (RespState, List<Store>) -> Unit) {
        val postModel = mutableMapOf<String, String>()
        postModel["startNo"] = startNo.toString()
        post(ShopApis.GET_MY_MERCHANT_LIST, postModel) { respState, data ->
            var list: List<Store>? = null
            run {
                try {
                    list = Gson().fromJson<List<Store>?>(
                        data,
                        object : TypeToken<List<Store>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            closure(respState, list ?: emptyList())
        }
    }

    fun addOrEditStore(id: String, name: String, type: String, image: String, closure: (RespState) -> Unit) {
        // An empty id chooses the insert endpoint, and any other id chooses update. In both cases
        // id is still sent, and status is fixed at "1".
        post(
            if (TextUtils.isEmpty(id)) ShopApis.INSERT_MERCHANT else ShopApis.UPDATE_MERCHANT,
            mapOf("id" to id, "name" to name, "type" to type, "image" to image, "status" to "1"),
            ReqConfigMsg(true, true)
        ) { respState, data ->
            closure(respState)
        }
    }

    fun deleteStore(storeId: String, closure: (RespState) -> Unit) {
        // The store id is sent under the key merchantId, the same key getMerchantDetail uses.
        post(ShopApis.DELETE_MERCHANT, mapOf("merchantId" to storeId), ReqConfigMsg(true, true)) { respState, _ ->
            closure(respState)
        }
    }
}
