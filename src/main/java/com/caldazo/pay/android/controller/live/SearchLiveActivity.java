/*
 * Searches live streams by name and lists the matches, and tapping a row opens that stream's watch
 * screen. initData puts the search text from the launching intent into the search box and runs the
 * first search. Later searches come only from the search view's search action. Each new search
 * cancels the previous request held in mSubscription, so only the newest reply fills the list, and
 * onDestroy cancels any pending request. After a request, the empty view is shown or hidden from
 * the adapter's row count.
 */
package com.caldazo.pay.android.controller.live;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveMsg;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.TextSearchView;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.databinding.ActivitySearchLiveBinding;
import com.caldazo.pay.android.databinding.RecyclerItemSearchLiveBinding;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchLiveActivity extends BaseDataBindingActivity<ActivitySearchLiveBinding> {

    /**
     * Rows from the latest search only, since each reply replaces the list.
     */
    private DataBindingRecyclerAdapter<LiveMsg> mAdapter;
    /**
     * The empty-state view, looked up in initData and toggled after each request.
     */
    private TextView textView;
    /**
     * The request in flight, kept so that a newer search or onDestroy can cancel it.
     */
    private Subscription mSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_live;
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        mAdapter = new DataBindingRecyclerAdapter<LiveMsg>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int position, int viewtype, final LiveMsg item) {
                RecyclerItemSearchLiveBinding binding = (RecyclerItemSearchLiveBinding) holder.getDataBinding();
                binding.setLiveMsg(item);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveWatchActivity.openLiveWatchActivity(SearchLiveActivity.this, item.getId());
                    }
                });
            }

            @Override
            public int getItemLayoutId(int position, LiveMsg item) {
                return R.layout.recycler_item_search_live;
            }
        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Rows are separated by 1dp transparent gaps.
        recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(1));

        // Only the search action starts a request; the tap and text-change callbacks are left
        // empty.
        mDataBinding.searchView.setOnSearchListener(new TextSearchView.OnSearchListener() {
            @Override
            public void onClickSearch(String text) {
                reqSelectLiveList(text);
            }

            @Override
            public void onEditTextClickSearch() {

            }

            @Override
            public void onTextChangeSearch(String text) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Looked up before the first request is made, so it is set by the time onFinally reads it.
        textView = (TextView) findViewById(R.id.empty_view);

        // Null if the activity was launched without the extra; the value is still put in the box
        // and sent as the name.
        String searchText = getIntent().getStringExtra("searchText");
        mDataBinding.searchView.setSearchText(searchText);
        reqSelectLiveList(searchText);
    }

    @BindClick(R.id.title_bar_left_view)
    public void onClickView(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.title_bar_left_view:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops any pending reply from reaching the adapter and views after the
        // activity is gone.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void reqSelectLiveList(String name) {
        String antchorTag = "";
        String selectType = "";
        // Cancelling the earlier search keeps a slow, older reply from overwriting newer results.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = RetrofitClient.getApiService().selectLiveList(antchorTag, selectType, name, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<LiveMsg>>() {
                    @Override
                    public void onSuccess(List<LiveMsg> liveMsgList) {
                        super.onSuccess(liveMsgList);
                        // Each search replaces the list rather than appending to it.
                        mAdapter.refresh(liveMsgList);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // The empty view shows when the adapter has no rows, for example after a
                        // search with no matches, and hides as soon as there is at least one.
                        if (mAdapter.getItemCount() > 0) {
                            textView.setVisibility(View.GONE);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
