/*
 * Groups red-packet results: two RedPacketInfo lists, one RedPacketInfo for a single member, and a
 * summed amount kept as a string. Every field is set and read through plain accessors; nothing
 * here computes sumMoney from the lists or checks their contents.
 */
package com.caldazo.pay.android.entity.redpacket;

import java.util.List;

public class RedPacketInfoDetail {
    private List<RedPacketInfo> list;
    private List<RedPacketInfo> listCount;
    private RedPacketInfo member;
    private String sumMoney;

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;

    }

    public RedPacketInfo getMember() {
        return member;
    }

    public void setMember(RedPacketInfo member) {
        this.member = member;
    }

    public List<RedPacketInfo> getList() {
        return list;
    }

    public void setList(List<RedPacketInfo> list) {
        this.list = list;
    }

    public List<RedPacketInfo> getListCount() {
        return listCount;
    }

    public void setListCount(List<RedPacketInfo> listCount) {
        this.listCount = listCount;
    }
}
