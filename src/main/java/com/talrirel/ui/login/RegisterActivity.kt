/*
 * Lets a user register with either a mobile number or an email address, and a radio group switches
 * the form between the two. In mobile mode, the user first requests a verification code for the
 * typed number and the selected nation. Pressing submit checks the network, waits for a location
 * fix, then sends the account fields, both passwords, the coordinates and a share code to the
 * register API. The shared isRegisterByMobile flag, set by the radio group, decides which inputs
 * are read and which value is saved as the account. A successful register finishes with RESULT_OK.
 */
package com.talrirel.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.sollazo.base.ext.visibleOrGone
import com.sollazo.base.view.SecondsCountDownView
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.utils.DeviceUtils
import com.sollazo.lbs.EasyLocation
import com.sollazo.wallet.common.ext.i18nText
import com.sollazo.wallet.common.view.I18nMEditText
import com.caldazo.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.common.view.OnlyToast
import com.caldazo.pay.android.controller.login.SelectNationActivity
import com.caldazo.pay.android.entity.login.UserInfo
import com.caldazo.pay.android.preference.LoginPreference

import org.jetbrains.anko.startActivity

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 注册
 */
class RegisterActivity : BaseActivity() {
    /**
     * Changes only in the radio group listener below; register() reads it to choose which inputs
     * to send and which value becomes the saved account.
     */
    private var isRegisterByMobile = true

