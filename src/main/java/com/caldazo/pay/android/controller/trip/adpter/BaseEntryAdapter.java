/*
 * Backs a list view with Entry items, where each item chooses its own row layout through
 * getLayoutId. getView inflates a row or reuses one for that layout id. It then binds the entry to
 * any row that implements Itemable and gives the row a shared relay listener. The relay forwards
 * selection changes to whatever callback setmCallbackListener holds when the event fires.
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

public class BaseEntryAdapter<E extends Entry> extends BaseAdapter {

    private List<E> mObjects = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private SelectionListener<Entry> mCallbackListener;

    /**
     * Every bound row gets this relay. It reads mCallbackListener at each event, so a callback set
     * after rows were bound still receives their changes. With no callback set, the event is
     * dropped.
     */
    protected SelectionListener<Entry> mListener = new SelectionListener<Entry>() {
        @Override
        public void onSelectionChanged(Entry entry, boolean selected) {
            if (mCallbackListener != null) {
                mCallbackListener.onSelectionChanged(entry, selected);
            }
        }
    };

    public BaseEntryAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A non-empty list is appended after the current items, so two calls with 3 items each give 6
     * rows. Null or an empty list empties the adapter. Nothing here notifies observers, so a
     * refresh has to follow.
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
     * Out-of-range positions, and any position when the adapter is empty, yield null instead of
     * throwing.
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

        // An entry whose layout id is 0 has no row layout to inflate, so it fails here.
        if (layoutid == 0) {
            throw new IllegalStateException("Can't find layout id.");
        }

        if (convertView == null) {
            view = mLayoutInflater.inflate(layoutid, null, false);
            view.setTag(new ViewHolder(view, layoutid));
        } else {
            // A recycled row carries the ViewHolder set when it was inflated. A row built for a
            // different layout id is not reused: a recycled id-A row asked to show an id-B entry
            // causes a fresh inflation.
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
     * Records which layout a row was inflated from, so getView can tell whether a recycled row
     * fits the current entry.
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
