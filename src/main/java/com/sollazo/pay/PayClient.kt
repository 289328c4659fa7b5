/*
 * Remembers the last platform used and forwards pay to it; result screens read it back via
 * platform.
 */
package com.sollazo.pay

object PayClient {

    private var mPlatform: AbsPayPlatform? = null

    fun pay(platform: AbsPayPlatform, data: String, payDelegate: ((PayStatus, String) -> Unit)?) {
        mPlatform = platform
        mPlatform?.pay(data, payDelegate)
    }

    val platform: AbsPayPlatform?
        get() = mPlatform

}
