package com.caldazo.pay.android.controller.region.model;

import java.io.Serializable;

/**
 * One step of an order's logistics trail. The order screen marks the first and the last step of
 * the list so their rows can draw the ends of the timeline.
 */
public class LogisticsStatus implements Serializable {

    private boolean first;
    private boolean last;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
