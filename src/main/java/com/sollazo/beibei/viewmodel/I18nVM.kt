/*
 * Requests page text for the locally stored version and hands the caller a string map, empty when
 * the body is null or cannot be parsed.
 */
package com.sollazo.beibei.viewmodel

import com.sollazo.beibei.api.post
import com.sollazo.beibei.api.server.I18nApis
import com.sollazo.beibei.common.pref.I18nPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 国际化VM
 */
class I18nVM {

	/**
	 * 初始化页面文本
	 */
	fun initPageI18n(closure:(Map<String, String>)->Unit){
		val version = I18nPref.version

		// The stored version is sent as the only request parameter.
		I18nApis.INIT_PAGE_I18N.post(mapOf("version" to version)){ _, jsonStr->
			val data = if(jsonStr!=null){
				try {
					Gson().fromJson<Map<String,String>>(jsonStr, object: TypeToken<Map<String, String>>() {}.type)
				} catch (e: Exception) {
					e.printStackTrace()
					null
				} ?: mapOf()
			} else{
				mapOf()
			}
			closure(data)
		}

	}
}
