/*
 * Maps adapter positions to the ViewModle that owns them, the position within that ViewModle's
 * data and the view type, and accepts the RecyclerView.
 */
package com.caldazo.pay.android.adapter;

import android.support.v7.widget.RecyclerView;

public interface IAdapterHelper {
    public int getSize();

    public int getDataPosition(int position);

    public ViewModle getViewModleByPosition(int position);

    public ViewModle getViewModleByViewType(int viewType);

    public int getModleViewType(int position);

    void setLayoutManager(RecyclerView layoutManager);
}
