/*
 * Serializable bean pairing an integer goldNumber with an integer money value, plus a boolean
 * selection flag, all with plain accessors.
 */
package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class LiveGold implements Serializable {

    /**
     * Defaults to false; its setter is named setSelectedIndex, without the "is" prefix.
     */
    private boolean isSelectedIndex;

    private int goldNumber;
    private int money;

    public boolean isSelectedIndex() {
        return isSelectedIndex;
    }

    public void setSelectedIndex(boolean selectedIndex) {
        isSelectedIndex = selectedIndex;
    }

    public int getGoldNumber() {
        return goldNumber;
    }

    public void setGoldNumber(int goldNumber) {
        this.goldNumber = goldNumber;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
