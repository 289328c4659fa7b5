/*
 * Fetches dictionary sub-constants and the currency, language and banner lists from the server and
 * hands each result to a callback. Currency and language lists are cached in companion fields,
 * which every instance shares. Banners are cached per the current language code from AppPref. A
 * cache hit returns synchronously without a request.
 */
package com.sollazo.beibei.viewmodel

import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.jsonToObject
import com.sollazo.beibei.api.post
import com.sollazo.beibei.api.server.CommonApis
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.model.adv.AdList
import com.sollazo.beibei.model.common.Currency
import com.sollazo.beibei.model.common.Language
import com.sollazo.beibei.model.store.SubConstant

/**
 * 通用服务
 */
class CommonVM {

    companion object {

        /**
         * Null or empty means not loaded; an empty list stored after an OK reply is refetched on
         * the next call.
         */
        internal var mCurrencyList: List<Currency>? = null

        internal var mLanguageList: List<Language>? = null

        /**
         * KEY语言代码，VALUE广告列表
         */
        internal var mBannerListMap = mutableMapOf<String, List<AdList>>()
    }

    /**
     * 获取指定类型的子列表
     */
    fun getDictTypeList(dictCode: String, closure: (RespState, List<SubConstant>) -> Unit) {
        // The response state is passed through unchanged, and missing data becomes an empty list.
        CommonApis.SELECT_SUB_CONSTANTS_LIST_BY_CODE.post(mapOf("dictCode" to dictCode)) { resp, data ->
            closure(resp, data?.jsonToObject() ?: emptyList())
        }
    }

    /**
     *  获取经营币种列表
     */
    fun getCurrencyList(closure: (List<Currency>) -> Unit) {
        // If the cache is non-empty, it is returned immediately and the request is skipped.
        if (mCurrencyList != null && mCurrencyList!!.isNotEmpty()) {
            closure(mCurrencyList!!)
            return
        }
        CommonApis.GET_CURRENCY_LIST.post { resp, data ->
            if (resp == RespState.OK) {
                val list: List<Currency> = data?.jsonToObject() ?: emptyList()
                mCurrencyList = list
                closure(list)
            }
            else
                closure(emptyList())
        }
    }

    /**
     *  获取语言列表
     */
    fun getLanguageList(closure: (List<Language>) -> Unit) {
        if (mLanguageList != null && mLanguageList!!.isNotEmpty()) {
            closure(mLanguageList!!)
            return
        }
        CommonApis.GET_LANGUAGE_LIST.post { resp, data ->
            if (resp == RespState.OK) {
                val list: List<Language> = data?.jsonToObject() ?: emptyList()
                mLanguageList = list
                closure(list)
            }
            else
                closure(emptyList())
        }
    }


    /**
     *  获取广告列表
     */
    fun getBanner(closure: (List<AdList>) -> Unit) {
        // 直接从缓存中读取
        val code = AppPref.languageCode
        // The lookup uses the language code current at call time, so after a language switch the
        // list is fetched again.
        if (mBannerListMap.containsKey(code)) {
            val list = mBannerListMap.getValue(code)
            closure(list)
            return
        }
        // The response state is ignored; whatever data parses is delivered.
        CommonApis.GET_BANNER.post { _, data ->
            val list: List<AdList> = data?.jsonToObject() ?: emptyList()
            // Empty results are not cached, so the next call for this language retries.
            if (list.isNotEmpty())
                mBannerListMap[code] = list
            closure(list)
        }
    }
}
