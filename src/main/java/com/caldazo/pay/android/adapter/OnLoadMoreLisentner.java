/*
 * Called by LodingFooterViewModel when its footer binds as type 4 or is tapped.
 */
package com.caldazo.pay.android.adapter;

public interface OnLoadMoreLisentner {
    public void onLoadMore();
}
