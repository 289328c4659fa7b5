/*
 * Pairs a RedPacketMsg with an order message string; both are stored and returned by reference
 * through plain accessors, with no validation.
 */
package com.caldazo.pay.android.entity.redpacket;

public class SaveRedPacket {
    private RedPacketMsg redPacket;
    private String orderMsg;

    public RedPacketMsg getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(RedPacketMsg redPacket) {
        this.redPacket = redPacket;
    }

    public String getOrderMsg() {
        return orderMsg;
    }

    public void setOrderMsg(String orderMsg) {
        this.orderMsg = orderMsg;
    }
}
