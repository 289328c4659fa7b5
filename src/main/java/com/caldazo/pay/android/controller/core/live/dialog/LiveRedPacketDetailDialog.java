/*
 * Shows a centered dialog with a sender's avatar and nickname, taken from a LiveMessage, above a
 * list of RedPacketInfo rows for one red packet. The constructor first builds the view and the
 * adapter. It then fills the header and starts a background request using the message's red packet
 * id. When that request succeeds, the callback runs on the main thread and refreshes the adapter
 * with the returned list. The cancel_iv view dismisses the dialog.
 */
package com.caldazo.pay.android.controller.core.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;
import com.caldazo.pay.android.databinding.DialogLiveRedPacketDetailBinding;
import com.caldazo.pay.android.databinding.RecyclerItemRedPacketUserListBinding;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfoDetail;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveRedPacketDetailDialog extends Dialog implements ClickBinder {

    private DialogLiveRedPacketDetailBinding mDataBinding;
    /**
     * Created in init() before initData() starts the request, so the success callback always has
     * an adapter to refresh.
     */
    private DataBindingRecyclerAdapter<RedPacketInfo> mAdapter;

    public LiveRedPacketDetailDialog(@NonNull Context context, LiveMessage liveMessage) {
        super(context);
        // Requested before init() calls setContentView, because window features can't be changed
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
        initData(liveMessage);
    }

    private void init() {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_live_red_packet_detail, null, false);
        // ClickUtils.invokeClick receives this dialog as the ClickBinder together with the
        // binding; onClickView handles the cancel_iv id named in its @BindClick annotation.
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
        Window window = getWindow();
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Every row uses the same layout, so the view type and data are ignored when choosing it;
        // convertView only hands the row's RedPacketInfo to its binding.
        mAdapter = new DataBindingRecyclerAdapter<RedPacketInfo>() {
            @Override
            public int getItemLayoutId(int viewType, RedPacketInfo data) {
                return R.layout.recycler_item_red_packet_user_list;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int position, int viewType, RedPacketInfo redPacketInfo) {
                RecyclerItemRedPacketUserListBinding dataBinding = (RecyclerItemRedPacketUserListBinding) holder.getDataBinding();
                dataBinding.setInfo(redPacketInfo);
            }
        };
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.recyclerView.setAdapter(mAdapter);
    }

    private void initData(LiveMessage liveMessage) {
        mDataBinding.setAvatar(liveMessage.getAvatar());
        mDataBinding.setNickName(liveMessage.getNickname());
        // The list is fetched with the red packet id carried by the message.
        reqSelectRedPacketListByCustomerId(liveMessage.getRedPacketId());
    }

    @BindClick(R.id.cancel_iv)
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.cancel_iv:
                dismiss();
                break;
        }
    }

    private void reqSelectRedPacketListByCustomerId(String redPacketId) {
        // The call runs on an io thread and its callbacks run on the main thread, so the adapter
        // is only touched from the UI thread; only success is overridden, so on failure the list
        // stays as it was, apart from whatever SimpleSubscriber does itself.
        RetrofitClient.getApiService().selectRedPacketListByRedPacketId(redPacketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPacketInfoDetail>() {
                    @Override
                    public void onSuccess(RedPacketInfoDetail redPacketInfoDetail) {
                        super.onSuccess(redPacketInfoDetail);
                        mAdapter.refresh(redPacketInfoDetail.getList());
                    }
                });
    }
}
