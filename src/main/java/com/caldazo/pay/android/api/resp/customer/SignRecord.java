/*
 * Serializable record whose only field, checkInDate, has a getter but no setter.
 */
package com.caldazo.pay.android.api.resp.customer;

import java.io.Serializable;

public class SignRecord implements Serializable {
    private String checkInDate;

    public String getCheckInDate() {
        return checkInDate;
    }
}
