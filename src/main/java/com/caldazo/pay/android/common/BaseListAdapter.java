/*
 * Holds the rows of a ListView adapter and answers count, item and id from that list, leaving row
 * views to subclasses; a null list becomes an empty one, so getCount never fails.
 */
package com.caldazo.pay.android.common;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list; subclasses build the rows in getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDataList;

    public BaseListAdapter(Context context, List<T> dataList) {
        mContext = context;
        // The caller's list is kept, not copied, so changes the caller makes to it show after
        // notifyDataSetChanged.
        mDataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across inserts or removals.
        return position;
    }
}
