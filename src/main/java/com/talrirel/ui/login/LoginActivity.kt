/*
 * Runs the login screen, where the user signs in with an account and password (a mobile number or
 * an email, chosen by a radio group), asks for a verification code, or authorizes through QQAuth
 * or WXAuth and trades that authorization for a server sign-on. setWidgets wires the clicks and
 * the account-type toggle, then pre-fills the last saved account. isRegisterByMobile is the shared
 * switch that picks which edit text supplies the account and which code endpoint is called.
 * Password login and third-party sign-on both end in loginSuccess, which stores the user,
 * broadcasts LOGIN_SUCCESS, sets the push alias and logs into the chat client, whose success
 * callback opens MainActivity.
 */
package com.talrirel.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.sollazo.auth.AuthClient
import com.sollazo.auth.AuthData
import com.sollazo.auth.AuthPlatform
import com.sollazo.auth.AuthStatus
import com.sollazo.auth.qq.QQAuth
import com.sollazo.auth.wx.WXAuth
import com.sollazo.base.ext.visibleOrGone
import com.sollazo.base.view.SecondsCountDownView
import com.sollazo.beibei.App
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.ui.main.MainActivity
import com.sollazo.beibei.utils.DeviceUtils
import com.sollazo.push.PushClient
import com.sollazo.wallet.common.ext.i18nText
import com.sollazo.wallet.common.view.I18nMEditText
import com.global.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.api.req.`object`.ObjectApiCreator
import com.caldazo.pay.android.base.UserCenter
import com.caldazo.pay.android.common.rxbus.RxBus
import com.caldazo.pay.android.common.rxbus.event.RxEvent
import com.caldazo.pay.android.common.rxbus.event.RxEventType
import com.caldazo.pay.android.common.view.OnlyToast
import com.caldazo.pay.android.controller.login.SelectNationActivity
import com.caldazo.pay.android.controller.message.MessageHelper
import com.caldazo.pay.android.entity.User
import com.caldazo.pay.android.entity.login.UserInfo
import com.caldazo.pay.android.preference.LoginPreference
import com.talrirel.ui.base.activity.KotlinActivity
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 *  登录
 */
class LoginActivity : KotlinActivity() {

    /**
     * 是否用手机号注册
     */
    private var isRegisterByMobile = true


    /**
     * Builds the screen's behaviour once: click routing, the mobile/email toggle, the toggle
     * labels and finally the saved default account.
     */
    override fun setWidgets() {
        super.setWidgets()
        findViewById<BaseTitleBar>(com.caldazo.pay.android.R.id.login_title_bar)
                ?.setTitleBarDelegate({ finish() })
        // setViewClick registers one handler for every listed id, and the lambda receives the
        // clicked view's id, which the when below dispatches on.
        setViewClick(R.id.login_mobile_select_country,// 手机国际地区码
                R.id.login_verify_code_submit,// 获取验证码
                R.id.login_submit,// 登录提交
                R.id.regist_tv,// 注册
                R.id.login_forget_password,// 忘记密码
                R.id.login_qq, R.id.login_wx, R.id.login_wb) {
            when (it) {
                // 三方登录
                R.id.login_qq -> {//qq登录
                    // Actions that need the network are not called directly but handed to
                    // DeviceUtils.checkNetwork as a lambda.
                    DeviceUtils.checkNetwork(this) { auth(QQAuth()) }
                }
                R.id.login_wx -> {//微信登录
                    DeviceUtils.checkNetwork(this) { auth(WXAuth()) }
                }

                // 页面跳转
                R.id.login_mobile_select_country -> {//选择国际地区码
                    // Started without a result; the chosen code is picked up by onResume instead.
                    startActivity<SelectNationActivity>()
                }
                R.id.regist_tv -> {//注册
                    // Request code 200 is the one onActivityResult matches to reload the saved
                    // account after registration.
                    startActivityForResult<RegisterActivity>(200)
                }
                R.id.login_forget_password -> {//忘记密码
                    startActivity<ForgetPasswordActivity>()
                }
                R.id.login_verify_code_submit -> {//网络请求
                    DeviceUtils.checkNetwork(this) { sendVerifyCode() }
                }
                R.id.login_submit -> {
                    DeviceUtils.checkNetwork(this) { login() }
                }
            }
        }

        // Keeps isRegisterByMobile equal to the checked button and shows only the matching input.
        // It is registered before setDefaultAccount runs, so a programmatic check that changes the
        // selection also updates visibility.
        findViewById<RadioGroup>(com.caldazo.pay.android.R.id.login_select_type)
                ?.setOnCheckedChangeListener { _, i ->
                    isRegisterByMobile = (i == R.id.login_type_mobile)
                    findViewById<LinearLayout>(com.caldazo.pay.android.R.id.login_mobile_layout)
                            ?.visibleOrGone(isRegisterByMobile)
                    findViewById<I18nMEditText>(com.caldazo.pay.android.R.id.login_email_text)
                            ?.visibleOrGone(!isRegisterByMobile)
                }

        val loginTypePhone = findViewById<RadioButton>(com.caldazo.pay.android.R.id.login_type_mobile)
        loginTypePhone?.i18nText(1560, "手机号")
        val loginTypeEmail = findViewById<RadioButton>(com.caldazo.pay.android.R.id.login_type_email)
        loginTypeEmail?.i18nText(1741, "邮箱")

        setDefaultAccount()
    }

