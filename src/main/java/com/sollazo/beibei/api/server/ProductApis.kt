/*
 * Gathers the product, cart, collection, comment, address, balance and seller product-management
 * endpoints as IApi constants. Each url() passes a relative path to pathToApiUrl. The prefix
 * differs by group: beibeiMerchant for browsing, cart and collections; merchantAddress for
 * addresses; transaction for the balance; beibeiOrder for COMMENT; and beibeiMerchantProduct for
 * seller-side product and style operations. Constant names do not always match their paths, so
 * check the path before reusing a constant.
 */
package com.sollazo.beibei.api.server

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.pathToApiUrl

enum class ProductApis : IApi {

    /**
     * GET_SEC_KILL_PRODUCT resolves to the getOneLimitedSpikeList path, while the list variant
     * below uses getProductListLimitTime.
     */
    GET_SEC_KILL_PRODUCT {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/getOneLimitedSpikeList")
        }
    },
    LIMIT_TIME {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/limitTime")
        }
    },

    GET_SEC_KILL_PRODUCTS_LIST {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/getProductListLimitTime")
        }
    },
    /**
     * Despite the STORE_ID name, the path selects products by merchant id.
     */
    GET_PRODUCTS_LIST_BY_STORE_ID {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/getProductListByMerchantId")
        }
    },
    GET_HOT_PRODUCT_LIST {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/getHotProductList")
        }
    },

    FIND_PRODUCT {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/findProduct")
        }
    },

    GET_PRODUCT_DETAIL {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/productDetail")
        }
    },

    ADD_SHOPPING_CART {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/addShoppingCart")
        }
    },
    /**
     * The cart constants share the beibeiMerchant prefix with product browsing, not the
     * beibeiOrder one.
     */
    GET_SHOPPING_CARTLIST {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/getShoppingCartList")
        }
    },

    DELETE_SHOPPING_CART {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/deleteShoppingCart")
        }
    },

    COLLECTION {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/collection")
        }
    },

    DELETE_COLLECTION {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/deleteCollection")
        }
    },
    GET_COLLECTION {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/getCollection")
        }
    },
    /**
     * COMMENT posts under beibeiOrder, whereas GET_COMMENT_LIST reads comments by product id under
     * beibeiMerchant.
     */
    COMMENT {
        override fun url(): String {
            return pathToApiUrl("beibeiOrder/comment")
        }
    },
    GET_COMMENT_LIST {
        override fun url(): String {
            return pathToApiUrl("beibeiMerchant/getCommentByProductId")
        }
    },

    /**
     * The address endpoints form one group under the merchantAddress prefix.
     */
    DEFAULT_ADDRESS {
        override fun url(): String {
            return pathToApiUrl("merchantAddress/defaultAddress")
        }
    },
    LIST_ADDRESS {
        override fun url(): String {
            return pathToApiUrl("merchantAddress/listAddress")
        }
    },
    SAVE_ADDRESS {
        override fun url() = pathToApiUrl("merchantAddress/saveAddress")
    },
    UPDATE_ADDRESS {
        override fun url() = pathToApiUrl("merchantAddress/updateAddress")
    },
    DELETE_ADDRESS {
        override fun url() = pathToApiUrl("merchantAddress/deleteAddress")
    },
    /**
     * BALANCE shares the transaction prefix with GET_CURRENCY_LIST in CommonApis.
     */
    BALANCE {
        override fun url() = pathToApiUrl("transaction/balance")
    },
    /**
     * From here on the paths are under beibeiMerchantProduct. ADD_PRODUCT, EDIT_PRODUCT,
     * DELETE_PRODUCT and PRODUCT_ONLINE resolve to the same paths as INSERT_PRODUCT,
     * UPDATE_PRODUCT, DELETE_PRODUCT and PRODUCT_ONLINE in ShopApis.
     */
    ADD_PRODUCT {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/insertProduct")
    },
    EDIT_PRODUCT {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/updateProduct")
    },
    GET_SELLER_STORE_PRODUCT_LIST {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/getProductListByPage")
    },
    DELETE_PRODUCT {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/deleteProduct")
    },
    PRODUCT_ONLINE {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/productOnline")
    },
    /**
     * The product style endpoints mirror the product ones, with their own insert, update, get and
     * delete paths.
     */
    ADD_PRODUCT_STYLE {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/insertProductStyle")
    },
    EDIT_PRODUCT_STYLE {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/updateProductStyle")
    },
    GET_SELLER_PRODUCT_STYLE_LIST {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/getProductStyle")
    },
    DELETE_PRODUCT_STYLE {
        override fun url() = pathToApiUrl("beibeiMerchantProduct/deleteProductStyle")
    }

}
