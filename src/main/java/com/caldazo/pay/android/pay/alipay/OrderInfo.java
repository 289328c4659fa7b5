/*
 * Plain holder for Alipay order parameters; the field names are the request keys, because
 * AlipayUtils builds the order string from Gson's field names.
 */
package com.caldazo.pay.android.pay.alipay;

/**
 * 商户订单信息。请根据自己的业务实现来进行构造
 */
public class OrderInfo {
	/**
	 * 合作者身份ID
	 */
	public String partner;
	/**
	 * 签名
	 */
	public String sign;

	public String sign_type;
	/**
	 * 商户网站唯一订单号
	 */
	public String out_trade_no;

	public String service;

	public String notify_url;

	public String payment_type;

	public String seller_id;

	public String _input_charset;

	public String extern_token;

	public String paymethod;

	public String subject;

	public String body;

	public String total_fee;

	public String it_b_pay;

	public String return_url;
}
