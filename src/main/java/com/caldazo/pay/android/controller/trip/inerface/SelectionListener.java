package com.caldazo.pay.android.controller.trip.inerface;

/**
 * Passes the entry along with its new state, so one listener can serve many items.
 */
public interface SelectionListener<E> {
    /**
     * 选中状态回调接口
     *
     * @param entry
     * @param selected
     */
    void onSelectionChanged(E entry, boolean selected);
}
