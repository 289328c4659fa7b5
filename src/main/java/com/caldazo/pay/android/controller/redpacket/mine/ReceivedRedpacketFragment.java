/*
 * Lists the red packets the current user has grabbed, plus a separate list of balance rows, from
 * one selectGrabRedPacketListByCustomerId request sent from setWidgets. The response's list goes
 * to mAdapter, listCount to mAdapterBalance, and member to the binding's redPacketInfo variable
 * for the header. On failure a toast is shown and the lists keep what they had.
 */
package com.caldazo.pay.android.controller.redpacket.mine;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.FragmentReceivedRedpacketBinding;
import com.caldazo.pay.android.databinding.ItemRedpacketBalanceBinding;
import com.caldazo.pay.android.databinding.ItemSelRedPacketDetailBinding;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfoDetail;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceivedRedpacketFragment extends BaseDataBindingFragment<FragmentReceivedRedpacketBinding> {

    /**
     * Rows of grabbed packets, filled from the response's list.
     */
    private DataBindingRecyclerAdapter<RedPacketInfo> mAdapter;
    /**
     * Balance rows, filled from the response's listCount.
     */
    private DataBindingRecyclerAdapter<RedPacketInfo> mAdapterBalance;
    /**
     * Mirrors the member object last handed to the binding.
     */
    private RedPacketInfo redPacketInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_received_redpacket;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mAdapter = new DataBindingRecyclerAdapter<RedPacketInfo>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, RedPacketInfo data) {
                ItemSelRedPacketDetailBinding binding = (ItemSelRedPacketDetailBinding) holder.getDataBinding();
                binding.setPosition(position);
                binding.setRedpackt(data);
                // Turns on the row layout's isShowNickName variable for every row.
                binding.setIsShowNickName(true);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, RedPacketInfo redPacketInfo) {
                return R.layout.item_sel_red_packet_detail;
            }
        };

        mAdapterBalance = new DataBindingRecyclerAdapter<RedPacketInfo>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, RedPacketInfo data) {
                ItemRedpacketBalanceBinding binding = (ItemRedpacketBalanceBinding) holder.getDataBinding();
                binding.setPosition(position);
                binding.setBalance(data);
            }

            @Override
            public int getItemLayoutId(int viewType, RedPacketInfo redPacketInfo) {
                return R.layout.item_redpacket_balance;
            }
        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // 10dp of transparent spacing between grab rows, and 2dp below for balance rows.
        recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawTop(true));


        //余额
        RecyclerView recyclerViewBalance = mDataBinding.recyclerViewBalance;
        recyclerViewBalance.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewBalance.setAdapter(mAdapterBalance);
        recyclerViewBalance.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(2).drawTop(true));

        // Keeps the field non-null until a response replaces it, but it is not bound here.
        redPacketInfo = new RedPacketInfo();
        // The request goes out each time setWidgets runs, with no paging.
        reqSelectGrabRedPacketListByCustomerId();
    }

    private void reqSelectGrabRedPacketListByCustomerId() {
        RetrofitClient.getApiService().selectGrabRedPacketListByCustomerId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPacketInfoDetail>() {
                    @Override
                    public void onSuccess(RedPacketInfoDetail redPacketInfoDetail) {
                        super.onSuccess(redPacketInfoDetail);
                        // Both lists and the header come from the same response, so they refresh
                        // together.
                        mAdapter.refresh(redPacketInfoDetail.getList());
                        mAdapterBalance.refresh(redPacketInfoDetail.getListCount());
                        redPacketInfo = redPacketInfoDetail.getMember();
                        // Setting the binding variable updates the header views bound to it.
                        mDataBinding.setRedPacketInfo(redPacketInfo);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // Only a toast is shown, and no retry is made.
                        OnlyToast.show(message);
                    }
                });
    }
}
