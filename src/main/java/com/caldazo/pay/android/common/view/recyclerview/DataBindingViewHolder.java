/*
 * Wraps a data binding so that its root view becomes the holder's itemView, and offers typed
 * access to the binding plus click wiring on the root or on a child view.
 */
package com.caldazo.pay.android.common.view.recyclerview;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 带有DataBinding的 ViewHolder
 * @see RecyclerView.ViewHolder
 */

public class DataBindingViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding mDataBinding;

    public DataBindingViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        mDataBinding = viewDataBinding;
    }

    /**
     * 获取dataBinding
     */
    @SuppressWarnings("unchecked")
    public <T extends ViewDataBinding> T getDataBinding() {
        // The cast is unchecked, so a wrong type chosen by the caller fails with
        // ClassCastException where the result is assigned.
        return (T) mDataBinding;
    }

    /**
     * 监听item的点击
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        mDataBinding.getRoot().setOnClickListener(listener);
    }

    public void setOnViewClickListener(int id, View.OnClickListener onClick) {
        // The id must exist inside this item's layout, because findViewById returns null otherwise
        // and this call then throws.
        mDataBinding.getRoot().findViewById(id).setOnClickListener(onClick);
    }

    /**
     * 监听item的长按点击
     */
    public void setOnItemLongClickListener(View.OnLongClickListener listener) {
        mDataBinding.getRoot().setOnLongClickListener(listener);
    }

}
