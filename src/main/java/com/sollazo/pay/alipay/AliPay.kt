/*
 * Alipay channel: calls the SDK in the background and reports the mapped result on the UI thread.
 */
package com.sollazo.pay.alipay

import android.app.Activity
import com.sollazo.pay.AbsPayPlatform
import com.sollazo.pay.PayStatus
import com.alipay.sdk.app.PayTask
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class AliPay(val context: Activity) : AbsPayPlatform(context) {

    override fun pay(data: String, payDelegate: ((PayStatus, String) -> Unit)?) {
        super.pay(data, payDelegate)
        doAsync {

            // payV2 blocks until the flow returns, so it runs off the main thread.
            val result = PayTask(context).payV2(data, true)

            uiThread {

                // Only 9000 maps to SUCCESS and 6001 to CANCEL; any other or missing status is
                // FAIL.
                when (result["resultStatus"]) {
                    "9000" -> payDelegate?.invoke(PayStatus.SUCCESS, "支付成功")
                    "6001" -> payDelegate?.invoke(PayStatus.CANCEL, "用户已取消")
                    else -> payDelegate?.invoke(PayStatus.FAIL, "支付失败")
                }
            }

        }

    }

    override fun isClientValid(): Boolean {
        return true
    }

}
