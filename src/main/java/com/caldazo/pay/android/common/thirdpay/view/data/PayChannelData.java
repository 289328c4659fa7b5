/*
 * Pairs a PayChannel with a selected flag, so a list of channels can record which one the user has
 * picked; both fields are plain get/set with no checks.
 */
package com.caldazo.pay.android.common.thirdpay.view.data;

import com.caldazo.pay.android.common.thirdpay.type.PayChannel;

public class PayChannelData {
    private PayChannel payChannel;
    private boolean isSelected;

    public PayChannel getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(PayChannel payChannel) {
        this.payChannel = payChannel;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
