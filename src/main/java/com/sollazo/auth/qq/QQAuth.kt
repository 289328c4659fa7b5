/*
 * Adapts the JShare QQ user-info request to the shared auth contract. Listener results are
 * reposted onto the main looper, so the delegate runs on the UI thread.
 */
package com.sollazo.auth.qq

import android.os.Handler
import android.os.Looper

import cn.jiguang.share.android.api.AuthListener
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.model.BaseResponseInfo
import cn.jiguang.share.android.model.UserInfo
import cn.jiguang.share.qqmodel.QQ

import com.sollazo.auth.AuthData
import com.sollazo.auth.AuthLoginDelegate
import com.sollazo.auth.AuthPlatform
import com.sollazo.auth.AuthStatus

class QQAuth : AuthPlatform(){

    /**
     * Bound to the main looper and shared by all three listener callbacks.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun isClientValid(): Boolean {
        return JShareInterface.isSupportAuthorize(QQ.Name)
    }

    override fun auth(loginDelegate: AuthLoginDelegate) {
        JShareInterface.getUserInfo(QQ.Name, object : AuthListener {
            override fun onComplete(platform: Platform, action: Int, data: BaseResponseInfo) {
                // Only a UserInfo response produces a SUCCESS callback; other response types post
                // nothing.
                if (data is UserInfo) {
                    val info = data
                    mHandler.post {
                        // Gender 1 maps to isMale true; any other value, including unknown, gives
                        // false.
                        val data = AuthData(info.openid, info.name, info.imageUrl, info.gender ==1)
                        loginDelegate(AuthStatus.SUCCESS, "授权成功", data)
                    }
                }
            }

            override fun onCancel(platform: Platform, action: Int) {
                mHandler.post { loginDelegate(AuthStatus.CANCEL, "用户已取消", null) }
            }

            override fun onError(platform: Platform, action: Int, errorCode: Int, error: Throwable) {
                mHandler.post { loginDelegate(AuthStatus.FAIL, "授权失败", null) }
            }
        })
    }
}
