/*
 * Adapter contract: item count, a view and an item per position, a bind step, change notification,
 * and a nested observer callback.
 */
package com.caldazo.pay.android.controller.trip.inerface;

import android.view.View;

public interface EmbedListAdapter<T> {
    int getCount();

    View getView(int position);

    void notifyDataSetChanged();

    void bindData(View view, T data);

    T getItem(int position);

    interface DataObserver {
        void notifyData();
    }
}
