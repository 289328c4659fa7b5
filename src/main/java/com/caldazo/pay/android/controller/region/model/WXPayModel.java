/*
 * Serializable set of payment request fields; mpackage starts as "Sign=WXPay", and the others stay
 * null until set.
 */
package com.caldazo.pay.android.controller.region.model;

import java.io.Serializable;

public class WXPayModel implements Serializable{
    public String appId;
    public String mpackage = "Sign=WXPay";
    public String nonceStr;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timeStamp;
}
