/*
 * Lets the user submit an arbitration reason for an order. setWidgets ties the submit button's
 * enabled state to the input text and sends clicks to reqArbitration. reqArbitration takes
 * "orderId" and "orderNo" from the launching intent and sends them, with the trimmed reason,
 * through the API service. The request runs on the IO scheduler and its result is handled on the
 * main thread.
 */
package com.talrirel.ui.shop.order

import com.global.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.common.rxbinding.view.RxView
import com.caldazo.pay.android.common.rxbinding.widget.RxTextView
import com.caldazo.pay.android.common.rxbus.RxBus
import com.caldazo.pay.android.common.rxbus.event.RxEvent
import com.caldazo.pay.android.common.rxbus.event.RxEventType
import com.caldazo.pay.android.common.view.OnlyToast
import com.talrirel.extension.android.view.textTrim
import com.talrirel.ui.base.activity.KotlinActivity
import com.talrirel.view.KotlinButton
import com.talrirel.view.KotlinEditText

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OrderArbitrationActivity : KotlinActivity() {

    override fun getLayoutId() = R.layout.activity_order_arbitration

    override fun setWidgets() {
        super.setWidgets()

        // The enabled flag tracks every text change: "   " trims to empty and keeps the button
        // disabled, while " a " enables it.
        RxTextView.textChanges(findViewById(com.caldazo.pay.android.R.id.order_arbitration_input_et) as KotlinEditText)
                .map { it.trim().isNotEmpty() }
                .subscribe(RxView.enabled(findViewById(com.caldazo.pay.android.R.id.order_arbitration_submit_btn) as KotlinButton))

        (findViewById(com.caldazo.pay.android.R.id.order_arbitration_submit_btn) as KotlinButton).setOnClickListener {
            reqArbitration()
        }
    }

    private fun reqArbitration() {
        // getStringExtra yields null when the caller did not set the key, and that null is passed
        // to the request unchanged.
        val orderId = intent.getStringExtra("orderId")
        val orderNo = intent.getStringExtra("orderNo")
        val arbitrationReason = (findViewById(com.caldazo.pay.android.R.id.order_arbitration_input_et) as KotlinEditText).textTrim
        RetrofitClient.getApiService()
                .arbitration(orderId, orderNo, arbitrationReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Any>() {
                    // Shows the server message, posts REFRESH_COMPLAINT_LIST to any RxBus
                    // subscriber of that type, then closes the screen.
                    override fun onSuccess(msg: String?, data: Any?) {
                        super.onSuccess(msg, data)
                        OnlyToast.show(msg)
                        RxBus.get().post(RxEvent<Any>(RxEventType.REFRESH_COMPLAINT_LIST))
                        finish()
                    }

                    // On failure the message is shown and the screen stays open, so the user can
                    // submit again.
                    override fun onFail(status: Int, msg: String?) {
                        super.onFail(status, msg)
                        OnlyToast.show(msg)
                    }
                })

    }

}
