package com.caldazo.pay.android.controller.trip.entity;

import java.io.Serializable;

/**
 * An item that the trip list adapters show. Each kind of entry names the layout of its row; 0
 * means it has none, which the entry adapters refuse.
 */
public class Entry implements Serializable {

    public int getLayoutId() {
        return 0;
    }
}
