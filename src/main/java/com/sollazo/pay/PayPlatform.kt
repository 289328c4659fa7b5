/*
 * Contract each payment channel implements: start a payment and report client availability.
 */
package com.sollazo.pay

interface PayPlatform {
    /**
     * 实际调用支付的方法
     */
    fun pay(data: String, payDelegate: ((PayStatus, String) -> Unit)?)

    /**
     * 支付客户端是否可用
     */
    fun isClientValid(): Boolean
}
