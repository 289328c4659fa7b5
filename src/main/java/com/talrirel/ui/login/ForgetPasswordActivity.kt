/*
 * Drives a password-reset screen where the user resets by mobile number or by e-mail. A radio
 * group sets isRegisterByMobile, which decides which input is shown and which account text both
 * requests read. sendVerifyCode asks the server for a code, then submit sends the account, code
 * and new password once the two password fields match. Each request runs on the io scheduler and
 * reports back on the main thread, where toasts and button state change.
 */
package com.talrirel.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import com.sollazo.base.ext.visibleOrGone
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.wallet.common.ext.i18nText
import com.sollazo.wallet.common.view.I18nMEditText
import com.global.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.common.view.OnlyToast
import com.caldazo.pay.android.controller.login.SelectNationActivity
import kotlinx.android.synthetic.main.activity_forget_pwd.*
import org.jetbrains.anko.startActivity
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ForgetPasswordActivity : BaseActivity() {

  /**
   * Starts true, so both requests read the mobile field until the radio group reports another
   * choice.
   */
  private var isRegisterByMobile = true

  override fun getLayoutId() = R.layout.activity_forget_pwd

  override fun initWidgets(savedInstanceState: Bundle?) {
    super.initWidgets(savedInstanceState)

    forget_password_title_bar.setTitleBarDelegate({ finish() })
    setViewClick(R.id.forget_password_mobile_select_country,
        R.id.forget_password_verify_code_submit,
        R.id.forget_password_submit)
    {
      when (it) {
        R.id.forget_password_verify_code_submit -> {
          sendVerifyCode()
        }
        R.id.forget_password_submit -> {
          submit()
        }
        R.id.forget_password_mobile_select_country -> {
          startActivity<SelectNationActivity>()
        }
      }
    }

    // Switch between resetting by mobile number and by e-mail
    forget_password_select_type?.setOnCheckedChangeListener { group, checkedId ->
      isRegisterByMobile = checkedId == com.global.pay.android.R.id.forget_password_type_mobile
      // Any checked id other than the mobile button counts as e-mail, and exactly one of the two
      // inputs is left visible.
      forget_password_mobile_layout?.visibleOrGone(isRegisterByMobile)
      forget_password_email_text?.visibleOrGone(!isRegisterByMobile)
    }

    forget_password_type_mobile?.i18nText(1560, "手机号")
    forget_password_type_email?.i18nText(1741, "邮箱")
  }

  private fun sendVerifyCode() {
    // The same choice as in submit, so the code goes to the account that is later submitted.
    val editText: I18nMEditText = if (isRegisterByMobile) forget_password_mobile_text else forget_password_email_text
    val account = editText.text!!.trim().toString()
    (if (isRegisterByMobile) {
      // Mobile codes also send the stored nation id; e-mail codes need only the address.
      RetrofitClient.getApiService().sendVerifyCodeOnly(account, AppPref.nationId)
    } else {
      RetrofitClient.getApiService().sendEmailcodeOnly(account)
    }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        .subscribe(object : SimpleSubscriber<Any>() {
          override fun onSuccess(msg: String?, data: Any?) {
            super.onSuccess(msg, data)
            // The countdown starts only after the server accepts; a failure just shows the server
            // message.
            forget_password_verify_code_submit.startCountDown()
            OnlyToast.show(msg)
          }

          override fun onFail(status: Int, msg: String?) {
            super.onFail(status, msg)
            OnlyToast.show(msg)
          }

          override fun onStart() {
            super.onStart()
            // Disabling the button while the request runs blocks duplicate sends; onFinally
            // enables it again.
            forget_password_verify_code_submit.isEnabled = false
          }

          override fun onFinally() {
            super.onFinally()
            forget_password_verify_code_submit.isEnabled = true
          }
        })
  }

  private fun submit() {
    val account = (if (isRegisterByMobile) forget_password_mobile_text else forget_password_email_text).text!!.trim().toString()
    val smsCode = forget_password_verify_code.text!!.trim().toString()
    val password = forget_password_password.text!!.trim().toString()
    val confirmPassword = forget_password_confirm_password.text!!.trim().toString()

    // This check runs before any request, so mismatched passwords never reach the server; both
    // were trimmed, so "abc " and "abc" count as equal.
    if (confirmPassword != password) {
      OnlyToast.show("两次输入密码不一致")
      return
    }

    RetrofitClient.getApiService().forgetPwd(account, smsCode, password)
        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        .subscribe(object : SimpleSubscriber<Any>() {
          override fun onSuccess(msg: String?, data: Any?) {
            super.onSuccess(msg, data)
            OnlyToast.show(msg)
            // Closing on success returns the user to the previous screen.
            finish()
          }

          override fun onFail(status: Int, msg: String?) {
            super.onFail(status, msg)
            OnlyToast.show(msg)
          }
        })
  }

  @SuppressLint("SetTextI18n")
  override fun onResume() {
    super.onResume()
    // Re-read on every resume, so a dial code changed while this screen was hidden, such as behind
    // the country picker started above, shows on return.
    forget_password_mobile_select_country?.text = "+${AppPref.nationMobileCode}"
  }
}
