/*
 * Shows one red packet from the intent as a header with avatar, name, remark and amount, and lists
 * its grabs below. initView picks the path from the packet type and the "groupType" extra: load
 * the packet by id, grab it first through saveGrabRedPacket, or show the passed packet and then
 * load it. Each load chains a detail request into a list request, and the list result rewrites the
 * count and amount line and may set status. When this page did the grab, grabbedRedPacketInfo
 * holds the packet until the detail or list request ends, and then sendGrabMsgIfPending sends one
 * chat message with it through EMClient.
 */
package com.caldazo.pay.android.controller.redpacket.group;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.RedPacketCenter;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.redpacket.SelRedPacketDetailActivity;
import com.caldazo.pay.android.databinding.ActivityGroupRedPagketDetailBinding;
import com.caldazo.pay.android.databinding.ItemGroupRedPacketDetailBinding;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfoDetail;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.ImageUtils;
import com.caldazo.pay.android.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.io.Serializable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 群红包详情页面
 */

public class GroupRedPacketDetailActivity extends BaseDataBindingActivity<ActivityGroupRedPagketDetailBinding> {

    /**
     * Holds the grab rows; it is filled only by the list request's refresh.
     */
    private DataBindingRecyclerAdapter<RedPacketInfo> mAdapter;
    private ImageView send_red_head_iv;
    private TextView send_red_name_tv;
    private TextView send_red_remark_tv;
    private TextView send_red_money_tv;
    private TextView red_number_money_tv;
    /**
     * sumMoney, sumNumber and currency are copied from the detail response and read by the list
     * callback. That callback only runs after a detail success, so they are set by then.
     */
    private String sumMoney;
    private String sumNumber;
    private String currency;
    /**
     * Stays null unless a list response shows every packet grabbed. It is never cleared, and it is
     * sent as the message's "status" attribute.
     */
    private String status;
    /**
     * Packet grabbed on this page whose message is still waiting for the list request to finish.
     */
    private RedPacketInfo grabbedRedPacketInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_red_pagket_detail;
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Every row uses one layout and binds only its position and item.
        mAdapter = new DataBindingRecyclerAdapter<RedPacketInfo>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, RedPacketInfo data) {
                ItemGroupRedPacketDetailBinding binding = (ItemGroupRedPacketDetailBinding) holder.getDataBinding();
                binding.setPosition(position);
                binding.setRedpackt(data);
            }

            @Override
            public int getItemLayoutId(int viewType, RedPacketInfo redPacketInfo) {
                return R.layout.item_group_red_packet_detail;
            }
        };
        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Adds 5dp of transparent spacing, including above the first row.
        recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(5).drawTop(true));
    }


    @Override
    protected void initData() {
        super.initData();
        // initView looks up the header views, so it must run before any request callback writes to
        // them.
        initView();
    }

    private RedPacketInfo getRedPacketInfo() {
        // Null when the extra is missing, and initView then loads nothing.
        return (RedPacketInfo) getIntent().getSerializableExtra("redPacketInfo");
    }

    private boolean getClickType() {
        // Defaults to false, which picks the longer count-and-amount text in the list callback.
        return getIntent().getBooleanExtra("clickType", false);
    }

    private String getGroupType() {
        return getIntent().getStringExtra("groupType");
    }

    private String getToChatUsername() {
        return getIntent().getStringExtra("toChatUsername");
    }

    private GroupInfo getGroupInfo() {
        // Missing extra gives null, and the sent message then has no group attributes.
        Serializable serGroupInfo = getIntent().getSerializableExtra("groupInfo");
        if (serGroupInfo != null) {
            return (GroupInfo) serGroupInfo;
        } else {
            return null;
        }
    }

    private void initView() {
        send_red_head_iv = (ImageView) findViewById(R.id.send_red_head_iv);
        send_red_name_tv = (TextView) findViewById(R.id.send_red_name_tv);
        send_red_remark_tv = (TextView) findViewById(R.id.send_red_remark_tv);
        send_red_money_tv = (TextView) findViewById(R.id.send_red_money_tv);
        red_number_money_tv = (TextView) findViewById(R.id.red_number_money_tv);
        RedPacketInfo redPacketInfo = getRedPacketInfo();
        if (redPacketInfo != null) {
            // Types 2 and 3 go to the server: with "groupType" they are only viewed, otherwise
            // they are grabbed first. Type 0 is shown from the intent at once. Any other type
            // loads nothing.
            if (redPacketInfo.getType() == 2 || redPacketInfo.getType() == 3) {
                if ("groupType".equals(getGroupType())) {
                    reqSelectRedPacketById(redPacketInfo.getRedPacketId());
                } else {
                    reqSaveGrabRedPacket(redPacketInfo.getRedPacketId());
                }
            } else if (redPacketInfo.getType() == 0) {
                setRedPacketInfo(redPacketInfo);
            }
        }
    }

    private void setRedPacketInfo(RedPacketInfo redPacketInfo) {
        ImageUtils.getAvatar(GroupRedPacketDetailActivity.this, redPacketInfo.getAvatar(), send_red_head_iv);
        // Nickname followed by localized text key 1902, with no separator.
        send_red_name_tv.setText((redPacketInfo.getNickname() + I18nPreference.getText("1902")));
        send_red_remark_tv.setText(redPacketInfo.getRemark());
        send_red_money_tv.setVisibility(View.VISIBLE);
        // Money and currency joined by one space.
        send_red_money_tv.setText((redPacketInfo.getMoney() + " " + redPacketInfo.getCurrency()));
        // The intent or grab data fills the header now, and the detail response overwrites avatar,
        // name and remark later.
        reqSelectRedPacketById(redPacketInfo.getRedPacketId());
    }

    private void reqSaveGrabRedPacket(String redPacketId) {
        // A null result does nothing and leaves the page empty. Failure shows a toast and closes
        // the page, so no message is sent.
        RetrofitClient.getApiService().saveGrabRedPacket(redPacketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPacketInfo>() {
                    @Override
                    public void onSuccess(RedPacketInfo redPacketInfo) {
                        if (redPacketInfo != null) {
                            // Stores the grabbed packet in the shared RedPacketCenter and records
                            // type 0 for its id.
                            RedPacketCenter.shareInstance().setRedPacketInfo(redPacketInfo);
                            RedPacketCenter.shareInstance().setType(redPacketInfo.getRedPacketId(), 0);

                            // This also starts the detail and list requests; the message goes
                            // out once they finish, so the status is known.
                            grabbedRedPacketInfo = redPacketInfo;
                            setRedPacketInfo(redPacketInfo);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        ToastUtils.showShortToast(GroupRedPacketDetailActivity.this, message);
                        // Closes the page after a failed grab.
                        finish();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    private void reqSelectRedPacketById(final String redPacketId) {
        RetrofitClient.getApiService().selectRedPacketById(redPacketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPacketInfo>() {
                    @Override
                    public void onSuccess(RedPacketInfo redPacketInfo) {
                        // Unlike the grab callback, there is no null check on the response here.
                        ImageUtils.getAvatar(GroupRedPacketDetailActivity.this, redPacketInfo.getAvatar(), send_red_head_iv);
                        send_red_name_tv.setText((redPacketInfo.getNickname() + I18nPreference.getText("1902")));
                        send_red_remark_tv.setText(redPacketInfo.getRemark());


                        sumMoney = redPacketInfo.getMoney();
                        sumNumber = redPacketInfo.getNumber();
                        currency = redPacketInfo.getCurrency();


                        // Temporary text with zero grabbed. For sumNumber "5" and money "10" it
                        // reads key1903 + "0/5" + key1199 + "," + key1906 + " 0.00/" +
                        // getAmount("10") + " " + currency, and the list response replaces it.
                        red_number_money_tv.setText(I18nPreference.getText("1903") + "0/" + sumNumber
                                + I18nPreference.getText("1199") + "," + I18nPreference.getText("1906")
                                + " 0.00/" + DateUtils.getAmount(sumMoney) + " " + redPacketInfo.getCurrency());
                        // The list request starts only here, after the totals are stored.
                        reqSelectRedPacketListByRedPacketId(redPacketInfo, redPacketId);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        ToastUtils.showShortToast(GroupRedPacketDetailActivity.this, message);
                        // The list is not loaded on failure, so a pending grab message is sent
                        // here with status still null.
                        sendGrabMsgIfPending();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    private void reqSelectRedPacketListByRedPacketId(final RedPacketInfo redPacketInfo, final String redPacketId) {
        RetrofitClient.getApiService().selectRedPacketListByRedPacketId(redPacketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPacketInfoDetail>() {
                    @Override
                    public void onSuccess(RedPacketInfoDetail redPacketInfoDetail) {
                        // When clickType is true the line is just "grabbed/total个", for example
                        // "3/5个". Otherwise it also shows the grabbed sum against the total money
                        // and currency.
                        if (getClickType()) {
                            red_number_money_tv.setText(redPacketInfoDetail.getList().size() + "/" + sumNumber + "个");
                        } else {
                            red_number_money_tv.setText(I18nPreference.getText("1903") + redPacketInfoDetail.getList().size() + "/" + sumNumber
                                    + I18nPreference.getText("1199") + "," + I18nPreference.getText("1906")
                                    + DateUtils.getAmount(redPacketInfoDetail.getSumMoney()) + "/" + DateUtils.getAmount(sumMoney) + " " + currency);
                        }
                        mAdapter.refresh(redPacketInfoDetail.getList());
                        // all packets have been grabbed
                        if (String.valueOf(redPacketInfoDetail.getList().size()).equals(sumNumber)) {
                            status = "," + I18nPreference.getText("2937");
                        }
                        // Runs after status is worked out, so the message carries it.
                        sendGrabMsgIfPending();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // A failed list still sends the pending message, with status unchanged.
                        sendGrabMsgIfPending();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    /**
     * Clears the field before sending, so each grab sends at most one message and later calls do
     * nothing.
     */
    private void sendGrabMsgIfPending() {
        if (grabbedRedPacketInfo != null) {
            RedPacketInfo info = grabbedRedPacketInfo;
            grabbedRedPacketInfo = null;
            toReceiveRedPagketMsg(info);
        }
    }

    /**
     * Back closes the page, and red_see_tv opens SelRedPacketDetailActivity with no extras.
     */
    @BindClick({R.id.red_see_tv, R.id.title_bar_left_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.red_see_tv:
                startActivity(new Intent(this, SelRedPacketDetailActivity.class));
                break;
        }
    }

    protected void toReceiveRedPagketMsg(RedPacketInfo redPacketInfo) {
        String to = getToChatUsername();
        // create a message
        EMMessage message = EMMessage.createTxtSendMessage(redPacketInfo.getNickname(), to);
        message.setAttribute("is_toast_red_packet", true);
        message.setAttribute("nickName", redPacketInfo.getNickname());
        message.setAttribute("grabNickname", redPacketInfo.getGrabNickname());
        message.setAttribute("redPacketId", redPacketInfo.getRedPacketId());
        message.setAttribute("createCustomerId", redPacketInfo.getCustomerId());
        message.setAttribute("grabCustomerId", redPacketInfo.getGrabCustomerId());
        message.setAttribute("status", status);
        // 如果是群聊，设置chattype,默认是单聊
        int chatType = getIntent().getIntExtra("chatType", 0);
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        GroupInfo groupInfo = getGroupInfo();
        if (groupInfo != null) {
            message.setAttribute("groupId", groupInfo.getId());
            message.setAttribute("groupName", groupInfo.getGroupName());
            message.setAttribute("imGroupId", groupInfo.getImGroupid());
            message.setAttribute("groupAvatar", groupInfo.getGroupIcon());
            message.setAttribute("parentId", groupInfo.getParentId());
        }
        // The send result is not observed here.
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
