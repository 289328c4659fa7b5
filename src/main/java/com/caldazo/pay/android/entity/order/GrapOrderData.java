/*
 * Pairs a total count with one list of GrapOrder withdrawals; totalNo is stored as given and need
 * not match the list's size.
 */
package com.caldazo.pay.android.entity.order;

import java.util.List;

public class GrapOrderData {
    private int totalNo;
    private List<GrapOrder> withdrawList;

    public int getTotalNo() {
        return totalNo;
    }

    public void setTotalNo(int totalNo) {
        this.totalNo = totalNo;
    }

    public List<GrapOrder> getWithdrawList() {
        return withdrawList;
    }

    public void setWithdrawList(List<GrapOrder> withdrawList) {
        this.withdrawList = withdrawList;
    }
}
