/*
 * Base payment platform whose pay only stores the callback, so later result handlers can read it
 * back through payDelegate.
 */
package com.sollazo.pay

import android.content.Context

abstract class AbsPayPlatform(context: Context) : PayPlatform {

    private var mDelegate: ((PayStatus, String) -> Unit)? = null

    override fun pay(data: String, payDelegate: ((PayStatus, String) -> Unit)?) {
        mDelegate = payDelegate
    }

    val payDelegate: ((PayStatus, String) -> Unit)?
        get() = mDelegate
}
