/*
 * Serializable holder of one float amount, which is 0 when unset. A float keeps only about seven
 * significant digits, so 123456.78 is stored as 123456.78125.
 */
package com.caldazo.pay.android.api.resp.ordermanage;

import java.io.Serializable;

public class OrdersByPage implements Serializable {
    private float amount;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