    /**
     * 授权
     */
    fun auth(platform: AuthPlatform) {
        // The callback always toasts msg, but only AuthStatus.SUCCESS goes on to sign-on, and it
        // expects authData to be present in that case.
        AuthClient.auth(platform) { status, msg, authData ->
            toast(msg)
            if (status == AuthStatus.SUCCESS) {
                auth2login(platform, authData!!)
            }
        }
    }

    /**
     * 三方登录
     */
    private fun auth2login(platform: AuthPlatform, data: AuthData) {
        when (platform) {
            is WXAuth -> {//微信

            }
        }
        // Maps the flag to the server's gender code, for example isMale true gives "0" and false
        // gives "1".
        val gender = data.isMale.let { if (it) "0" else "1" }
        // Sends the third-party identity, with channel fixed to "0". No schedulers are applied
        // here, unlike sendVerifyCode and login, so threading is whatever auth2SignOn returns.
        ObjectApiCreator.auth2SignOn(mutableMapOf<String, Any>(
                "channel" to "0",
                "uid" to data.openId,
                "name" to data.name,
                "gender" to gender,
                "iconurl" to data.imageUrl)
        ).subscribe(object : SimpleSubscriber<UserInfo>() {
            override fun onSuccess(msg: String?, data: UserInfo?) {
                super.onSuccess(msg, data)
                OnlyToast.show(msg ?: "")
                // A success with null data only shows the message and does not log the user in.
                data?.let {
                    loginSuccess(it)
                }
            }

            override fun onFail(status: Int, msg: String?) {
                super.onFail(status, msg)
                OnlyToast.show(msg ?: "")
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                OnlyToast.show("登录异常")
            }

        })
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so that a code chosen in SelectNationActivity shows up when
        // the user comes back.
        findViewById<TextView>(com.caldazo.pay.android.R.id.login_mobile_select_country)
                ?.text = "+" + AppPref.nationMobileCode
    }


    private fun setDefaultAccount() {
        val userName = LoginPreference.getUserName() // 账号
        isRegisterByMobile = !userName.contains("@")
        // The saved name goes into whichever field matches the inferred type, and the radio group
        // is then checked to match it.
        findViewById<I18nMEditText>(
                if (isRegisterByMobile) com.caldazo.pay.android.R.id.login_mobile_text
                else com.caldazo.pay.android.R.id.login_email_text)
                ?.setText(userName)
        findViewById<RadioGroup>(com.caldazo.pay.android.R.id.login_select_type)
                ?.check(if (isRegisterByMobile) R.id.login_type_mobile
                else R.id.login_type_email)
    }


    /**
     * The account is checked first, so when both fields are empty only the account message
     * appears. The verification code is not validated here.
     */
    private fun checkLogin(account: String, password: String): Boolean {
        return when {
            account.isEmpty() -> {
                OnlyToast.showI18nText("1104")
                false
            }
            password.isEmpty() -> {
                OnlyToast.showI18nText("1099")
                false
            }
            else -> true
        }
    }

