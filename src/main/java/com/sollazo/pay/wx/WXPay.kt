/*
 * WeChat Pay channel: reads its AppId from the platform config, registers it with the SDK on first
 * use, and sends the server's JSON order as a PayReq. The outcome arrives later through
 * AbsWXPayActivity.onResp, which invokes the callback saved by super.pay.
 */
package com.sollazo.pay.wx

import android.content.Context
import com.sollazo.pay.AbsPayPlatform
import com.sollazo.pay.PayStatus
import com.sollazo.pay.PayUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

class WXPay(context: Context) : AbsPayPlatform(context) {

    /**
     * Read during construction, so the config lookup runs for every new instance; null if there is
     * no AppId attribute.
     */
    private val APP_ID: String? = PayUtils.getPlatformAttr(context, this, "AppId")

    private val mApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(context, APP_ID).apply {
            registerApp(APP_ID)
        }
    }

    override fun isClientValid(): Boolean {
        // Valid only when WeChat is installed and its API level reaches the pay-supported minimum.
        return mApi.isWXAppInstalled && mApi.wxAppSupportAPI >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT
    }

    override fun pay(data: String, payDelegate: ((PayStatus, String) -> Unit)?) {
        super.pay(data, payDelegate)

        try {
            // Expects JSON with the six keys read below. On bad JSON or a missing key, the request
            // is not sent and the delegate is told FAIL.
            val json = JSONObject(data)
            val request = PayReq()

            // appId comes from the config rather than from the JSON.
            request.appId = APP_ID
            request.nonceStr = json.getString("noncestr")
            request.packageValue = json.getString("package")
            request.partnerId = json.getString("partnerid")
            request.prepayId = json.getString("prepayid")
            request.sign = json.getString("sign")
            request.timeStamp = json.getString("timestamp")
            mApi.sendReq(request)
        } catch (e: Exception) {
            e.printStackTrace()
            payDelegate?.invoke(PayStatus.FAIL, "支付失败")
        }
    }

}
