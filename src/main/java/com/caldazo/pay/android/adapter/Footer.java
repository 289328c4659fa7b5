package com.caldazo.pay.android.adapter;

/**
 * The loading footer's item: its state picks the footer's layout (1 loading, 3 or 7 retry,
 * 4 load next page, others no more data).
 */
public class Footer {
    private int state = 4;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
