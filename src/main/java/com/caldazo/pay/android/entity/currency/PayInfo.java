/*
 * Carries one payment record: who pays and who receives, amounts, currencies, nicknames, avatars,
 * order number, type, date and status, plus the payment password fields. Every field has a getter
 * and a setter. The class is Serializable with a fixed serialVersionUID.
 */
package com.caldazo.pay.android.entity.currency;

import java.io.Serializable;

public class PayInfo implements Serializable {

    /**
     * The first seven fields are public and also have accessors, so callers may set them either
     * way; the rest are private.
     */
    public String customerId;//User ID

    public String merchantName;

    public String remark;

    public String payCurrency;

    public String ip;

    public String paymentId;//交易密码ID
    public String paypassword;//交易密码

    private String orderNo;

    /**
     * Amounts are kept as strings exactly as given; nothing here parses or rounds them.
     */
    private String receivablesAmt;

    private String nickName;

    private String payNickName;

    private String avatar;

    /**
     * receivablesCustomerId and payCustomerId hold the receiving and paying customer ids, stored
     * apart from customerId.
     */
    private String receivablesCustomerId;

    private String payCustomerId;

    private String receivablesCurrency;

    private String payAmt;

    private String payAvatar;

    /**
     * payType and status are 0 until set; nothing here limits their range.
     */
    private int payType;

    /**
     * payDate is a long, 0 until set; no unit or time zone is applied here.
     */
    private long payDate;

    private int status;

    /**
     * Fixed so serialized instances stay readable after the class changes; altering it makes data
     * written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -5563209290813161222L;

    /**
     * Each accessor below reads or writes one field directly, with no checks, so null passes
     * through unchanged.
     */
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaypassword() {
        return paypassword;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReceivablesAmt() {
        return receivablesAmt;
    }

    public void setReceivablesAmt(String receivablesAmt) {
        this.receivablesAmt = receivablesAmt;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPayNickName() {
        return payNickName;
    }

    public void setPayNickName(String payNickName) {
        this.payNickName = payNickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * payCustomerId is stored and returned independently of customerId.
     */
    public String getPayCustomerId() {
        return payCustomerId;
    }

    public void setPayCustomerId(String payCustomerId) {
        this.payCustomerId = payCustomerId;
    }

    public String getReceivablesCurrency() {
        return receivablesCurrency;
    }

    public void setReceivablesCurrency(String receivablesCurrency) {
        this.receivablesCurrency = receivablesCurrency;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public String getPayAvatar() {
        return payAvatar;
    }

    public void setPayAvatar(String payAvatar) {
        this.payAvatar = payAvatar;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getReceivablesCustomerId() {
        return receivablesCustomerId;
    }

    public void setReceivablesCustomerId(String receivablesCustomerId) {
        this.receivablesCustomerId = receivablesCustomerId;
    }

    public long getPayDate() {
        return payDate;
    }

    public void setPayDate(long payDate) {
        this.payDate = payDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
