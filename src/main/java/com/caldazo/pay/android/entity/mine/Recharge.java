package com.caldazo.pay.android.entity.mine;

import java.io.Serializable;

public class Recharge implements Serializable {
    private String createDate;
    private String needMoney;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getNeedMoney() {
        return needMoney;
    }

    public void setNeedMoney(String needMoney) {
        this.needMoney = needMoney;
    }
}
