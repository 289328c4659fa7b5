/*
 * Lists the red packets grabbed by the current customer in one recycler view, puts a second list
 * from the same response in another, and binds the response's member record to the layout. The
 * base-class hooks split the setup: setActivityAttributes makes the status bar translucent,
 * setWidgets builds both adapters and recycler views, and initData fires the single request. That
 * request refreshes both adapters and binds the member. The subscription is kept in a field so
 * onDestroy can cancel it.
 */
package com.caldazo.pay.android.controller.redpacket;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.ActivitySelRedPacketDetailBinding;
import com.caldazo.pay.android.databinding.ItemRedpacketBalanceBinding;
import com.caldazo.pay.android.databinding.ItemSelRedPacketDetailBinding;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfoDetail;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelRedPacketDetailActivity extends BaseDataBindingActivity<ActivitySelRedPacketDetailBinding> {

    /**
     * Rows of the response's getList, each drawn with item_sel_red_packet_detail.
     */
    private DataBindingRecyclerAdapter<RedPacketInfo> mAdapter;
    /**
     * Rows of the response's getListCount, each drawn with item_redpacket_balance.
     */
    private DataBindingRecyclerAdapter<RedPacketInfo> mAdapterBalance;

    /**
     * Set to an empty RedPacketInfo in setWidgets and replaced by the response's member on
     * success.
     */
    private RedPacketInfo redPacketInfo;

    /**
     * The only request this screen tracks; onDestroy unsubscribes it.
     */
    private Subscription mSubscription;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        mAdapter = new DataBindingRecyclerAdapter<RedPacketInfo>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int position, int adapterPosition, RedPacketInfo redpackt) {
                ItemSelRedPacketDetailBinding db = (ItemSelRedPacketDetailBinding) holder.getDataBinding();
                db.setPosition(adapterPosition);
                db.setRedpackt(redpackt);
                // Nickname display is switched on for every row of this list.
                db.setIsShowNickName(true);
            }

            @Override
            public int getItemLayoutId(int position, RedPacketInfo item) {
                return R.layout.item_sel_red_packet_detail;
            }
        };

        mAdapterBalance = new DataBindingRecyclerAdapter<RedPacketInfo>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int position, int adapterPosition, RedPacketInfo balance) {
                ItemRedpacketBalanceBinding db = (ItemRedpacketBalanceBinding) holder.getDataBinding();
                db.setPosition(adapterPosition);
                db.setBalance(balance);
            }

            @Override
            public int getItemLayoutId(int position, RedPacketInfo item) {
                return R.layout.item_redpacket_balance;
            }
        };

        RecyclerView recyclerViewDetail = mDataBinding.recyclerViewDetail;
        recyclerViewDetail.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDetail.setAdapter(mAdapter);
        // A transparent 5dp decoration drawn at the top of each item only adds spacing; the
        // balance list below uses 2dp.
        recyclerViewDetail.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(5).drawTop(true));

        RecyclerView recyclerViewBalance = mDataBinding.recyclerViewBalance;
        recyclerViewBalance.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBalance.setAdapter(mAdapterBalance);
        recyclerViewBalance.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(2).drawTop(true));
        // Keeps the field non-null before the response arrives.
        redPacketInfo = new RedPacketInfo();
    }

    @Override
    protected void initData() {
        super.initData();
        reqSelectGrabRedPacketListByCustomerId();
    }

    private void reqSelectGrabRedPacketListByCustomerId() {
        showProgress();
        // The returned Subscription is kept so the callback can be cancelled when the activity is
        // destroyed.
        mSubscription = RetrofitClient.getApiService()
                .selectGrabRedPacketListByCustomerId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPacketInfoDetail>() {

                    @Override
                    public void onSuccess(final RedPacketInfoDetail redPacketInfoDetail) {
                        super.onSuccess(redPacketInfoDetail);

                        // Both adapters are refreshed from the same response, so the two lists
                        // always come from one fetch.
                        mAdapter.refresh(redPacketInfoDetail.getList());
                        mAdapterBalance.refresh(redPacketInfoDetail.getListCount());
                        redPacketInfo = redPacketInfoDetail.getMember();
                        // The layout reads the member through its redPacketInfo binding variable.
                        mDataBinding.setRedPacketInfo(redPacketInfo);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // On failure neither adapter is refreshed, so the lists keep their earlier
                        // content, which is empty on first load.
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
     * The BindClick annotation links the title bar's left view to this method, which closes the
     * screen.
     */
    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_view://返回
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops the callback from touching the adapters and
        // binding of a destroyed activity. The check skips the call when the request never started
        // or has already been unsubscribed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sel_red_packet_detail;
    }
}
