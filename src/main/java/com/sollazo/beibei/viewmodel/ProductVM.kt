/*
 * Wraps the product, cart, collection, address, balance and seller-catalog endpoints of
 * ProductApis as callback methods. Each method builds a string-keyed parameter map, or sends none,
 * and calls the post extension on an endpoint constant. In the reply lambda, Gson turns the raw
 * result string into model objects before the caller's closure runs. A null result or a parse
 * failure becomes null for single objects and an empty list for lists, so list closures never
 * receive null. The class has no fields, so calls share no state and need no set order.
 */
package com.sollazo.beibei.viewmodel

import com.sollazo.beibei.api.ReqConfigMsg
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.post
import com.sollazo.beibei.api.server.ProductApis
import com.sollazo.beibei.model.address.MerchantAddress
import com.sollazo.beibei.model.cart.CartItem
import com.sollazo.beibei.model.order.OrderComment
import com.sollazo.beibei.model.product.Balance
import com.sollazo.beibei.model.product.Product
import com.sollazo.beibei.model.product.ProductInfo
import com.sollazo.beibei.model.product.Spike
import com.sollazo.beibei.model.product.StyleMsg
import com.sollazo.beibei.model.store.StoreDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stateless, so a new instance can be created per screen or shared without any setup call first.
 */
class ProductVM {


