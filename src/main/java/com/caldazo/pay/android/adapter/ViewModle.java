/*
 * Holds one section's items in a list and turns the adapter's bind requests into holder binds plus
 * an optional item click callback. Data mutators change the list and then tell the attached
 * DataChangeLisentner, which maps section positions to list rows. attach must have run with a
 * context before getItemView can inflate. Subclasses supply holders and may override view types,
 * layout ids and column count.
 */
package com.caldazo.pay.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a RecyclerViewAdapter: its items, their view types, holders and layouts. Data
 * changes are passed on to the adapter so only the section's rows are refreshed.
 */
public abstract class ViewModle<T> {
    protected Context context;
    protected LayoutInflater mInflater;
    private final List<T> dataList = new ArrayList<>();
    /**
     * Set by attach; until then mutators change the list without notifying anyone.
     */
    private DataChangeLisentner dataChangeLisentner;
    private OnModleItemClickLisenter<T> onModleItemClickLisenter;

    public abstract BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType);

    public int getItemViewType(int position) {
        return 0;
    }

    public int getLayoutId(int viewType) {
        return 0;
    }

    /**
     * Columns this section lays its items in when the list is a grid; 1 is one item a row.
     */
    public int getSpanCount() {
        return 1;
    }

    /**
     * Uses mInflater, which exists only after attach has received a non-null context.
     */
    public View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(getLayoutId(viewType), parent, false);
    }

    void attach(Context context, DataChangeLisentner lisentner) {
        // The first non-null context is kept and later contexts are ignored, while any non-null
        // listener replaces the previous one.
        if (context != null && this.context == null) {
            this.context = context;
            this.mInflater = LayoutInflater.from(context);
        }
        if (lisentner != null) {
            this.dataChangeLisentner = lisentner;
        }
    }

    void onBindViewHolder(final BaseViewHolder<T> holder, final int position) {
        onBindViewHolder(holder, position, null);
    }

    /**
     * A non-empty payload list makes it a partial bind.
     */
    void onBindViewHolder(final BaseViewHolder<T> holder, final int position, List<Object> payloads) {
        final T data = getItem(position);
        final int viewType = getItemViewType(position);
        if (payloads == null || payloads.isEmpty()) {
            holder.onBindData(data, position, viewType);
        } else {
            holder.onBindData(data, position, viewType, payloads);
        }
        if (onModleItemClickLisenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A negative adapter position means the holder no longer has a place in the
                    // adapter, so the click is dropped.
                    int current = holder.getAdapterPosition();
                    if (current < 0) {
                        return;
                    }
                    // Reports the data, position and viewType captured at bind time, not values
                    // read again at click time.
                    onModleItemClickLisenter.onModleItemClick(data, position, viewType);
                }
            });
        }
    }

    public T getItem(int position) {
        // Out-of-range positions, including -1 from getDataPosition, yield null instead of
        // throwing.
        if (position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    public int getSize() {
        return dataList.size();
    }

    /**
     * Returns the live list, so edits made through it are not reported to the listener.
     */
    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Makes data the section's only item.
     */
    public void setData(T data) {
        dataList.clear();
        dataList.add(data);
        notifyDataSizeChange();
    }

    public void setDataList(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSizeChange();
    }

    public void addAll(List<T> list) {
        addAll(dataList.size(), list);
    }

    public void addAll(int index, List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // ArrayList.addAll throws IndexOutOfBoundsException when index lies outside 0..size.
        dataList.addAll(index, list);
        // Unlike the other mutators, this reports a range insert, so only the new rows are added.
        if (dataChangeLisentner != null) {
            dataChangeLisentner.onDataSizeChange(this, index, list.size());
        }
    }

    public void remove(int position) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        dataList.remove(position);
        notifyDataSizeChange();
    }

    public void clear() {
        dataList.clear();
        notifyDataSizeChange();
    }

    /**
     * position counts within this section; the adapter adds the section's start.
     */
    public void notifyItemChanged(int position) {
        if (dataChangeLisentner != null) {
            dataChangeLisentner.onDataChange(this, position, 1);
        }
    }

    public void notifyItemChanged(int position, Object payload) {
        if (dataChangeLisentner != null) {
            dataChangeLisentner.onDataChange(this, position, 1, payload);
        }
    }

    public void notifyDataSizeChange() {
        if (dataChangeLisentner != null) {
            dataChangeLisentner.onDataSizeChange(this);
        }
    }

    public void setOnModleItemClickLisenter(OnModleItemClickLisenter<T> onModleItemClickLisenter) {
        this.onModleItemClickLisenter = onModleItemClickLisenter;
    }

    public OnModleItemClickLisenter<T> getOnModleItemClickLisenter() {
        return onModleItemClickLisenter;
    }

    /**
     * Whether this model is the first section of its adapter (a pull-to-refresh list shows its
     * spinner only then).
     */
    public boolean isTopViewModel() {
        return dataChangeLisentner instanceof RecyclerViewAdapter
                && ((RecyclerViewAdapter) dataChangeLisentner).isTopViewModel(this);
    }
}