    /**
     * Built on first use, which is either the first submit click or onDestroy, since both access
     * it.
     */
    val easyLocation by lazy {
        EasyLocation(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        // Back just closes the screen without calling setResult, so the caller gets Android's
        // default canceled result.
        findViewById<BaseTitleBar>(R.id.register_title_bar).setTitleBarDelegate({
            finish()
        })

        // One click handler serves three views and dispatches on the clicked view id in the when
        // below.
        setViewClick(intArrayOf(com.global.pay.android.R.id.register_mobile_select_country, com.global.pay.android.R.id.register_verify_code_submit, com.global.pay.android.R.id.register_submit)
        ) {
            when (it) {
                com.global.pay.android.R.id.register_mobile_select_country -> {
                    //手机号码国家
                    startActivity<SelectNationActivity>()
                }

                com.global.pay.android.R.id.register_verify_code_submit -> {
                    //发送验证码
                    DeviceUtils.checkNetwork(this) {
                        sendVerifyCode()
                    }
                }

                com.global.pay.android.R.id.register_submit -> {
                    //注册
                    DeviceUtils.checkNetwork(this) {
                        // Registration waits for the location callback, passes on its latitude and
                        // longitude, and ignores the third value.
                        easyLocation.startLocation { latitude, longitude, _ ->
                            register(latitude, longitude)
                        }
                    }
                }
            }
        }

        // Sets the flag before toggling visibility, so register() reads the inputs that are shown.
        // For example, checking the email button sets the flag to false, hides the mobile and
        // verification code layouts and shows register_email.
        findViewById<RadioGroup>(R.id.register_select_type)?.setOnCheckedChangeListener { _, checkedId ->
            isRegisterByMobile = checkedId == com.global.pay.android.R.id.register_type_mobile

            findViewById<LinearLayout>(R.id.register_mobile_layout)?.visibleOrGone(isRegisterByMobile)
            findViewById<I18nMEditText>(R.id.register_email)?.visibleOrGone(!isRegisterByMobile)

            findViewById<LinearLayout>(R.id.register_verify_code_layout)?.visibleOrGone(isRegisterByMobile)
        }


        // The label comes from i18nText, with the given string as its fallback.
        findViewById<RadioButton>(R.id.register_type_mobile)?.run {
            i18nText(1569, "手机注册")
        }

        findViewById<RadioButton>(R.id.register_type_email)?.run {
            i18nText(1748, "邮箱注册")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Runs in onResume rather than initWidgets, so AppPref.nationMobileCode is read again each
        // time the screen comes back, for example after SelectNationActivity closes.
        findViewById<TextView>(R.id.register_mobile_select_country)?.run {
            text = "+${AppPref.nationMobileCode}"
        }
    }

    override fun getLayoutId() = com.global.pay.android.R.layout.activity_register

    /**
     * 获取验证码
     */
    fun sendVerifyCode() {
        // The trimmed number is sent as typed, with no check, together with AppPref.nationId.
        val mobile = findViewById<I18nMEditText>(R.id.register_mobile_text).text.trim().toString()

        RetrofitClient.getApiService().sendVerifyCode(mobile, AppPref.nationId).run {
            // The request runs on the io scheduler and the callbacks run on the main thread,
            // because they touch views and show toasts.
            observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleSubscriber<Any>() {
                    override fun onSuccess(msg: String?, data: Any?) {
                        super.onSuccess(msg, data)
                        // The countdown starts only after a successful send; on failure only a
                        // toast is shown.
                        findViewById<SecondsCountDownView>(R.id.register_verify_code_submit).startCountDown()
                        OnlyToast.show(msg)
                    }

                    override fun onFail(status: Int, msg: String?) {
                        super.onFail(status, msg)
                        OnlyToast.show(msg)
                    }

                    // The button is disabled while the request is in flight to block repeated
                    // sends, and onFinally enables it again.
                    override fun onStart() {
                        super.onStart()
                        showProgress()

                        findViewById<SecondsCountDownView>(R.id.register_verify_code_submit).isEnabled = false
                    }

                    override fun onFinally() {
                        super.onFinally()
                        dismissProgress()

                        findViewById<SecondsCountDownView>(R.id.register_verify_code_submit).isEnabled = true
                    }
                })
        }
    }

    /**
     *  进行注册
     */
    fun register(latitude: Double, longitude: Double) {
        // Inputs the current mode does not use are sent as empty strings: phone and code in email
        // mode, email in mobile mode.
        val phone = if (isRegisterByMobile) {
            findViewById<I18nMEditText>(R.id.register_mobile_text).text.trim().toString()
        } else {
            ""
        }

        val code = if (isRegisterByMobile) {
            findViewById<I18nMEditText>(R.id.register_verify_code).text.trim().toString()
        } else {
            ""
        }

        val email = if (!isRegisterByMobile) {
            findViewById<I18nMEditText>(R.id.register_email).text.trim().toString()
        } else {
            ""
        }

        // Holds the phone or the email depending on the mode, and is the value saved to
        // LoginPreference on success.
        val account = if (isRegisterByMobile) phone else email

        val password = findViewById<I18nMEditText>(R.id.register_password).text.trim().toString()

        val password2 = findViewById<I18nMEditText>(R.id.register_confirm_password).text.trim().toString()

        val extendCode = findViewById<I18nMEditText>(R.id.login_share_code).text.trim().toString()

        // This is the only local check. Both passwords are compared after trimming, so "abc " and
        // "abc" match, and the trimmed values are sent.
        if (password2 != password) {
            OnlyToast.show("两次输入密码不一致")
        } else {
            // The register type goes as "0" for mobile and "1" for email, and the coordinates are
            // sent as strings with longitude before latitude.
            RetrofitClient.getApiService().register(
                DeviceUtils.getDeviceId(),
                phone,
                code,
                email,
                AppPref.nationId,
                if (isRegisterByMobile) "0" else "1",
                password,
                password2,
                longitude.toString(),
                latitude.toString(),
                extendCode
            )
                .run {
                    observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : SimpleSubscriber<UserInfo>() {
                            override fun onStart() {
                                super.onStart()
                                showProgress()
                            }

                            override fun onFinally() {
                                super.onFinally()
                                dismissProgress()
                            }

                            override fun onSuccess(msg: String?, data: UserInfo?) {
                                super.onSuccess(msg, data)
                                OnlyToast.show(msg)
                                // Stores the account before setResult and finish, so it is already
                                // saved when the caller receives RESULT_OK.
                                LoginPreference.saveUserName(account, true)
                                setResult(Activity.RESULT_OK)
                                finish()
                            }

                            override fun onFail(status: Int, msg: String?) {
                                super.onFail(status, msg)
                                OnlyToast.show(msg)
                            }

                        })
                }
        }
    }

    /**
     * Releases the location helper before the base class teardown runs.
     */
    override fun onDestroy() {
        easyLocation.onDestroy()
        super.onDestroy()
    }
}
