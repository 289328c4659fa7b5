/*
 * Runs a single footer item whose Footer state is also its view type, so the state picks both the
 * layout and the holder. Binding a type 4 view starts a load. With an OnLoadMoreLisentner set, the
 * state moves to 1 and onLoadMore runs; without one, it moves to 2. Holders for types 3 and 7 run
 * the same load when tapped. Every change goes through setState, which posts to the RecyclerView
 * while it is computing layout. That RecyclerView is captured at the first holder creation.
 */
package com.caldazo.pay.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.preference.I18nPreference;

public class LodingFooterViewModel extends ViewModle<Footer> {
    /**
     * The one Footer item, made in the constructor and changed in place by setState.
     */
    private Footer footer;
    /**
     * Null until the first onCreateViewHolder, so postSetState works only once a holder exists.
     */
    private RecyclerView recyclerView;
    private OnLoadMoreLisentner onLoadMoreLisentner;

    public LodingFooterViewModel() {
        footer = new Footer();
        setData(footer);

    }

    /**
     * Example: setState(3) outside a layout pass stores 3 and notifies item 0. getItemViewType
     * then returns 3, which shows the error layout with an ErrorViewHolder.
     */
    public void setState(int state) {
        // state 5 is stored as 4 without refreshing the item
        if (state == 5) {
            footer.setState(4);
        } else if (recyclerView != null && recyclerView.isComputingLayout()) {
            // Called from a bind (load more on an empty list): the change waits for the layout.
            postSetState(state);
        } else {
            footer.setState(state);
            notifyItemChanged(0);
        }
    }


    @Override
    public BaseViewHolder<Footer> onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (recyclerView == null) {
            // Treats the parent as the RecyclerView, and only the first one seen is kept.
            recyclerView = (RecyclerView) parent;
        }

        View view = getItemView(parent, viewType);
        switch (viewType) {
            case 1: {
                return new LodingViewHolder(view);
            }
            case 3:
            case 7:
                return new ErrorViewHolder(view);

        }

        return new BaseViewHolder<Footer>(view) {
            @Override
            protected void onBindData(Footer footer, int position, int itemCount) {
                // Only type 4 starts a load. Every other type reaching this holder, including 0
                // for a null item, gets the text from onBindOtherTypeData.
                if (viewType != 4) {
                    onBindOtherTypeData(this, viewType, footer, position, itemCount);
                } else {
                    loadData();
                }

            }
        };

    }

    /**
     * Subclasses can override this for the types that fall to the anonymous holder. The default
     * sets R.id.text from I18nPreference.
     */
    protected void onBindOtherTypeData(BaseViewHolder baseViewHolder, int viewType, Footer footer, int positio, int itemCount) {
        baseViewHolder.setText(R.id.text, I18nPreference.getText("2773", "\u6ca1\u6709\u66f4\u591a\u6570\u636e"));
    }

    @Override
    public int getItemViewType(int position) {
        // A missing item maps to type 0, which uses the default nomoredata layout.
        if (getItem(position) == null) return 0;
        return getItem(position).getState();
    }


    /**
     * Called during a bind or a click. It posts the new state (2 with no listener, otherwise 1)
     * before onLoadMore runs.
     */
    private void loadData() {
        if (onLoadMoreLisentner == null) {

            postSetState(2);
        } else {
            postSetState(1);
            onLoadMoreLisentner.onLoadMore();
        }
    }

    private void postSetState(final int state) {
        // The Runnable runs after the current pass. setState then checks isComputingLayout again
        // and may post once more.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                setState(state);
            }
        });


    }

    public void setOnLoadMoreLisentner(OnLoadMoreLisentner onLoadMoreLisentner) {
        this.onLoadMoreLisentner = onLoadMoreLisentner;
    }


    @Override
    public int getLayoutId(int viewType) {
        // Types 4 and 5 share one layout, and unknown types such as 0 fall back to the nomoredata
        // layout.
        switch (viewType) {
            case 1:
                return R.layout.rv_item_footer_loading;
            case 2:
                return R.layout.rv_item_footer_nomoredata;
            case 3:
                return R.layout.rv_item_footer_error;
            case 4:
            case 5:
                return R.layout.rv_item_footer_normal;
            case 7:
                return R.layout.rv_item_footer_click_more;
            default:
                return R.layout.rv_item_footer_nomoredata;
        }

    }

    @Override
    public int getSpanCount() {
        return 1;
    }


    private class LodingViewHolder extends BaseViewHolder<Footer> {

        public LodingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBindData(Footer data, int position, int itemCount) {
            setText(R.id.loading_tv, I18nPreference.getText("2774", "\u6b63\u5728\u52a0\u8f7d\u4e2d..."));
        }
    }

    private class ErrorViewHolder extends BaseViewHolder<Footer> {

        public ErrorViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBindData(Footer data, int position, int itemCount) {
            setText(R.id.loading_text, I18nPreference.getText("2892", "\u70b9\u51fb\u91cd\u65b0\u52a0\u8f7d"));

            // Tapping retries through the same load path that a type 4 bind uses.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();

                }
            });

        }
    }


}
