/*
 * Serializable pair of strings, freeTime and money, both kept as text and null until set, so
 * callers must parse them before doing arithmetic.
 */
package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class LiveRules implements Serializable {
    private String freeTime;
    private String money;

    public String getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(String freeTime) {
        this.freeTime = freeTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
