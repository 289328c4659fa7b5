/*
 * Posts a payment request through the given api, then finishes the payment according to the
 * platform. For SelfPay, a password dialog collects the pay password and adds it to params before
 * posting. AliPay and WXPay post at once. For those two, the returned order string is handed to
 * PayClient. The callbacks stored by setPayDelegate are read only when a result arrives, so
 * setting them before pay ensures they are seen.
 */
package com.sollazo.beibei.module.pay

import android.app.Activity
import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.ReqConfigMsg
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.post
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.module.pay.ui.InputPayPasswordUI
import com.sollazo.pay.AbsPayPlatform
import com.sollazo.pay.PayClient
import com.sollazo.pay.PayStatus
import com.sollazo.pay.alipay.AliPay
import com.sollazo.pay.wx.WXPay
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.jetbrains.anko.toast

class PayHelper(val context: Activity) {

    private var mOnPaySuccess: (() -> Unit)? = null
    private var mOnPayFail: (() -> Unit)? = null

    fun setPayDelegate(onPaySuccess: (() -> Unit)? = null, onPayFail: (() -> Unit)? = null) {
        mOnPaySuccess = onPaySuccess
        mOnPayFail = onPayFail
    }

    /**
     * Any platform other than SelfPay, AliPay or WXPay sends no request and invokes no callback.
     */
    fun pay(api: IApi, params: MutableMap<String, Any>, platform: AbsPayPlatform) {
        if (platform is SelfPay) {
            val ui = InputPayPasswordUI(context)
            // The entered password is written into the caller's params map under paypassword, so
            // the map is changed before the request is sent.
            ui.setInputCompleteDelegate { params["paypassword"] = it;request(api, params, platform) }
            ui.show()
        } else if (platform is AliPay || platform is WXPay) {
            request(api, params, platform)
        }
    }

    private fun request(api: IApi, params: MutableMap<String, Any>, platform: AbsPayPlatform) {
        // If the state is anything other than OK, neither callback is invoked here.
        api.post(params, ReqConfigMsg(toastErrorMsg = true)) { state: RespState, json: String? ->
            if (state == RespState.OK) {
                when (platform) {
                    is SelfPay -> {
                        // SelfPay has no third-party step, so an OK response counts as a completed
                        // payment.
                        context.toast(I18nPref.codeText(1795, "支付成功"))
                        mOnPaySuccess?.invoke()
                    }

                    is AliPay, is WXPay -> {
                        // orderMsg becomes an empty string when json is null, does not parse as a
                        // string map, or has no orderMsg key. For example, {"orderMsg":"abc"}
                        // yields abc.
                        val orderMsg: String = json?.let {
                            var result: Map<String, String>? = null
                            try {
                                // The anonymous TypeToken subclass keeps the generic Map<String,
                                // String> type available to Gson at runtime.
                                result = Gson().fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {

                                }.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            result?.let { it["orderMsg"] } ?: ""
                        } ?: ""
                        // The PayClient message is toasted for every status. SUCCESS then runs the
                        // success callback, and any other status runs the fail callback.
                        PayClient.pay(platform, orderMsg) { status: PayStatus, message: String ->
                            context.toast(message)
                            if (status == PayStatus.SUCCESS) {
                                mOnPaySuccess?.invoke()
                            } else {
                                mOnPayFail?.invoke()
                            }
                        }
                    }
                }
            }
        }
    }

}
