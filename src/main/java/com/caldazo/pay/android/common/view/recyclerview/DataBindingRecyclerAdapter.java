/*
 * Generic RecyclerView adapter over an in-memory list, where each item's layout resource id also
 * serves as its view type. getItemViewType gets that id from getItemLayoutId, and
 * onCreateViewHolder inflates it through DataBindingUtil into a DataBindingViewHolder.
 * onBindViewHolder then hands the holder, type, position and item to convertView. Every method
 * that changes the list calls notifyDataSetChanged, so the whole list is rebound.
 */
package com.caldazo.pay.android.common.view.recyclerview;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * recycler_view 通用的适配器, 提供一些常用的方法, 并且不需要每个都写一个适配器.
 * @see RecyclerView.Adapter
 */
public abstract class DataBindingRecyclerAdapter<T> extends RecyclerView.Adapter<DataBindingViewHolder> {
    private List<T> mData;


    public DataBindingRecyclerAdapter() {
        mData = new ArrayList<>();
    }

    public void add(List<T> data) {
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * position must lie within 0..size, because List.addAll with an index throws otherwise.
     */
    public void add(int position, List<T> data) {
        if (data != null) {
            mData.addAll(position, data);
            notifyDataSetChanged();
        }
    }

    public void add(T data) {
        if (data != null) {
            mData.add(data);
            notifyDataSetChanged();
        }
    }

    /**
     * remove data
     */
    public void remove(int position) {
        // An out-of-range position is ignored and no notify is sent.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * refresh 数据
     */
    public void refresh(List<T> data) {
        // The list is cleared first, so a null argument leaves it empty, and the notify happens in
        // every case.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; changes made through it are not followed by a notify.
     */
    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the item view itself; viewType is
        // the layout id from getItemLayoutId.
        ViewDataBinding vdb = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new DataBindingViewHolder(vdb);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        // viewType is looked up again so convertView gets the same layout id that created the
        // holder.
        convertView(holder, getItemViewType(position), position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position, mData.get(position));
    }

    /**
     * 绑定ViewHolder时, 根据viewType可以给局部控件进行动态设置, 设置点击事件等.
     *
     * @param holder DataBindingViewHolder
     * @param viewType item类型
     * @param position 指定位置
     * @param data 数据源
     */
    public abstract void convertView(DataBindingViewHolder holder, int viewType, int position, T data);

    /**
     * 传入item复用的布局,如果每个Item都是一样样式,可以直接返回单个的样式
     */
    public abstract int getItemLayoutId(int position, T data);
}
