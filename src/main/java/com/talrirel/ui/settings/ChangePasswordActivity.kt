/*
 * Lets the signed-in user change the login password. The back action in the title bar closes the
 * screen. The submit button reads the three fields and checks that the new password and its
 * confirmation match. It then sends the old and new passwords to the server. The server's message
 * is shown as a toast either way, and the screen closes only on success.
 */
package com.talrirel.ui.settings

import android.os.Bundle
import android.widget.EditText

import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.view.BaseTitleBar
import com.global.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.common.view.OnlyToast

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 我的设置--修改个人登录密码
 */
class ChangePasswordActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_change_password

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        val change_password_title_bar = findViewById<BaseTitleBar>(com.caldazo.pay.android.R.id.change_password_title_bar)
        change_password_title_bar.setTitleBarDelegate({ finish() })

        setViewClick(intArrayOf(R.id.change_password_submit)) { viewId : Int ->
            if (viewId == R.id.change_password_submit) {
                changePassword()
            }
        }

    }

    /**
     * The fields are looked up on each submit, so the current text is always read. Each value is
     * trimmed before the comparison, so "abc " and "abc" count as equal. Only a mismatch stops the
     * request here: two empty entries still match and are sent.
     */
    private fun changePassword() {
        val change_password_orin_password = findViewById<EditText>(com.caldazo.pay.android.R.id.change_password_orin_password)
        val change_password_new_password = findViewById<EditText>(com.caldazo.pay.android.R.id.change_password_new_password)
        val change_password_confirm_password = findViewById<EditText>(com.caldazo.pay.android.R.id.change_password_confirm_password)

        val orinPas = change_password_orin_password.text.trim().toString()
        val newPas = change_password_new_password.text.trim().toString()
        val confirmPas = change_password_confirm_password.text.trim().toString()

        if (newPas != confirmPas) {
            OnlyToast.show("两次输入密码不一致")
            return
        }

        // subscribeOn puts the request on the IO scheduler wherever it sits in the chain.
        // observeOn delivers the callbacks on the main thread, where showing a toast and calling
        // finish are allowed.
        RetrofitClient.getApiService().updateLoginPassword(orinPas, newPas)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleSubscriber<Any>() {
                    override fun onSuccess(msg: String?, data: Any?) {
                        super.onSuccess(msg, data)
                        OnlyToast.show(msg)
                        finish()
                    }

                    override fun onFail(status: Int, msg: String?) {
                        super.onFail(status, msg)
                        OnlyToast.show(msg)
                    }
                })
    }
}
