/*
 * Serializable holder of a count and a list of SignRecord entries.
 */
package com.caldazo.pay.android.api.resp.customer;

import java.io.Serializable;
import java.util.List;

public class SignIn implements Serializable {
    /**
     * Stored apart from the list, so it need not equal the list's size.
     */
    private int count;
    private List<SignRecord> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SignRecord> getList() {
        return list;
    }

    public void setList(List<SignRecord> list) {
        this.list = list;
    }
}