    fun sendVerifyCode() {
        // Reads from the field that the current account type selects. An empty account is sent as
        // is, because checkLogin is not applied on this path.
        val account = findViewById<I18nMEditText>(
                if (isRegisterByMobile) com.caldazo.pay.android.R.id.login_mobile_text
                else com.caldazo.pay.android.R.id.login_email_text
        ).getText().trim().toString()

        val codeObservable = if (!isRegisterByMobile) {//通过邮箱获取验证码
            RetrofitClient.getApiService().sendEmailcodeOnly(account)
        } else {
            RetrofitClient.getApiService().sendVerifyCodeOnly(account, AppPref.nationId)
        }
        // The position of subscribeOn does not matter, so the request runs on the io scheduler
        // while every callback runs on the main thread.
        codeObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleSubscriber<Any>() {
                    override fun onSuccess(msg: String?, data: Any?) {
                        super.onSuccess(msg, data)
                        // The countdown starts only when the server accepts the request.
                        findViewById<SecondsCountDownView>(com.caldazo.pay.android.R.id.login_verify_code_submit)
                                .startCountDown()
                        OnlyToast.show(msg)
                    }

                    override fun onFail(status: Int, msg: String?) {
                        super.onFail(status, msg)
                        OnlyToast.show(msg)
                    }

                    override fun onStart() {
                        super.onStart()
                        // Disabling the button while the request is in flight blocks repeated
                        // taps; onFinally re-enables it afterwards.
                        findViewById<SecondsCountDownView>(com.caldazo.pay.android.R.id.login_verify_code_submit).isEnabled = false /* 不可点击 */
                    }

                    override fun onFinally() {
                        super.onFinally()
                        findViewById<SecondsCountDownView>(com.caldazo.pay.android.R.id.login_verify_code_submit).isEnabled = true /* 可点击 */
                    }
                })
    }

    fun login() {
        val account = findViewById<I18nMEditText>(
                if (isRegisterByMobile) com.caldazo.pay.android.R.id.login_mobile_text
                else com.caldazo.pay.android.R.id.login_email_text
        ).getText().trim().toString() // 账号
        val password = findViewById<I18nMEditText>(com.caldazo.pay.android.R.id.login_password)
                .getText().trim().toString() // 密码
        // The code is read even while its layout is hidden, in which case an empty string is sent.
        val verifyCode = findViewById<I18nMEditText>(com.caldazo.pay.android.R.id.login_verify_code)
                .getText().trim().toString()
        if (checkLogin(account, password)) {
            RetrofitClient.getApiService()
                    .login(account, password, DeviceUtils.getDeviceId(), verifyCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<UserInfo>() {
                        // Only this password path saves the typed account as the user name, which
                        // setDefaultAccount reads on the next visit.
                        override fun onSuccess(data: UserInfo?) {
                            super.onSuccess(data)
                            data?.let {
                                LoginPreference.saveUserName(account, true)
                                loginSuccess(it)
                            }
                        }

                        override fun onFail(status: Int, msg: String?) {
                            super.onFail(status, msg)
                            OnlyToast.show(msg)
                            // 需要验证码时显示验证码输入区域
                            if (status == 9) {
                                findViewById<LinearLayout>(com.caldazo.pay.android.R.id.login_verify_layout).visibility = View.VISIBLE
                            }
                        }

                        // A transport or parsing error shows a generic localized message instead
                        // of a server message.
                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            OnlyToast.showI18nText("1105")
                        }

                        override fun onStart() {
                            super.onStart()
                            // showProgress in onStart and dismissProgress in onFinally bracket
                            // each request, on both success and failure.
                            showProgress()
                        }

                        override fun onFinally() {
                            super.onFinally()
                            dismissProgress()
                        }

                    })
        }
    }

    /**
     * Shared by password login and sign-on. Local state is saved and LOGIN_SUCCESS is broadcast
     * before the chat login, so if the chat login fails the user stays on this screen with that
     * state already stored.
     */
    private fun loginSuccess(it: UserInfo) {
        LoginPreference.savePayPassword(it.memberInfo.paypassword)
        UserCenter.shareInstance().userInfo = it
        // 保存登录信息
        LoginPreference.saveInfo(it)
        // 发送登录成功的消息
        RxBus.get().post(RxEvent<Any>(RxEventType.LOGIN_SUCCESS))

        try {
            // Replaces UserCenter's user with a fresh User whose repwd is null. Any exception is
            // printed and ignored, so the rest of loginSuccess still runs.
            val user = User()
            user.repwd = null
            UserCenter.shareInstance().user = user
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // push
        PushClient.setAlias(applicationContext, it.memberInfo.account)
        // 登录chat
        emchatLogin(it.memberInfo.account, it.memberInfo.password)
    }

    /**
     * 环信登录
     */
    private fun emchatLogin(currentUsername: String, currentPassword: String) {
        // Logs out any previous chat session before logging in again, and records the current user
        // name in MessageHelper first.
        EMClient.getInstance().logout(true)
        MessageHelper.getInstance().setCurrentUserName(currentUsername)
        EMClient.getInstance().login(currentUsername, currentPassword, object : EMCallBack {

            override fun onSuccess() {
                // Toasts are posted through runOnUiThread, which keeps this callback usable even
                // when it arrives off the main thread.
                runOnUiThread { OnlyToast.showI18nText("1098") }
                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups()
                // Groups and conversations are loaded before navigating, so MainActivity opens
                // with local chat data already in memory.
                EMClient.getInstance().chatManager().loadAllConversations()
                // 删除其他Activity
                App.getInstance().removeOtherActivities(this@LoginActivity)
                // 跳转到MainActivity
                this@LoginActivity.startActivity<MainActivity>()
                // Finishing here, after other activities are removed, leaves MainActivity as the
                // screen the user sees.
                this@LoginActivity.finish()
            }

            override fun onProgress(progress: Int, status: String) {}

            // A chat login error only shows a message, so the user stays on the login screen.
            override fun onError(code: Int, message: String) {
                runOnUiThread { OnlyToast.showI18nText("1105") }
            }
        })

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return with request code 200 (registration) reloads the default
        // account; every other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                200 -> {//注册
                    setDefaultAccount()
                }
            }
        }
    }

    /* ------------------------------------调用父类的方法区域------------------------------------*/
    override fun getLayoutId(): Int = R.layout.activity_login

}
