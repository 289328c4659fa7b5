package com.caldazo.pay.android.controller.dynamic.bean;

/**
 * The unread mark of the moments entry: status "0" shows count as a number, "1" only a dot.
 */
public class RedNotice {

    private String status;
    private int count;

    public String getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}
