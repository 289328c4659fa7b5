/*
 * Holds a message text and a money string, both set only by the constructor and read through
 * getters.
 */
package com.caldazo.pay.android.controller.currency;

/**
 * 转账信息类
 */

public class TransferMsg {
    public String getMsg() {
        return msg;
    }

    public String getMoney() {
        return money;
    }

    private String msg;
    private String money;

    public TransferMsg(String msg, String money) {
        this.msg = msg;
        this.money = money;
    }


}
