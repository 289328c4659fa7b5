/*
 * Alipay merchant partner ID, seller account and RSA key strings; AlipayUtils inherits them by
 * implementing this interface.
 */
package com.caldazo.pay.android.pay;

public interface IPayConstant {
	//商户PID
	String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	//商户收款账号
	String SELLER = "merchant@shop.example";
	//商户私钥，pkcs8格式
	String RSA_PRIVATE = ""
	        ;
	//支付宝公钥
	String RSA_ALIPAY_PUBLIC = "";
}
