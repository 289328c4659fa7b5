/*
 * Sends the app start-up request for the given version number, along with the device id and fixed
 * type, channel and region fields. On an OK response it parses the returned string into an
 * UpdateVersion with Gson and passes it to the caller. The callback runs only when the response is
 * OK, a payload exists and parsing yields an object; otherwise nothing happens.
 */
package com.sollazo.beibei.viewmodel

import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.post
import com.sollazo.beibei.api.server.UpdateApis
import com.sollazo.beibei.model.update.UpdateVersion
import com.sollazo.beibei.utils.DeviceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UpdateVM {

    /**
     * 获取APP启动信息
     * @param versionNum 版本号
     * @param closure 结果回调函数
     * */
    fun initApp(versionNum: String, closure: (UpdateVersion) -> Unit) =
        post(
            UpdateApis.INIT_APP,
            mapOf(
                "device" to DeviceUtils.getDeviceId(),
                "versionNum" to versionNum,
                "type" to "0",
                "channel" to "googlePlay",
                "isChina" to "1"
            )
        ) { respState, strData ->
            if (respState == RespState.OK) {
                // A null payload skips parsing entirely, so resultData stays null.
                val resultData = strData?.let {
                    try {
                        Gson().fromJson<UpdateVersion>(
                            it,
                            object : TypeToken<UpdateVersion>() {}.type
                        )
                    } catch (e: Exception) {
                        // A malformed payload is logged and turned into null instead of throwing
                        // inside the response callback.
                        e.printStackTrace()
                        // 数据转换异常
                        null
                    }
                }
                // The caller is notified only when parsing produced a non-null object.
                resultData?.let(closure)
            }
        }
}
