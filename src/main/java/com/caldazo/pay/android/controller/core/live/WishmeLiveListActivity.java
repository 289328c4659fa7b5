/*
 * Lists live broadcasts in one of three modes, picked from intent extras. A non-empty groupId
 * loads that group's lives. Otherwise the liveHistory flag loads the signed-in user's own history,
 * and without the flag liverId is used. setWidgets builds the adapter and list; initData and
 * pull-to-refresh both call refreshList, which picks the request. Each list request replaces the
 * adapter contents and toggles the empty view. Deletes and UPDATE_LIVE_HISTORY_LIST bus events
 * reload the whole list.
 */
package com.caldazo.pay.android.controller.core.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.WishmeLive;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragmentActivity;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.recyclerview.ItemSlideHelper;
import com.caldazo.pay.android.common.view.recyclerview.SimpleItemSlideCallback;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.chat.FriendInfoActivity;
import com.caldazo.pay.android.databinding.ActivityWishmeLiveListBinding;
import com.caldazo.pay.android.databinding.ItemWishmeLiveListBinding;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements RxEventAcceptor so onAcceptRxEvent can receive bus events; its annotation names the
 * one event type it handles.
 */
public class WishmeLiveListActivity extends BaseDataBindingFragmentActivity<ActivityWishmeLiveListBinding>
        implements RxEventAcceptor {
    /**
     * Created in setWidgets and filled only by the two list requests; refreshList must not run
     * before setWidgets, or these callbacks would reach a null adapter.
     */
    private DataBindingRecyclerAdapter<WishmeLive> mAdapter;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Read once here; the admin check in every delete click and the swipe decision below both
        // use this snapshot, so they reflect the login state at setup time.
        final MemberInfo memberInfo = LoginPreference.getUserInfo();
        mAdapter = new DataBindingRecyclerAdapter<WishmeLive>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int position, int type,
                    final WishmeLive item) {
                ItemWishmeLiveListBinding dataBinding = (ItemWishmeLiveListBinding) holder.getDataBinding();
                dataBinding.setWishmeLive(item);
                // Sizes the cover image as a square of the screen width on every bind; for
                // example, a 1080 px wide screen gives a 1080 x 1080 image.
                int screenWidth = DensityUtils.getScreenWidth();
                dataBinding.liveImageIv.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenWidth));
                // Tapping the row opens the single live screen for this item.
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WishmeLiveActivity.openWishmeLiveActivity(WishmeLiveListActivity.this, item);
                    }
                });
                // Delete goes to the super-role endpoint when isAdmin is "1" and to the ordinary
                // one otherwise; either way the list is reloaded only after the server confirms.
                holder.setOnViewClickListener(R.id.btn_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(memberInfo.isAdmin)) { // 超级管理员
                            reqDeleteLiveHistoryBySuperRole(item.getLiveId());
                        } else {
                            reqDeleteLiveHistory(item.getLiveId());
                        }
                    }
                });
                holder.setOnViewClickListener(R.id.red_head_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The customer id is passed as text, built by concatenating it onto an
                        // empty string.
                        FriendInfoActivity.toFriendInfoActivity(WishmeLiveListActivity.this, "" + item.getCustomerId(), false, 0);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, WishmeLive item) {
                return R.layout.item_wishme_live_list;
            }
        };
        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 个人直播历史或超级管理员才可以滑动删除
        if ("liveHistory".equals(getLiveHistory())
                || "1".equals(memberInfo.isAdmin)) {
            recyclerView.addOnItemTouchListener(new ItemSlideHelper(this, new SimpleItemSlideCallback(recyclerView)));
        }
        // Adds a transparent 10 dp gap between rows and, because of drawTop, above the first row
        // as well.
        recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawTop(true));
        recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh reruns refreshList, so it reloads in whichever mode the intent set.
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    /**
     * Loads one user's lives. Progress shows at the start and is hidden in onFinally along with
     * the refresh spinner, so both end whether the request succeeds or fails.
     */
    private void reqLiveList(String userId) {
        showProgress();
        RetrofitClient.getApiService().liveList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<WishmeLive>>() {
                    @Override
                    public void onSuccess(String msg, List<WishmeLive> wishmeLives) {
                        super.onSuccess(msg, wishmeLives);
                        // Replaces the whole list with the server's result rather than appending
                        // to it.
                        mAdapter.refresh(wishmeLives);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        mDataBinding.refreshLayout.finishRefreshing();
                        // The empty view follows the adapter, not the request result: a failure
                        // after an earlier load keeps the old rows and hides it, while a failure
                        // on the first load shows it.
                        if (mAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }

                    }
                });
    }

    /**
     * Same flow as reqLiveList but against the group endpoint; refreshList has already set isGroup
     * before this runs.
     */
    private void reqLiveGroupList(String groupId) {
        showProgress();
        RetrofitClient.getApiService().liveGroupList(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<WishmeLive>>() {
                    @Override
                    public void onSuccess(String msg, List<WishmeLive> wishmeLives) {
                        super.onSuccess(msg, wishmeLives);
                        mAdapter.refresh(wishmeLives);

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        mDataBinding.refreshLayout.finishRefreshing();
                        if (mAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }
                });
    }

    /**
     * Deletes one live as an ordinary user; on success it shows the server message and fetches the
     * list again instead of removing the row locally, so the view matches the server.
     */
    private void reqDeleteLiveHistory(String liveId) {
        showProgress();
        RetrofitClient.getApiService().deleteLiveHistory(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object o) {
                        super.onSuccess(msg, o);
                        OnlyToast.show(msg);
                        refreshList();

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();

                    }
                });
    }

    /**
     * Same as reqDeleteLiveHistory but calls the endpoint the delete click chooses for super
     * admins.
     */
    private void reqDeleteLiveHistoryBySuperRole(String liveId) {
        showProgress();
        RetrofitClient.getApiService().deleteLiveHistoryBySuperRole(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object o) {
                        super.onSuccess(msg, o);
                        OnlyToast.show(msg);
                        refreshList();

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();

                    }
                });
    }

    /**
     * For example, a screen opened through openGroupWishmeLiveListActivity loads the group list on
     * every later refresh too, because groupId stays in the intent.
     */
    public void refreshList() {
        if (!TextUtils.isEmpty(getGroupId())) {
            mDataBinding.setIsGroup(true);
            reqLiveGroupList(getGroupId());
        } else {
            mDataBinding.setIsGroup(false);
            reqLiveList(("liveHistory".equals(getLiveHistory())) ? LoginPreference.getCustomerId() : getLiverId());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        refreshList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wishme_live_list;
    }

    /**
     * Each opener sets exactly one extra, and that extra decides the mode refreshList uses.
     */
    public static void openWishmeLiveListActivity(Context context, String liverId) {
        Intent intent = new Intent(context, WishmeLiveListActivity.class);
        intent.putExtra("liverId", liverId);
        context.startActivity(intent);
    }

    public static void openGroupWishmeLiveListActivity(Context context, String groupId) {
        Intent intent = new Intent(context, WishmeLiveListActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * 不带参数 直播历史
     *
     * @param context
     */
    public static void openWishmeLiveListActivity(Context context) {
        Intent intent = new Intent(context, WishmeLiveListActivity.class);
        // The value must equal "liveHistory", because setWidgets and refreshList compare
        // getLiveHistory's result with that literal.
        intent.putExtra("liveHistory", "liveHistory");

        context.startActivity(intent);
    }

    /**
     * The three getters read the launching intent on each call and return null when their extra
     * was not set.
     */
    private String getLiverId() {
        return getIntent().getStringExtra("liverId");
    }

    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    private String getLiveHistory() {
        return getIntent().getStringExtra("liveHistory");
    }

    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View v) {
        if (v.getId() == R.id.title_bar_left_view) {
            finish();

        }

    }

    /**
     * Reloads in the current mode when another screen posts UPDATE_LIVE_HISTORY_LIST; other event
     * types are ignored.
     */
    @RxEventAccept(RxEventType.UPDATE_LIVE_HISTORY_LIST)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case UPDATE_LIVE_HISTORY_LIST:
                refreshList();
                break;
            default:
                break;
        }
    }
}
