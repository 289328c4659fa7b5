/*
 * Serializable record of a recharge: a creation date as a long and the money needed as a double.
 */
package com.caldazo.pay.android.entity.mine;

import java.io.Serializable;

public class Recharge implements Serializable {
    private long createDate;
    /**
     * A double, so a value like 0.1 is held only approximately.
     */
    private double needMoney;

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public double getNeedMoney() {
        return needMoney;
    }

    public void setNeedMoney(double needMoney) {
        this.needMoney = needMoney;
    }
}
