package com.caldazo.pay.android.entity.chat;

import java.io.Serializable;

public class GroupMember implements Serializable {
    private int cstCheckState;

    public int getCstCheckState() {
        return cstCheckState;
    }

    public void setCstCheckState(int cstCheckState) {
        this.cstCheckState = cstCheckState;
    }
}
