/*
 * Shows the account settings screen with the app version, entries for the login and trading
 * password screens, feedback and sign-out. Changing the login password and changing the trading
 * password both open SettingPasswordActivity. The two are told apart only by the "setting_key"
 * extra that openActivity passes. Sign-out asks the server to end the session for this device ID,
 * then clears local state and closes the screen. onResume also closes the screen whenever
 * LoginPref reports no login.
 */
package com.talrirel.ui.settings

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.common.pref.LoginPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.utils.DeviceUtils
import com.global.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.base.RedPacketCenter
import com.caldazo.pay.android.base.UserCenter
import com.caldazo.pay.android.controller.mine.FeedbackActivity
import com.caldazo.pay.android.controller.mine.setting.ForgetPayPwdActivity
import com.caldazo.pay.android.controller.mine.setting.SetPayPasswordActivity
import com.caldazo.pay.android.controller.mine.setting.SettingPasswordActivity
import com.caldazo.pay.android.db.friend.MemberDataHelper
import com.caldazo.pay.android.preference.LoginPreference
import com.caldazo.pay.android.utils.PackageUtils
import com.hyphenate.chat.EMClient

import org.jetbrains.anko.startActivity

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 我的设置页面
 */
class SettingsActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_settings

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        val version_tv = findViewById<TextView>(com.caldazo.pay.android.R.id.version_tv)
        val currentVersion = PackageUtils.getAppVersionName()
        // The localized label is joined with a full-width colon, "v" and the version name. A
        // version name of 1.2.0 shows as the label followed by "：v1.2.0".
        version_tv.text = I18nPref.codeText(2848, "当前版本")+"：v$currentVersion"
    }


    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        val settings_title_bar = findViewById<BaseTitleBar>(com.caldazo.pay.android.R.id.settings_title_bar)
        settings_title_bar.setTitleBarDelegate({ finish() })

        // One handler serves all six views, and an id outside the when branches does nothing.
        setViewClick(intArrayOf(R.id.settings_change_password, R.id.pay_password_tv, R.id.change_pay_password_tv, R.id.for_get_pay_password_tv, R.id.settings_feedback, R.id.settings_exit_login)) { resId: Int ->

            when(resId){
                R.id.settings_change_password -> {//修改登录密码
                    // The value 1 here and 2 for the trading password below let the same target
                    // screen pick its mode. SetPayPasswordActivity gets 0.
                    openActivity(SettingPasswordActivity::class.java, 1)
                }

                R.id.pay_password_tv -> {//设置交易密码
                    openActivity(SetPayPasswordActivity::class.java, 0)
                }

                R.id.change_pay_password_tv -> {//修改交易密码
                    openActivity(SettingPasswordActivity::class.java, 2)
                }

                R.id.for_get_pay_password_tv -> {//忘记交易密码
                    val intent = Intent(this, ForgetPayPwdActivity::class.java)
                    intent.putExtra("isEmail", false)
                    startActivity(intent)
                }

                R.id.settings_feedback -> {
                    startActivity<FeedbackActivity>()
                }

                R.id.settings_exit_login -> {//退出当前登录账号
                    logout()
                }
            }
        }

    }

    /**
     * Wraps the target class and an int mode into an Intent under the "setting_key" extra. The
     * callers pass 0, 1 or 2.
     */
    private fun openActivity(cls : Class<*>, type:Int) {
        var intent = Intent(this, cls)
        intent.putExtra("setting_key", type)
        startActivity(intent)
    }


    /**
     * The server call carries the device ID from DeviceUtils. The subscriber overrides only
     * onFinally, so no success or failure message is shown.
     */
    private fun logout() {
        RetrofitClient.getApiService().loginOut(DeviceUtils.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Any>() {

                    // Local sign-out runs in onFinally, so the user data, the chat session and the
                    // saved login are cleared whether the server call succeeds or fails. In-memory
                    // user data (with the friend store and the opened red packets) goes first, then
                    // the chat client, then the stored login, and the screen closes last.
                    override fun onFinally() {
                        super.onFinally()
                        //清除个人信息
                        UserCenter.shareInstance().user = null
                        UserCenter.shareInstance().userInfo = null
                        MemberDataHelper.getInstance().close()
                        RedPacketCenter.shareInstance().clear()
                        //退出环信账号登录
                        EMClient.getInstance().logout(true, null)
                        LoginPreference.logout()
                        finish()
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume, not only at creation. A login that ends while another
        // screen is on top therefore closes this page when the user comes back.
        if (!LoginPref.hasLogin) {
            finish()
        }
    }
}
