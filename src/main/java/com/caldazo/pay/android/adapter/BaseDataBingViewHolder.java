/*
 * Keeps a data binding for subclasses and hands its root view to the BaseViewHolder constructor.
 */
package com.caldazo.pay.android.adapter;

import android.databinding.ViewDataBinding;

public abstract class BaseDataBingViewHolder<DB extends ViewDataBinding,T> extends BaseViewHolder<T> {
    protected final DB mDataBinding;

    public BaseDataBingViewHolder(DB db) {
        super(db.getRoot());
        this.mDataBinding = db;
    }
}
