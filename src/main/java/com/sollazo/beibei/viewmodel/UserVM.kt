/*
 * Wraps two user endpoints in callback-style methods: one queries check-in info and parses it into
 * a CheckInInfo with Gson, the other performs a check-in and reports only success. Both pass a
 * ReqConfigMsg to post, and the check-in request also turns on enableToast. Each callback fires
 * only on an OK response, and the query callback also requires a non-null body that parses.
 */
package com.sollazo.beibei.viewmodel

import com.sollazo.beibei.api.ReqConfigMsg
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.post
import com.sollazo.beibei.api.server.UserApis
import com.sollazo.beibei.model.user.CheckInInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UserVM {

    /**
     * 查询签到信息
     * @param closure 结果回调函数
     * */
    fun queryCheckInInfo(closure: (CheckInInfo) -> Unit) =
        post(
            UserApis.QUERY_CHECK_IN,
            reqConfig = ReqConfigMsg(enableHandleError = true)
        ) { respState, strData ->
            if (respState == RespState.OK && strData != null) {
                // The try expression evaluates to null when parsing throws, so one nullable value
                // covers both outcomes.
                val resultData = try {
                    Gson().fromJson<CheckInInfo>(
                        strData,
                        object : TypeToken<CheckInInfo>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // 数据转换异常
                    null
                }
                // Within run, this is the parsed CheckInInfo, which is handed straight to the
                // caller.
                resultData?.run { closure(this) }
            }
        }

    /**
     * 用户签到
     * @param onSuccessCallback 结果回调函数
     * */
    fun checkIn(onSuccessCallback: () -> Unit) =
        post(
            UserApis.CHECK_IN,
            reqConfig = ReqConfigMsg(enableToast = true, enableHandleError = true)
        ) { respState, _ ->
            if (respState == RespState.OK) {
                // The response body is ignored, so success carries no data to the caller.
                onSuccessCallback()
            }
        }
}
