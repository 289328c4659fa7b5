package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class ProduceInfo implements Serializable {
    public String merchantImage;
    public String id;
    public String shareUrl;
    public String merchantName;
    public String remark;
    public String amount;
    private String mchCurrencyCode;
    private String customerId;
    private String productList;

    public String getMchCurrencyCode() {
        return mchCurrencyCode;
    }

    public void setMchCurrencyCode(String mchCurrencyCode) {
        this.mchCurrencyCode = mchCurrencyCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductList() {
        return productList;
    }

    public void setProductList(String productList) {
        this.productList = productList;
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
}
