/*
 * Plain holder of one member's balance in a currency, with amount and dates kept as strings.
 */
package com.caldazo.pay.android.controller.region.model;

public class BalanceEntity {

	public String id;
	public String memberId;
	public String currency;
	public String balance;
	public String createDate;
	public String updateDate;
}
