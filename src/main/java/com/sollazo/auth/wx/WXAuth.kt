/*
 * Signs a user in through WeChat using the JShare SDK. isClientValid asks the SDK whether WeChat
 * authorization is available, and auth requests the user's profile. Every listener outcome is
 * posted to the main looper before loginDelegate runs, so the caller gets a status and a message
 * on the main thread, plus AuthData on success only.
 */
package com.sollazo.auth.wx

import android.os.Handler
import android.os.Looper
import cn.jiguang.share.android.api.AuthListener
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.model.BaseResponseInfo
import cn.jiguang.share.android.model.UserInfo
import cn.jiguang.share.wechat.Wechat
import com.sollazo.auth.AuthData
import com.sollazo.auth.AuthPlatform
import com.sollazo.auth.AuthStatus

class WXAuth : AuthPlatform() {

    /**
     * Bound to the main looper so each loginDelegate call runs on the main thread, whichever
     * thread the SDK listener fires on.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    override fun isClientValid(): Boolean {
        return JShareInterface.isSupportAuthorize(Wechat.Name)
    }

    override fun auth(loginDelegate: (AuthStatus, String, AuthData?) -> Unit) {
        JShareInterface.getUserInfo(Wechat.Name, object : AuthListener {
            override fun onComplete(platform: Platform, action: Int, data: BaseResponseInfo) {
                // Only a UserInfo response is mapped to AuthData: gender equal to 1 gives isMale
                // true, and any other value gives false.
                if (data is UserInfo) {
                    val info = data
                    mHandler.post {
                        val authData = AuthData(
                                openId = info.openid,
                                name = info.name,
                                imageUrl = info.imageUrl,
                                isMale = info.gender == 1
                        )
                        loginDelegate(AuthStatus.SUCCESS, "授权成功", authData)
                    }

                }
            }

            override fun onError(platform: Platform, action: Int, errorCode: Int, error: Throwable) {
                mHandler.post {
                    loginDelegate(AuthStatus.FAIL, "授权失败", null)
                }
            }

            override fun onCancel(platform: Platform, action: Int) {
                mHandler.post {
                    loginDelegate(AuthStatus.CANCEL, "用户已取消", null)
                }
            }
        })
    }
}
