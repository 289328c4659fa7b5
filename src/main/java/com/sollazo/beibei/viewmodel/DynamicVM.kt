/*
 * Posts a request for dynamics with pictures and passes the caller a parsed list, or an empty one
 * when no body arrives or parsing fails.
 */
package com.sollazo.beibei.viewmodel

import com.sollazo.beibei.api.post
import com.sollazo.beibei.api.server.DynamicApis
import com.sollazo.beibei.model.dynamic.Dynamic
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 动态相关VM
 */
class DynamicVM {

	/* 获取带图片的动态 */
	fun getDynamicsWithPicture(closure:(List<Dynamic>)->Unit){
		DynamicApis.GET_DYNAMICS_WITH_PICTURE.post { _, jsonStr->
			val data = if(jsonStr!=null){
				try {
					// TypeToken keeps the generic List<Dynamic> type for Gson.
					Gson().fromJson<List<Dynamic>>(jsonStr, object: TypeToken<List<Dynamic>>() {}.type)
				} catch (e: Exception) {
					e.printStackTrace()
					null
				} ?: listOf()
			} else{
				listOf()
			}
			closure(data)
		}
	}
}
