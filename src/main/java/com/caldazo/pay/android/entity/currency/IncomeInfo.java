/*
 * Public-field holder for an incoming transfer: payer, amount, currency, reason and order number.
 */
package com.caldazo.pay.android.entity.currency;

public class IncomeInfo {

    public String customerId;//User ID

    public String transferAmt;//转币金额

    public String currency;//对应币种

    public String designatedPayer;

    public String reason;

    public String orderNo;
}
