/*
 * Adapts Entry items for a list where every item names its own row layout. Each row is inflated or
 * recycled per layout id. Rows implementing Itemable are populated with their entry and given one
 * relay listener. The relay passes selection changes on to the callback registered through
 * setmCallbackListener, if one is present when the change happens.
 */
package com.caldazo.pay.android.controller.trip.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.caldazo.pay.android.controller.trip.entity.Entry;
import com.caldazo.pay.android.controller.trip.inerface.Itemable;
import com.caldazo.pay.android.controller.trip.inerface.SelectionListener;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter<E extends Entry> extends BaseAdapter {
    private List<E> mObjects = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private SelectionListener<Entry> mCallbackListener;

    /**
     * Shared by all bound rows. The callback is looked up at each event, so registering it after
     * binding still works, and events are ignored while none is set.
     */
    protected SelectionListener<Entry> mListener = new SelectionListener<Entry>() {
        @Override
        public void onSelectionChanged(Entry entry, boolean selected) {
            if (mCallbackListener != null) {
                mCallbackListener.onSelectionChanged(entry, selected);
            }
        }
    };

    public FilterAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Non-empty input is added after the existing items, so 2 items then 5 items leave 7. Null or
     * empty input removes every item. No observer is notified, so the caller must refresh the
     * list.
     */
    public void setData(ArrayList<E> list) {
        if (null != list && list.size() != 0) {
            mObjects.addAll(list);
        } else {
            mObjects.clear();
        }
    }

    public void clear() {
        mObjects.clear();
    }

    public void setmCallbackListener(SelectionListener<Entry> listener) {
        this.mCallbackListener = listener;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    /**
     * Returns null rather than throwing for a negative index, an index at or past the size, or an
     * empty adapter.
     */
    @Override
    public E getItem(int position) {
        if (getCount() <= 0)
            return null;
        if (position < 0 || position >= getCount())
            return null;
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        E entry = getItem(position);
        int layoutid = entry.getLayoutId();

        // Layout id 0 means the entry cannot name a layout, so row creation stops with an
        // exception.
        if (layoutid == 0) {
            throw new IllegalStateException("Can't find layout id.");
        }

        if (convertView == null) {
            view = mLayoutInflater.inflate(layoutid, null, false);
            view.setTag(new ViewHolder(view, layoutid));
        } else {
            // The recycled row's tag holds the layout id it was built from. A mismatch, such as a
            // row from layout A offered for an entry of layout B, forces a new inflation instead
            // of reuse.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder.layoutid != layoutid) {
                view = mLayoutInflater.inflate(layoutid, null, false);
                view.setTag(new ViewHolder(view, layoutid));
            } else {
                view = holder.view;
            }
        }

        bindView(view, entry, position);
        return view;
    }

    private void bindView(View view, E entry, int position) {
        if (view instanceof Itemable) {
            Itemable itemable = (Itemable) view;
            itemable.populate(entry);
            itemable.setSelectionListener(mListener);
        }
    }

    /**
     * Pairs a row with its layout id so recycled rows can be matched to the entry's layout.
     */
    private static class ViewHolder {
        View view;
        int layoutid;

        public ViewHolder(View view, int layoutid) {
            this.view = view;
            this.layoutid = layoutid;
        }
    }
}
