/*
 * Carries two separate lists of MemberInfo and an int count, each with a plain getter and setter;
 * the count is stored as given and is not derived from either list's size.
 */
package com.caldazo.pay.android.entity.mine;

import com.caldazo.pay.android.entity.login.MemberInfo;

import java.util.List;

public class ShareManageData {
    private List<MemberInfo> list1;
    private List<MemberInfo> list2;
    private int count;

    public List<MemberInfo> getList1() {
        return list1;
    }

    public void setList1(List<MemberInfo> list1) {
        this.list1 = list1;
    }

    public List<MemberInfo> getList2() {
        return list2;
    }

    public void setList2(List<MemberInfo> list2) {
        this.list2 = list2;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
