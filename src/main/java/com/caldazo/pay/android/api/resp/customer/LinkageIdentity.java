package com.caldazo.pay.android.api.resp.customer;

import java.io.Serializable;

/**
 * The identity linked to the customer (name, phone, card number and type as sent by
 * addLinkageIdentity); the app only checks whether one exists.
 */
public class LinkageIdentity implements Serializable {
    private String name;
    private String phone;
    private String cardN;
    private String cardType;
}
