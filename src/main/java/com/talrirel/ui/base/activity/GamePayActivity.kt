/*
 * Payment screen for a game order. The query string in the intent extra param is sent to
 * prepareGame, and the returned amount and currency are shown and kept as the payment parameter
 * map. The user picks a method with the radio buttons, which sets payType. Commit runs pay, which
 * asks for a stored pay password when the balance method is chosen; reqPay then builds
 * PayInputParams and hands them, with the parameter map, to PayHandler. PayHandler receives the
 * create, save-state and destroy callbacks and reports the outcome through the listener set in
 * setWidgets.
 */
package com.talrirel.ui.base.activity

import android.os.Bundle
import android.text.TextUtils

import com.global.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.api.req.`object`.ObjectApiCreator
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog
import com.caldazo.pay.android.common.dialog.PayPasswordDialog
import com.caldazo.pay.android.common.thirdpay.PayHandler
import com.caldazo.pay.android.common.thirdpay.PayInputParams
import com.caldazo.pay.android.common.view.OnlyToast
import com.caldazo.pay.android.controller.mine.setting.SetPayPasswordActivity
import com.caldazo.pay.android.preference.LoginPreference
import com.talrirel.view.KotlinRadioButton
import com.talrirel.view.KotlinTextView

import org.jetbrains.anko.startActivity

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class GamePayActivity : KotlinActivity() {

    /**
     * 支付参数
     */
    private var mPayParams: MutableMap<String, Any>? = null
    /**
     *支付类型：0：gopay余额 1：支付宝支付 2:微信支付
     */
    private var payType = 0


    /**
     * 支付处理类
     */
    private val mPayHandler: PayHandler by lazy { PayHandler(this) }

    /**
     * super.onCreate already runs setWidgets and initData, so the result listener is set and the
     * prepare request has started before PayHandler gets its own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPayHandler.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mPayHandler.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        mPayHandler.onDestroy()
        super.onDestroy()
    }

    override fun setWidgets() {
        super.setWidgets()
        // Each branch checks its radio button explicitly and records the matching payType; cancel
        // closes the screen without paying.
        setViewClick(intArrayOf(R.id.game_pay_cancel_iv, R.id.commit_btn, R.id.game_pay_gopay, R.id.game_pay_alipay, R.id.game_pay_we_chat)) {
            when (it) {
                R.id.game_pay_cancel_iv -> finish()
                R.id.game_pay_gopay -> {
                    findViewById<KotlinRadioButton>(com.caldazo.pay.android.R.id.game_pay_gopay).isChecked = true
                    payType = 0
                }
                R.id.game_pay_alipay -> {
                    findViewById<KotlinRadioButton>(com.caldazo.pay.android.R.id.game_pay_alipay).isChecked = true
                    payType = 1
                }
                R.id.game_pay_we_chat -> {
                    findViewById<KotlinRadioButton>(com.caldazo.pay.android.R.id.game_pay_we_chat).isChecked = true
                    payType = 2
                }
                R.id.commit_btn -> pay()
                else -> {
                }
            }
        }
        mPayHandler.setPayResultListener(object : PayHandler.PayResultListener {
            override fun onPaySuccess(payAPI: Int, payType: Int, data: Any?) {
                // On success a localized message is shown by its code and the screen closes. A
                // failure shows another message and leaves the screen open for a retry, and a
                // cancel does nothing.
                OnlyToast.showI18nText("1795")
                finish()
            }

            override fun onCancel() {

            }

            override fun onFail() {
                OnlyToast.showI18nText("2188")
            }
        })
    }

    override fun initData() {
        super.initData()
        var queryParam = intent.getStringExtra("param")
        // A missing or empty param closes the screen at once, since no order has been prepared to
        // pay.
        if (TextUtils.isEmpty(queryParam)) {
            OnlyToast.show("failed")
            finish()
        } else {
            reqGetQueryParameter(queryParam)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_pay
    }

    private fun reqGetQueryParameter(param: String) {
        // The network call runs on the IO scheduler, and the result is delivered on the main
        // thread, where the views are updated.
        RetrofitClient.getApiService().prepareGame(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<MutableMap<String, String>?>() {

                    override fun onFail(status: Int, msg: String?) {
                        super.onFail(status, msg)
                        OnlyToast.show(msg)
                        finish()
                    }

                    override fun onSuccess(msg: String?, data: MutableMap<String, String>?) {
                        // With null data nothing is shown and mPayParams stays null, so later pay
                        // attempts do nothing. Example: amount 10.00 and currency USD are shown as
                        // 10.00USD.
                        if (null != data) {
                            val amount = data["amount"]//金额
                            val currency = data["currency"]//币种
                            findViewById<KotlinTextView>(com.caldazo.pay.android.R.id.recharge_amount_tv).text = "$amount$currency"
                            // Copied into a mutable map of Any so that reqPay can add its own
                            // keys.
                            mPayParams = data.toMutableMap<String, Any>()
                        }
                    }
                })
    }

    /**
     * 支付
     */
    private fun pay() {
        if (payType == 0) {
            // Balance payments need a pay password; if none is stored, the user is offered the
            // set-password screen instead of paying.
            if (TextUtils.isEmpty(LoginPreference.getPayPassWord())) {
                setPayPassword()
            } else {
                showPayPasswordDialog()
            }
        } else {
            reqPay()
        }
    }

    /**
     * 设置支付密码
     */
    private fun setPayPassword() {
        ConfirmCancelDialog(this)
                .msgI18nCode("1396")
                .confirmI18nCode("1516")
                .confirmListener(object : ConfirmCancelDialog.ConfirmListener {
                    override fun onConfirm(dialog: ConfirmCancelDialog) {
                        startActivity<SetPayPasswordActivity>()
                    }
                })
                .show()
    }

    /**
     * 弹出输入支付密码框
     */
    private fun showPayPasswordDialog() {
        PayPasswordDialog(this)
                .inputCompleteListener(object : PayPasswordDialog.InputCompleteListener {
                    override fun onInputComplete(payPassword: String) {
                        reqPay(payPassword)
                    }
                })
                .show()
    }


    /**
     * 请求支付
     */
    private fun reqPay(payPassword: String = "") {
        // Nothing happens until the prepare request has filled mPayParams. Currency and amount
        // must be present as strings, or the casts throw.
        mPayParams?.let {
            var payInputParams = PayInputParams().apply {
                this.payAPI = 1//支付场景
                this.payType = this@GamePayActivity.payType//支付类型
                this.currency = it["currency"] as String//币种
                this.amount = it["amount"] as String//金额
            }
            // These keys are written into the shared map, so a later attempt overwrites them. For
            // example, payType 2 stores "2", and non-balance methods send the empty default
            // password.
            it["pay_type"] = payType.toString()
            it["payPassWord"] = payPassword
            mPayHandler.doPay(payInputParams, ObjectApiCreator.payGame(it))
        }
    }
}
