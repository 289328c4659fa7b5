/*
 * Three calls post to live endpoints and pass the caller a parsed list: the live list, the
 * home-page live list and playback entries. Each turns a null body or a Gson failure into an empty
 * list, so the callback always gets a list.
 */
package com.sollazo.beibei.viewmodel

import com.sollazo.beibei.api.post
import com.sollazo.beibei.api.server.LiveApis
import com.sollazo.beibei.model.live.LiveData
import com.sollazo.beibei.model.live.LiveListData
import com.sollazo.beibei.model.live.LivePlayback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 首页直播相关VM
 */
class LiveVM {
	/**
	 * 直播列表
	 */
	fun getLiveList(closure:(List<LiveData>)->Unit){
		// Requests the live_new category starting from item zero.
		LiveApis.GET_LIVE_LIST.post(mapOf("category" to "live_new","startNo" to "0")) { _, jsonStr->
			val liveList = if(jsonStr!=null){
				try {
					// Unlike the other calls, the body is an object wrapper whose liveList field
					// is unwrapped; a missing field also yields an empty list.
					Gson().fromJson<LiveListData>(jsonStr, object: TypeToken<LiveListData>() {}.type)
				} catch (e: Exception) {
					e.printStackTrace()
					null
				}?.liveList ?: listOf()
			} else{
				listOf()
			}
			closure(liveList)
		}
	}

	/**
	 * 首页直播列表
	 */
	fun getLiveListHomePage(closure:(List<LiveData>)->Unit){
		LiveApis.GET_LIVE_LIST_HOME_PAGE.post { respState, jsonStr->
			val data = if(jsonStr!=null){
				try {
					Gson().fromJson<List<LiveData>>(jsonStr, object: TypeToken<List<LiveData>>() {}.type)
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

	/* 回看 */
	fun getLivePlaybackList(closure:(List<LivePlayback>)->Unit){
		LiveApis.GET_LIVE_PLAYBACK_LIST.post{ respState, jsonStr->
			val data = if(jsonStr!=null){
				try {
					Gson().fromJson<List<LivePlayback>>(jsonStr, object: TypeToken<List<LivePlayback>>() {}.type)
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
