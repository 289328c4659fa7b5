/*
 * Serializable address record of a merchant. It holds the address text, a default-address marker,
 * an id, an identity number, type and type name, a phone, the receiving person and a zip code,
 * each as a String with plain getters and setters.
 */
package com.caldazo.pay.android.api.resp.customer;

import java.io.Serializable;

public class MerchantAddress implements Serializable {
    private String address;
    /**
     * A String rather than a boolean, so callers compare its text to learn whether this is the
     * default address.
     */
    private String defaultAddress;
    private String id;
    private String identityNo;
    private String identityType;
    /**
     * Stored independently of identityType; setting one does not update the other.
     */
    private String identityTypeName;
    private String phone;
    private String receivedPeople;
    /**
     * Kept as a String, so leading zeros in a zip code are preserved.
     */
    private String zipCode;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getIdentityTypeName() {
        return identityTypeName;
    }

    public void setIdentityTypeName(String identityTypeName) {
        this.identityTypeName = identityTypeName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReceivedPeople() {
        return receivedPeople;
    }

    public void setReceivedPeople(String receivedPeople) {
        this.receivedPeople = receivedPeople;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
