/*
 * Base for the activity WeChat opens with a payment result. It passes each incoming intent to the
 * SDK, which calls back onResp; that closes the screen and, for pay responses, finds the WXPay
 * that PayClient last used and reports the mapped outcome through the callback its pay call
 * stored.
 */
package com.sollazo.pay.wx

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sollazo.pay.PayClient
import com.sollazo.pay.PayStatus
import com.sollazo.pay.PayUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

abstract class AbsWXPayActivity : Activity(), IWXAPIEventHandler {

    /**
     * A new WXPay is built only so that the id is looked up under the WXPay element; read on first
     * use, once the activity has its resources.
     */
    private val APP_ID: String? by lazy { PayUtils.getPlatformAttr(this, WXPay(this), "AppId") }

    private val mApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, APP_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Update the stored intent so getIntent reflects the newest result when the activity is
        // reused.
        setIntent(intent)
        mApi.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        finish()
        // Responses of other types, or when the last platform isn't WXPay, are dropped without any
        // callback.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayClient.platform?.apply {
                if (this is WXPay) {
                    val delegate = payDelegate
                    // Any code besides OK and user-cancel is FAIL, using errStr when present.
                    when (resp.errCode) {
                        BaseResp.ErrCode.ERR_OK -> delegate?.invoke(PayStatus.SUCCESS, "支付成功")
                        BaseResp.ErrCode.ERR_USER_CANCEL -> delegate?.invoke(PayStatus.CANCEL, "用户已取消")
                        else -> delegate?.invoke(PayStatus.FAIL, resp.errStr ?: "支付失败")
                    }
                }
            }
        }
    }

    override fun onReq(req: BaseReq) {}
}
