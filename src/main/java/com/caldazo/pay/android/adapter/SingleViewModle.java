/*
 * Base for a ViewModle with one view type. Every item reports type 0, and each created holder
 * forwards its binding to bindData, which subclasses implement.
 */
package com.caldazo.pay.android.adapter;

import android.view.ViewGroup;

public abstract class SingleViewModle<T> extends ViewModle<T> {
    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<T>(getItemView(parent, viewType)) {
            @Override
            protected void onBindData(T bean, int position, int viewType) {
                bindData(this, bean, position, viewType);
            }
        };
    }

    public abstract void bindData(BaseViewHolder<T> viewHolder, T bean, int position, int viewType);

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
