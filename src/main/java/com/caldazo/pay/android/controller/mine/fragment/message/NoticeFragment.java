/*
 * Lists all announcements and opens a detail screen when a row is tapped. initData builds the
 * adapter, decoration and pull-to-refresh; setWidgets then starts the first fetch. Both the first
 * load and pulls go through refreshList into one request that replaces the adapter contents, with
 * no filtering. After each request the progress and refresh indicators are cleared and the
 * empty-state flag is set from the row count.
 */
package com.caldazo.pay.android.controller.mine.fragment.message;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.message.NoticeMessage;
import com.caldazo.pay.android.common.component.BaseDataBindingSupportFragment;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.mine.NoticeDescActivity;
import com.caldazo.pay.android.databinding.FragmentMsgNoticeBinding;
import com.caldazo.pay.android.databinding.RecyclerItemNoticeMessageBinding;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeFragment extends BaseDataBindingSupportFragment<FragmentMsgNoticeBinding> {

    /**
     * Filled only by reqGetAllAnnouncementEntityList; its item count decides the empty-state flag.
     */
    private DataBindingRecyclerAdapter<NoticeMessage> mNoticeAdapter;
    private CommonItemDecoration mCommonItemDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_notice;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        refreshList();
    }

    @Override
    protected void initData() {
        super.initData();
        mNoticeAdapter = new DataBindingRecyclerAdapter<NoticeMessage>() {
            @Override
            public int getItemLayoutId(int viewType, NoticeMessage bean) {
                return R.layout.recycler_item_notice_message;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int viewType,
                                    int position, final NoticeMessage item) {
                ((RecyclerItemNoticeMessageBinding) holder.getDataBinding()).setMessage(item);
                // A tap anywhere on a row passes that row's NoticeMessage to NoticeDescActivity.
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NoticeDescActivity.openNoticeDescActivity(getActivity(), item);
                    }
                });
            }
        };
        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommonItemDecoration = new CommonItemDecoration()
                .color(Color.TRANSPARENT)
                .dpSize(1);
        recyclerView.addItemDecoration(mCommonItemDecoration);
        recyclerView.setAdapter(mNoticeAdapter);
        // Pull-to-refresh reloads everything. onLoadMore only delegates to the base listener, so
        // no further pages are fetched.
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                super.onRefresh(layout);
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                super.onLoadMore(layout);
            }
        });
    }

    private void refreshList() {
        reqGetAllAnnouncementEntityList();
    }

    private void reqGetAllAnnouncementEntityList() {
        // Paired with dismissProgress in onFinally.
        showProgress();
        RetrofitClient.getApiService()
                .getAllAnnouncementEntityList()
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<NoticeMessage>>() {
                    @Override
                    public void onSuccess(String msg, List<NoticeMessage> noticeMessageList) {
                        super.onSuccess(msg, noticeMessageList);
                        // The server list replaces the current rows whole. An empty list leaves
                        // zero rows.
                        mNoticeAdapter.refresh(noticeMessageList);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        mDataBinding.refreshLayout.finishRefreshing();
                        // Runs after success or failure. After a failure the count still comes
                        // from the previous rows, so isShow reflects the old list.
                        if (mNoticeAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the exact decoration instance added in initData; the null check covers a view
        // torn down before initData created it.
        if (mCommonItemDecoration != null) {
            mDataBinding.recyclerView.removeItemDecoration(mCommonItemDecoration);
        }
    }

}
