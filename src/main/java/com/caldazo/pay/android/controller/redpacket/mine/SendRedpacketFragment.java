/*
 * Shows the current customer's sendable red packets. setWidgets builds two vertical lists on
 * data-binding adapters, one for red packet rows and one for per-currency balance rows, and then
 * issues a single request. The response fills both adapters and the member summary bound to the
 * layout. On failure the server message is toasted and the adapters are left unchanged.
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
import com.caldazo.pay.android.databinding.FragmentSendRedpacketBinding;
import com.caldazo.pay.android.databinding.ItemRedpacketBalanceBinding;
import com.caldazo.pay.android.databinding.ItemSelRedPacketDetailBinding;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfoDetail;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendRedpacketFragment extends BaseDataBindingFragment<FragmentSendRedpacketBinding> {

    /**
     * Adapter for the red packet rows. Each row binds its item position, the item itself and a
     * flag that turns on the packet type label.
     */
    private DataBindingRecyclerAdapter<RedPacketInfo> mAdapter;
    /**
     * Adapter for the balance rows. It holds the same RedPacketInfo type but binds each item as a
     * balance.
     */
    private DataBindingRecyclerAdapter<RedPacketInfo> mAdapterBalance;
    /**
     * Member summary bound to the layout. It starts as an empty object and is replaced by the
     * member from the response.
     */
    private RedPacketInfo redPacketInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_redpacket;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        mAdapter = new DataBindingRecyclerAdapter<RedPacketInfo>() {
            @Override
            public void convertView(DataBindingViewHolder viewHolder, int position, int itemPosition, RedPacketInfo item) {
                ItemSelRedPacketDetailBinding binding = (ItemSelRedPacketDetailBinding) viewHolder.getDataBinding();
                binding.setPosition(itemPosition);
                binding.setRedpackt(item);
                binding.setIsShowType(true);//是否显示红包类型
                viewHolder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            @Override
            public int getItemLayoutId(int position, RedPacketInfo item) {
                return R.layout.item_sel_red_packet_detail;
            }
        };

        // Balance rows bind only position and item and set no click handling.
        mAdapterBalance = new DataBindingRecyclerAdapter<RedPacketInfo>() {
            @Override
            public void convertView(DataBindingViewHolder viewHolder, int position, int itemPosition, RedPacketInfo item) {
                ItemRedpacketBalanceBinding binding = (ItemRedpacketBalanceBinding) viewHolder.getDataBinding();
                binding.setPosition(itemPosition);
                binding.setBalance(item);
            }

            @Override
            public int getItemLayoutId(int position, RedPacketInfo item) {
                return R.layout.item_redpacket_balance;
            }
        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // The colour is fully transparent, so this decoration only adds a 10dp gap above each red
        // packet row.
        recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawTop(true));


        RecyclerView recyclerViewBalance = mDataBinding.recyclerViewBalance;
        recyclerViewBalance.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewBalance.setAdapter(mAdapterBalance);
        // Same transparent decoration as the packet list, but it leaves only a 1dp gap between
        // balance rows.
        recyclerViewBalance.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(1).drawTop(true));


        // Set before the request so the field holds an object even if the request fails.
        redPacketInfo = new RedPacketInfo();

        // Called last so that both adapters and both lists exist before the response can refresh
        // them.
        reqSelectRedPacketListByCustomerId();

    }

    /**
     * [查询可发送红包的金额信息]
     */
    private void reqSelectRedPacketListByCustomerId() {
        // The call runs on the IO scheduler and the result is delivered on the main thread,
        // because the callbacks touch adapters and the binding.
        RetrofitClient.getApiService().selectRedPacketListByCustomerId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPacketInfoDetail>() {
                    @Override
                    public void onSuccess(RedPacketInfoDetail data) {
                        super.onSuccess(data);
                        // The response carries three parts: list feeds the packet rows, listCount
                        // feeds the balance rows, and member feeds the layout binding.
                        mAdapter.refresh(data.getList());
                        mAdapterBalance.refresh(data.getListCount());
                        redPacketInfo = data.getMember();
                        mDataBinding.setRedPacketInfo(redPacketInfo);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure only shows the server message; neither adapter nor the binding
                        // is touched here.
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }


}
