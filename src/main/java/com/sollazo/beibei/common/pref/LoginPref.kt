/*
 * Reads the signed-in user's fields from the "LoginPreference" shared preferences, where an absent
 * key reads as an empty string. A non-empty customerId counts as being logged in. checkLogin runs
 * an action only in that state and otherwise opens the login screen.
 */
package com.sollazo.beibei.common.pref

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.sollazo.beibei.App

object LoginPref {

    val customerId: String
        get() = getValue("customerId")


    val token: String
        get() = getValue("token")

    val avatar: String
        get() = getValue("avatar")

    val nickname: String
        get() = getValue("nickname")

    val account: String
        get() = getValue("account")


    val hasLogin: Boolean
        get() = !TextUtils.isEmpty(customerId)


    val payPassword: String
        get() = getValue("payPassword")


    private fun getValue(key: String): String {
        return App.instance.getSharedPreferences("LoginPreference", Context.MODE_PRIVATE).getString(key, "")
    }

    /**
     * 跳转登录页面
     */
    fun toLogin() {
        App.instance.startActivity(Intent().apply {
            // Needed because the activity is started from the application context, not from an
            // activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setClassName(App.instance, "com.talrirel.ui.login.LoginActivity")
        })
    }

    /**
     * 检查登录状态
     *
     * @param closure 如果登录成功
     */
    fun checkLogin(closure: (() -> Unit)) {
        if (hasLogin) {
            closure()
        } else {
            toLogin()
        }
    }
    /**
     * 判断是否是自己
     */
    fun isSelf(customerId: String): Boolean {
        // An empty stored id never matches, even against an empty argument.
        return this.customerId.isNotEmpty() && this.customerId == customerId
    }
}