    /**
     * Sends no parameters and hands back one Product; besides a null result or a parse error, a
     * JSON body of null also reaches the closure as null.
     */
    fun getSecKillProduct(closure: (RespState, Product?) -> Unit) {
        ProductApis.GET_SEC_KILL_PRODUCT.post { respState, result ->
            val data = if (result == null) {
                null
            } else {
                try {
                    // The anonymous TypeToken subclass keeps the generic type at runtime so Gson
                    // knows the target class; the nullable marker has no effect on parsing.
                    Gson().fromJson<Product?>(result, object  : TypeToken<Product?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // The closure runs with the transport state even when parsing failed, so callers must
            // check both the state and the nullable data.
            closure.invoke(respState, data)
        }
    }

    /**
     * startNo is sent as a decimal string (page offset 20 becomes "20"), and startTime is passed
     * through unchanged.
     */
    fun getProductListLimitTime(startNo: Int, startTime: String, closure: (RespState, List<Product>) -> Unit) {
        ProductApis.GET_SEC_KILL_PRODUCTS_LIST.post(
            mapOf(
                "startNo" to startNo.toString(),
                "startTime" to startTime
            )
        ) { respState, result ->
            val data = if (result == null) {
                emptyList<Product>()
            } else {
                try {
                    // TypeToken<List<Product>> keeps the element type, so Gson builds Product
                    // objects instead of generic maps; the elvis covers a JSON null body, which
                    // Gson returns as null.
                    Gson().fromJson<List<Product>?>(result, object  : TypeToken<List<Product>>() {}.type) ?: listOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    listOf()
                }
            }
            closure.invoke(respState, data)
        }
    }

    /**
     * Same single-object pattern as getSecKillProduct, but with no parameters and the result
     * parsed as a Spike.
     */
    fun limitTime(closure: (RespState, Spike?) -> Unit) {
        ProductApis.LIMIT_TIME.post { respState, result ->
            val data = if (result == null) {
                null
            } else {
                try {
                    Gson().fromJson<Spike?>(result, object  : TypeToken<Spike?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            closure.invoke(respState, data)
        }
    }

    /**
     * Paged only by startNo; a null, unparsable or JSON-null response all give the closure an
     * empty list.
     */
    fun getHotProductList(startNo: Int, closure: (RespState, List<Product>) -> Unit) {
        ProductApis.GET_HOT_PRODUCT_LIST.post(
            mapOf(
                "startNo" to startNo.toString()
            )
        ) { respState, result ->
            val data = if (result == null) {
                emptyList<Product>()
            } else {
                try {
                    Gson().fromJson<List<Product>?>(result, object  : TypeToken<List<Product>>() {}.type) ?: listOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    listOf()
                }
            }
            closure.invoke(respState, data)
        }
    }

    /**
     * The asc flag is inverted on the wire: isAsc true sends "0" and false sends "1". For example,
     * isAsc = false with startNo 40 sends asc "1" and startNo "40".
     */
    fun getProductsListByStoreId(
        storeId: String, type: String,
        isAsc: Boolean, startNo: Int, closure: (RespState, List<Product>) -> Unit) {
        ProductApis.GET_PRODUCTS_LIST_BY_STORE_ID.post(
            mapOf(
                "merchantId" to storeId,
                "type" to type,
                "asc" to (if (isAsc)
                    "0"
                else
                    "1"),
                "startNo" to startNo.toString()
            )
        ) { respState, result ->
            val data = if (result == null) {
                emptyList<Product>()
            } else {
                try {
                    // This response is a whole StoreDetail object rather than a bare list, and
                    // only its product list is kept; the other store fields are dropped.
                    val storeDetail =
                        Gson().fromJson<StoreDetail?>(result, object  : TypeToken<StoreDetail?>() {}.type)
                    // Covers both a null StoreDetail and a StoreDetail whose productList is null,
                    // so the closure still gets an empty list.
                    storeDetail?.productList ?: listOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    listOf()
                }
            }
            closure.invoke(respState, data)
        }
    }

    fun getProductDetail(productId: String, closure: (RespState, ProductInfo?) -> Unit) {
        ProductApis.GET_PRODUCT_DETAIL.post(
            mapOf(
               "productId" to productId
            )
        ) { respState, result ->
            val data = if (result == null) {
                null
            } else {
                try {
                    Gson().fromJson<ProductInfo?>(result, object  : TypeToken<ProductInfo?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            closure.invoke(respState, data)
        }
    }

    /**
     * All five values go out as given, with no checks; the response body is ignored and only the
     * RespState reaches the caller.
     */
    fun comment(
        orderId: String,
        productId: String,
        imageUrl: String,
        content: String,
        level: String,
        closure: (RespState) -> Unit
    ) {
        ProductApis.COMMENT.post(
            mapOf(
                "orderId" to orderId,
                "productId" to productId,
                "imageUrl" to imageUrl,
                "content" to content,
                "level" to level
            )
        ) { respState, _ ->
            closure.invoke(respState)
        }
    }

    /**
     * Parses the body as a list of OrderComment; an empty list can mean no comments, a null body
     * or a parse failure, and only respState tells them apart.
     */
    fun getCommentList(productId: String, closure: (RespState, List<OrderComment>) -> Unit) {
        ProductApis.GET_COMMENT_LIST.post(
            mapOf(
               "productId" to productId
            )
        ) { respState, result ->
            val data = if (result == null) {
                emptyList<OrderComment>()
            } else {
                try {
                    Gson().fromJson<List<OrderComment>?>(result, object  : TypeToken<List<OrderComment>>() {}.type) ?: listOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    listOf()
                }
            }
            closure.invoke(respState, data)
        }
    }

    /**
     * buyNum is a string and is sent unchanged, so any numeric formatting is the caller's job.
     */
    fun addShoppingCart(productId: String, styleId: String, buyNum: String, closure: (RespState) -> Unit) {
        ProductApis.ADD_SHOPPING_CART.post(
            mapOf(
                "productId" to productId,
                "styleId" to styleId,
                "buyNum" to buyNum)
        ) { respState, _ ->
            closure.invoke(respState)
        }
    }

    fun getShoppingCartList(closure: (RespState, List<CartItem>) -> Unit) {
        ProductApis.GET_SHOPPING_CARTLIST.post { respState, result ->
            val data = if (result == null) {
                emptyList<CartItem>()
            } else {
                try {
                    // The fully qualified kotlin.collections.listOf() is the same call as the
                    // plain listOf() used in the catch branch.
                    Gson().fromJson<List<CartItem>?>(result, object  : TypeToken<List<CartItem>>() {}.type) ?: kotlin.collections.listOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    listOf()
                }
            }
            closure.invoke(respState, data)
        }
    }

    /**
     * The whole list goes under the single key cartIdList as a list value, not as a joined string
     * like the other parameters.
     */
    fun deleteShoppingCart(cartId: List<String>, closure: (RespState) -> Unit) {
        ProductApis.DELETE_SHOPPING_CART.post(
            mapOf(
                "cartIdList" to cartId
            )
        ) { respState, _ ->
            closure.invoke(respState)
        }
    }

    /**
     * Uses the same inverted asc encoding as getProductsListByStoreId: isAsc true sends "0". param
     * is forwarded unchanged alongside the paging offset.
     */
    fun findProduct(type: String, isAsc: Boolean, startNo: Int, param: String, closure: (RespState, List<Product>) -> Unit) {
        ProductApis.FIND_PRODUCT.post(
            mapOf(
                "type" to type,
                "asc" to (if (isAsc)
                    "0"
                else
                    "1"),
                "startNo" to startNo.toString(),
                "param" to param
            )
        ) { respState, result ->
            val data = if (result == null) {
                emptyList<Product>()
            } else {
                try {
                    // Although the type argument is non-null, Gson is a Java API and can still
                    // return null for a JSON null body, so the elvis fallback is still needed.
                    Gson().fromJson<List<Product>>(result, object  : TypeToken<List<Product>>() {}.type) ?: kotlin.collections.listOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    listOf()
                }
            }
            closure.invoke(respState, data)
        }
    }

    /**
     * Adds or removes a collection entry despite the name: isDel true deletes the ids in cartId
     * and ignores businessId, while false adds businessId and ignores cartId. Both calls send type
     * "2", the same value used by getCollectionProductList.
     */
    fun getCollectionProduct(
        isDel: Boolean, businessId: String = "",
        cartId: List<String> = emptyList(),
        closure: (RespState) -> Unit
    ) {
        // Adapts the caller's one-argument closure to the two-argument callback post expects,
        // dropping the result body.
        val closureFun: (RespState, String?) -> Unit = { respState: RespState, _: String? -> closure.invoke(respState) }
        if (isDel) {
            // Passes the callback as the third positional argument, with null in the config slot
            // where other methods pass ReqConfigMsg or omit it.
            ProductApis.DELETE_COLLECTION.post(mapOf(
                "type" to "2",
                "idList" to cartId
            ), null, closureFun)
        } else {
            ProductApis.COLLECTION.post(mapOf(
                "type" to "2",
                "businessId" to businessId
            ), null, closureFun)
        }
    }

    /**
     * Sends the same type "2" as getCollectionProduct, so this lists entries from the collection
     * that method adds to and deletes from.
     */
    fun getCollectionProductList(startNo: Int, closure: (RespState, List<Product>) -> Unit) {
        ProductApis.GET_COLLECTION.post(
            mapOf(
                "type" to "2",
                "startNo" to startNo.toString()
            )
        ) { respState, result ->
            val data = if (result == null) {
                emptyList<Product>()
            } else {
                try {
                    Gson().fromJson<List<Product>>(result, object  : TypeToken<List<Product>>() {}.type) ?: listOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    listOf()
                }
            }
            closure.invoke(respState, data)
        }
    }

    /**
     * Returns one MerchantAddress or null; a missing default address and a failed parse look the
     * same to the closure.
     */
    fun defaultAddress(closure: (RespState, MerchantAddress?) -> Unit) {
        ProductApis.DEFAULT_ADDRESS.post { respState, result ->
            val data = if (result == null) {
                null
            } else {
                try {
                    Gson().fromJson<MerchantAddress>(result, object  : TypeToken<MerchantAddress>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            closure.invoke(respState, data)
        }
    }

    fun listAddress(closure: (RespState, List<MerchantAddress>) -> Unit) {
        ProductApis.LIST_ADDRESS.post { respState, result ->
            val data = if (result == null) {
                emptyList<MerchantAddress>()
            } else {
                try {
                    Gson().fromJson<List<MerchantAddress>>(result, object  : TypeToken<List<MerchantAddress>>() {}.type) ?: listOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    listOf()
                }
            }
            closure.invoke(respState, data)
        }
    }

    /**
     * isDefault is an Int sent as its decimal string under defaultAddress, so 1 becomes "1"; the
     * other fields go out unchanged.
     */
    fun saveAddress(
        address: String, zipCode: String, phone: String,
        isDefault: Int, receivedPeople: String,
        closure: (RespState) -> Unit
    ) {
        ProductApis.SAVE_ADDRESS.post(
            mapOf(
                "address" to address,
                "zipCode" to zipCode,
                "phone" to phone,
                "defaultAddress" to isDefault.toString(),
                "receivedPeople" to receivedPeople
            )
        ) { respState, _ ->
            closure.invoke(respState)
        }
    }

    /**
     * Every key is always sent. Omitted arguments go out as empty strings and defaultAddress "0",
     * so a call with only id still sends blank values for all the other fields.
     */
    fun updateAddress(
        id: String, address: String = "", zipCode: String = "",
        phone: String = "", isDefault: Int = 0,
        receivedPeople: String = "",
        closure: (RespState) -> Unit
    ) {
        ProductApis.UPDATE_ADDRESS.post(
            mapOf(
                "id" to id,
                "address" to address,
                "zipCode" to zipCode,
                "phone" to phone,
                "defaultAddress" to isDefault.toString(),
                "receivedPeople" to receivedPeople
            )
        ) { respState, _ ->
            closure.invoke(respState)
        }
    }

    /**
     * Only the id goes to the server, and only the RespState comes back to the caller.
     */
    fun deleteAddress(id: String, closure: (RespState) -> Unit) {
        ProductApis.DELETE_ADDRESS.post(
            mapOf(
                "id" to id
            )
        ) { respState, _ ->
            closure.invoke(respState)
        }
    }

    /**
     * Parses a list of Balance and falls back to an empty list on a null body or parse error.
     */
    fun balance(closure: (RespState, List<Balance>) -> Unit) {
        ProductApis.BALANCE.post { respState, result ->
            val data = if (result == null) {
                emptyList<Balance>()
            } else {
                try {
                    Gson().fromJson<List<Balance>?>(result, object  : TypeToken<List<Balance>?>() {}.type) ?: listOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    listOf()
                }
            }
            closure.invoke(respState, data)
        }
    }

    /**
     * The endpoint is chosen by the id entry: a missing or empty id calls ADD_PRODUCT, and any
     * other value calls EDIT_PRODUCT. The whole params map, id included, is forwarded with
     * ReqConfigMsg(true, true).
     */
    fun addOrEditProduct(params: Map<String, String>, closure: (RespState) -> Unit) {
        (if (
                params["id"].isNullOrEmpty()
            ) {
                ProductApis.ADD_PRODUCT
            } else {
                ProductApis.EDIT_PRODUCT
            }).post(
            params,
            ReqConfigMsg(true, true)
        ) { respState, _ ->
            closure.invoke(respState)
        }
    }

    /**
     * The closure takes only the list and the RespState is dropped, so a failed request looks the
     * same to the caller as an empty page.
     */
    fun getSellerStoreProductList(
        storeId: String,
        startNo: Int,
        closure: (List<Product>) -> Unit
    ) {
        ProductApis.GET_SELLER_STORE_PRODUCT_LIST.post(
            mapOf(
                "merchantId" to storeId,
                "startNo" to startNo.toString()
            )
        ) { _, result ->
            val data = if (result == null) {
                emptyList<Product>()
            } else {
                try {
                    Gson().fromJson<List<Product>?>(result, object  : TypeToken<List<Product>?>() {}.type) ?: listOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    listOf()
                }
            }
            closure.invoke(data)
        }
    }

    /**
     * Sends the product id with the same ReqConfigMsg(true, true) used by the other seller-side
     * writes, and reports only the RespState.
     */
    fun deleteProduct(productId: String, closure: (RespState) -> Unit) {
        ProductApis.DELETE_PRODUCT.post(
            mapOf(
                "productId" to productId
            ),
            ReqConfigMsg(true, true)
        ) { respState, _ ->
            closure.invoke(respState)
        }
    }

    /**
     * Same shape as deleteProduct, but it calls PRODUCT_ONLINE with the product id.
     */
    fun productOnline(productId: String, closure: (RespState) -> Unit) {
        ProductApis.PRODUCT_ONLINE.post(
            mapOf(
                "productId" to productId
            ),
            ReqConfigMsg(true, true)
        ) { respState, _ ->
            closure.invoke(respState)
        }
    }

    /**
     * The full params map, including id when editing, is forwarded to whichever style endpoint is
     * chosen.
     */
    fun addOrEditProductStyle(params: Map<String, String>, closure: (RespState) -> Unit) {
        (if (params["id"].isNullOrEmpty()) { // id为空进行新增否则进行编辑
                ProductApis.ADD_PRODUCT_STYLE
            } else {
                ProductApis.EDIT_PRODUCT_STYLE
            }).post(
            params,
            ReqConfigMsg(true, true)
        ) { respState, _ ->
            closure.invoke(respState)
        }
    }

    /**
     * Like getSellerStoreProductList, this discards the RespState, so network errors, parse errors
     * and products with no styles all yield an empty list.
     */
    fun getSellerProductStyleList(
        productId: String,
        closure: (List<StyleMsg>) -> Unit
    ) {
        ProductApis.GET_SELLER_PRODUCT_STYLE_LIST.post(
            mapOf(
                "productId" to productId
            )
        ) { _, result ->
            val data = if (result == null) {
                emptyList<StyleMsg>()
            } else {
                try {
                    Gson().fromJson<List<StyleMsg>?>(result, object  : TypeToken<List<StyleMsg>?>() {}.type) ?: listOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    listOf()
                }
            }
            closure.invoke(data)
        }
    }

    /**
     * The style id goes under the key id, not styleId, and only the RespState is passed back.
     */
    fun deleteProductStyle(styleId: String, closure: (RespState) -> Unit) {
        ProductApis.DELETE_PRODUCT_STYLE.post(
            mapOf(
                "id" to styleId
            )
        ) { respState, _ ->
            closure.invoke(respState)
        }
    }
}
