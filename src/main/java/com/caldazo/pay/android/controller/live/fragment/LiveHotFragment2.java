/*
 * Shows a vertical list of live streams for one category, plus two child fragments: a
 * recommendation panel and a playback panel. The category comes from the "dictValue" argument.
 * refreshList reads it, and reqSelectLiveListUnifiedHot loads the streams into mAdapter. That
 * reload runs from initData, onResume, pull-to-refresh and after an admin closes a stream. Tapping
 * a row opens the watch screen when the login check passes, and admins can long-press a row to
 * confirm and shut that stream down. mAdapter and the refresh listener are only assigned in
 * setWidgets, so the list requests need setWidgets to have run first.
 */
package com.caldazo.pay.android.controller.live.fragment;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveMsg;
import com.caldazo.pay.android.common.click.ClickChecker;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.databinding.FragmentLiveHotBinding;
import com.caldazo.pay.android.databinding.RecyclerItemLiveHotBinding;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveHotFragment2 extends BaseDataBindingFragment<FragmentLiveHotBinding> {

    /**
     * Created in setWidgets; each successful list request replaces its whole contents through
     * refresh.
     */
    private DataBindingRecyclerAdapter<LiveMsg> mAdapter;
    /**
     * The 10 dp gray_06 divider that setWidgets adds between rows.
     */
    private CommonItemDecoration mCommon;

    @Override
    protected void initData() {
        super.initData();
        refreshList();
        showFragment();
    }

    /**
     * Puts a new RecommendFragment2 with isDetail set to false into layout_recommend; replace
     * drops any fragment already in that container, so repeated calls leave only one there.
     */
    private void showFragment(){
        FragmentTransaction fTransaction = getChildFragmentManager().beginTransaction();
        RecommendFragment2 fragment = new RecommendFragment2();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDetail",false);
        fragment.setArguments(bundle);
        fTransaction.replace(R.id.layout_recommend, fragment);
        fTransaction.commit();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mAdapter = new DataBindingRecyclerAdapter<LiveMsg>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int position, int viewType, final LiveMsg item) {
                RecyclerItemLiveHotBinding dataBinding = (RecyclerItemLiveHotBinding) holder.getDataBinding();
                dataBinding.setLiveMsg(item);

                // Makes the cover image a square of the screen width: a 1080 px wide screen gives
                // 1080 x 1080. A new params object has no rules or margins, so any set for this
                // view in the item layout are replaced.
                int screenWidth = DensityUtils.getScreenWidth();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
                dataBinding.liveImageIv.setLayoutParams(layoutParams);

                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The watch screen opens only when ClickChecker.checkLogin returns true;
                        // the stream id comes from the item bound to this holder.
                        if (ClickChecker.checkLogin(getActivity())) {
                            LiveWatchActivity.openLiveWatchActivity(getActivity(), item.getId());
                        }
                    }
                });

                // The admin flag is read from the stored user info on every bind and compared with
                // the string "1".
                if ("1".equals(LoginPreference.getUserInfo().isAdmin)) {
                    holder.setOnItemLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // Nothing is sent until the user confirms; the stream id and its
                            // customer id go to the shut-down request.
                            new ConfirmCancelDialog(getActivity()).msgI18nCode("2716").confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                                @Override
                                public void onConfirm(ConfirmCancelDialog dialog) {
                                    reqLiveShutDownSuper(item.getId(), item.getCustomerId());
                                }
                            }).show();
                            // Returning true consumes the long press, so it is not also delivered
                            // as a click.
                            return true;
                        }
                    });
                } else {
                    // Holders are reused, so clearing the listener stops a long-press action bound
                    // earlier for an admin from carrying over to this row.
                    holder.setOnItemLongClickListener(null);
                }
            }

            @Override
            public int getItemLayoutId(int position, LiveMsg liveMsg) {
                return R.layout.recycler_item_live_hot;
            }
        };

        RecyclerView mRecyclerView = mDataBinding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mCommon = new CommonItemDecoration().color(getResources().getColor(R.color.gray_06)).dpSize(10);
        mRecyclerView.addItemDecoration(mCommon);
        mRecyclerView.setAdapter(mAdapter);

        mDataBinding.refreshLayout.setOnRefreshListener(
                new RefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // A pull swaps in a new playback fragment and reloads the list; the pull
                        // indicator is ended in the list request's onFinally.
                        super.onRefresh(refreshLayout);
                        replacePlayback();
                        refreshList(); // 刷新列表
                    }

                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // Only the base behaviour runs; no further pages are loaded here.
                        super.onLoadMore(refreshLayout);
                    }
                }
        );

    }



    /**
     * Admin shut-down of a stream: progress is shown when the subscription starts and hidden in
     * onFinally, and on success the server message is toasted and the list is reloaded.
     */
    private void reqLiveShutDownSuper(String liveId, String customerId){
        RetrofitClient.getApiService().liveShutDownSuper(liveId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String message, Object o) {
                        super.onSuccess(message, o);
                        OnlyToast.show(message);
                        refreshList();  // 关闭直播后刷新列表
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    private void refreshList() {
        // Requires arguments to have been set on the fragment; the "dictValue" string is passed on
        // as is, null if the key is absent.
        Bundle bundle = getArguments();
        String dictValue = bundle.getString("dictValue");
        reqSelectLiveListUnifiedHot(dictValue);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume swaps in a new playback fragment and reloads the list, so returning to the
        // screen fetches fresh data.
        replacePlayback();
        refreshList();
    }

    /**
     * 回看直播
     */
    private void replacePlayback(){
        // Each call commits a brand-new PlaybackFragment2 into play_back_layout, replacing the
        // previous one along with its state.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.play_back_layout, new PlaybackFragment2())
                .commit();
    }

    private void reqSelectLiveListUnifiedHot(String dictValue) {
        // Progress is shown before subscribing, so it appears at once, and it is hidden again in
        // onFinally.
        showProgress();
        // The arguments 1 and "" are fixed, and delay holds the emitted list back by one second
        // before onSuccess runs on the main thread.
        RetrofitClient.getApiService().selectLiveListUnifiedHot(dictValue, 1, "")
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<LiveMsg>>() {
                    @Override
                    public void onSuccess(List<LiveMsg> liveMsgList) {
                        super.onSuccess(liveMsgList);
                        // The response replaces all rows at once.
                        mAdapter.refresh(liveMsgList);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Failure adds nothing to the base handling, so the previous rows stay on
                        // screen.
                        super.onFail(code, message);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // Ends the pull-to-refresh state for pull-triggered reloads and for the
                        // other callers alike.
                        mDataBinding.refreshLayout.finishRefreshing();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_hot;
    }

}
