/*
 * Shows adapter rows as a vertical stack of plain child views and rebuilds them whenever the
 * adapter calls back through the observer that setAdapter registers. While an adapter is set,
 * existing children are reused or hidden and never removed.
 */
package com.caldazo.pay.android.controller.trip.widget.emded;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.caldazo.pay.android.controller.trip.inerface.EmbedListAdapter;

public class EmbedListView extends LinearLayout{

    private BaseEmbedListAdapter adapter;
    private EmbedListAdapter.DataObserver observer = new EmbedListAdapter.DataObserver() {
        @Override
        public void notifyData() {
            refreshData();
        }
    };

    public EmbedListView(Context context) {
        super(context);
        initView();
    }

    public EmbedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmbedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Registering the observer draws nothing; rows appear only on the adapter's next
     * notifyDataSetChanged.
     */
    public void setAdapter(BaseEmbedListAdapter adapter){
        this.adapter = adapter;
        if(adapter != null){
            adapter.setObserver(observer);
        }
    }

    /**
     * Reuses children before inflating new ones. With 5 children and 3 items, rows 0 to 2 are
     * rebound and shown and rows 3 and 4 are set GONE. With 2 children and 5 items, both are
     * rebound and shown, then 3 new views are inflated, bound and appended.
     */
    private void refreshData(){
        if(adapter == null){
            removeAllViews();
            return;
        }

        int childNum = getChildCount();
        if(childNum >= adapter.getCount()){
            int dataCount = adapter.getCount();
            for(int pos = 0 ; pos < childNum ; pos ++){
                View child = getChildAt(pos);
                if(pos < dataCount){
                    child.setVisibility(VISIBLE);
                    adapter.bindData(child,adapter.getItem(pos));
                }else{
                    child.setVisibility(GONE);
                }

            }
        }else{
            for(int pos = 0 ; pos < childNum ; pos ++){
                View child = getChildAt(pos);
                child.setVisibility(VISIBLE);
                adapter.bindData(child,adapter.getItem(pos));
            }

            int dataCount = adapter.getCount();
            for(int pos = childNum; pos < dataCount; pos++){
                View child = adapter.getView(pos);
                adapter.bindData(child,adapter.getItem(pos));
                addView(child);
            }

        }
    }


}
