/*
 * Holds one month label with the list of OrderManageDto items under it, stored and returned by
 * reference through plain accessors with no checks.
 */
package com.caldazo.pay.android.entity.mine;

import java.util.List;

public class MonthOrders{
    private List<OrderManageDto> itemInfos;
    private String month;

    public List<OrderManageDto> getItemInfos() {
        return itemInfos;
    }

    public void setItemInfos(List<OrderManageDto> itemInfos) {
        this.itemInfos = itemInfos;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
