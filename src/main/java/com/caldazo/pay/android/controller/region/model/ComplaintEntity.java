package com.caldazo.pay.android.controller.region.model;

import java.io.Serializable;

/**
 * One complaint about an order. imageEvidence holds the evidence image urls joined by "|".
 * status is "0" while pending and "1" while the seller handles it.
 */
public class ComplaintEntity implements Serializable {

    public String id;
    public String orderId;
    public String orderNo;
    public String customerId;
    public String merchantOrderNo;
    public String merchantName;
    public String complaintCustomerId;
    public String complaintCustomerName;
    public String complaintPeopleId;
    public String complaintPeopleName;
    public String imageEvidence;
    public String status;
    public String currency;
    public String orderAmt;
    public long orderDate;
    private String remark;
    private String chatEvidence;

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getChatEvidence() {
        return chatEvidence;
    }
}
