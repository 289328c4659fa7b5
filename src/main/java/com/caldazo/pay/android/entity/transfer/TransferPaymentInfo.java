/*
 * Serializable bag of public string fields for one transfer payment: payer and payee ids,
 * currencies, amounts, remark, pay password and IP, with no behavior.
 */
package com.caldazo.pay.android.entity.transfer;

import java.io.Serializable;

public class TransferPaymentInfo implements Serializable{
	private static final long serialVersionUID = -4456636177834282898L;
	public String payType;
	public String customerId;
	public String toCustomerId;//收益人id
	public String currencyId;
	public String transferNo;

    public String ip;
	public String remark;
	public String transferAmt;
	public String paypassword;
	public String transferAmtNew;
	public String currencyIdNew;
}
