/*
 * Receives a clicked item's data, its position and an integer id.
 */
package com.caldazo.pay.android.adapter;

public interface OnModleItemClickLisenter<T> {
    void onModleItemClick(T data, int position, int id);
}
