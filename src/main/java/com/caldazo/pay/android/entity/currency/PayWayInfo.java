/*
 * Holds one selected flag as an int, 0 until set.
 */
package com.caldazo.pay.android.entity.currency;

public class PayWayInfo {

    public int selected;

}
