package com.caldazo.pay.android.controller.trip.entity;

import java.io.Serializable;

/**
 * The request for one page of a trip store: the store, the reply language and currency, and the
 * index of the first product.
 */
public class TripStoreParmInfo implements Serializable {

    private String companyId;
    private String languageId;
    private String currency;
    private String startNo;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setStartNo(String startNo) {
        this.startNo = startNo;
    }
}
