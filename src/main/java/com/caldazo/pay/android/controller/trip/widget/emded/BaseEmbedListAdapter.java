/*
 * Supplies an EmbedListView with its rows. It holds the item list, inflates one layout per row,
 * fills rows that implement Itemable, and relays their selection changes to a single outer
 * listener. Callers set the layout id, the data and the selection listener, then call
 * notifyDataSetChanged. That call reaches the view only through the observer the view registered
 * with setObserver.
 */
package com.caldazo.pay.android.controller.trip.widget.emded;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.caldazo.pay.android.controller.trip.entity.Entry;
import com.caldazo.pay.android.controller.trip.inerface.EmbedListAdapter;
import com.caldazo.pay.android.controller.trip.inerface.Itemable;
import com.caldazo.pay.android.controller.trip.inerface.SelectionListener;

import java.util.ArrayList;

public class BaseEmbedListAdapter<T extends Entry> implements EmbedListAdapter<T>{

    private EmbedListAdapter.DataObserver observer;
    private ArrayList<T> list = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private int layoutId;
    private SelectionListener<Entry> mCallbackListener;

    public void setObserver(EmbedListAdapter.DataObserver observer){
        this.observer = observer;
    }

    /**
     * Every bound row gets this one relay instead of the outer listener. A listener set later with
     * setSelectionListener therefore also reaches rows bound earlier, and with no outer listener
     * set, selection changes are dropped.
     */
    protected SelectionListener<Entry> mListener = new SelectionListener<Entry>() {
        @Override
        public void onSelectionChanged(Entry item, boolean selected) {
            if (mCallbackListener != null) {
                mCallbackListener.onSelectionChanged(item, selected);
            }
        }
    };


    public void setSelectionListener(SelectionListener<Entry> listener) {
        mCallbackListener = listener;
    }

    public BaseEmbedListAdapter(Context context){
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null argument empties the current list; otherwise the caller's list object itself is kept,
     * so later edits to it show on the next refresh. Neither path notifies the view, so callers
     * must follow with notifyDataSetChanged.
     */
    public void setData(ArrayList<T> data){
        if(data == null){
            list.clear();
        }else{
            list = data;
        }
    }

    @Override
    public View getView(int position) {
        // Inflates whatever layoutId was last set, so setLayoutId must be called before any row is
        // needed; the position argument is not used.
        return mLayoutInflater.inflate(layoutId,null,false);
    }

    @Override
    public void bindData(View view,T info) {
        // Views that do not implement Itemable are left untouched.
        if(view instanceof Itemable){
            Itemable itemable = (Itemable) view;
            itemable.populate(info);
            itemable.setSelectionListener(mListener);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void notifyDataSetChanged() {
        if(observer != null){
            observer.notifyData();
        }
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }
}
