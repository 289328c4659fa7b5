/*
 * Shows the details of a red packet the current user sent. initData passes the userId and
 * redPacketId extras to reqSelectRedPacketById, which loads the packet. On success it first starts
 * the list request for the same id and then fills the sender header. The list request shows the
 * receiver section and the count line once at least one grab exists, and writes that grab into the
 * single receiver row. Tapping red_see_tv opens SelRedPacketDetailActivity.
 */
package com.caldazo.pay.android.controller.redpacket;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfoDetail;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.ImageUtils;
import com.caldazo.pay.android.utils.ToastUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发送红包详情界面
 */
public class RedPacketSendDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * red_number_money_tv is filled from the packet response, while red_number_tv gets its text
     * only from the list request.
     */
    private TextView red_name_tv, red_remark_tv, red_number_tv, red_number_money_tv;
    private ImageView red_head_iv;
    /**
     * Container of the receiver row; the list request makes it visible only when the list has an
     * entry.
     */
    private LinearLayout layout_receive_msg;
    private ImageView red_receive_head_iv;
    private TextView red_receive_name_tv, red_receive_date_tv, red_receive_money_tv;
    private TextView red_see_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same status-bar handling as the received screen: the padding is applied under the same
        // version check as the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_red_pagket);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            viewDataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        setBackTitle(I18nPreference.getText("1904"));
        initView();
        initData();
    }


    /**
     * The value is null when the caller did not pass it, and it is handed to the request
     * unchanged.
     */
    private String getUserIdExtra() {
        Intent intent = getIntent();
        return intent.getStringExtra("userId");
    }

    /**
     * The packet id extra; it is used for both the packet request and the list request.
     */
    private String getRedPacketId() {
        Intent intent = getIntent();
        return intent.getStringExtra("redPacketId");
    }

    private void initView() {
        red_name_tv = (TextView) findViewById(R.id.red_name_tv);
        red_remark_tv = (TextView) findViewById(R.id.red_remark_tv);
        red_number_tv = (TextView) findViewById(R.id.red_number_tv);
        red_number_money_tv = (TextView) findViewById(R.id.red_number_money_tv);
        red_head_iv = (ImageView) findViewById(R.id.red_head_iv);

        layout_receive_msg = (LinearLayout) findViewById(R.id.layout_receive_msg);
        red_receive_head_iv = (ImageView) findViewById(R.id.red_receive_head_iv);
        red_receive_name_tv = (TextView) findViewById(R.id.red_receive_name_tv);
        red_receive_date_tv = (TextView) findViewById(R.id.red_receive_date_tv);
        red_receive_money_tv = (TextView) findViewById(R.id.red_receive_money_tv);
        red_see_tv = (TextView) findViewById(R.id.red_see_tv);
        red_see_tv.setOnClickListener(this);
    }

    /**
     * Loads the packet on the io scheduler and handles the result on the main thread. redPacketId
     * is final so the callback can reuse it for the list request.
     */
    private void reqSelectRedPacketById(String userId, final String redPacketId) {
        showProgress();
        RetrofitClient.getApiService()
                .selectRedPacketById(redPacketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPacketInfo>() {
                    @Override
                    public void onSuccess(final RedPacketInfo redPacketInfo) {
                        // The list request starts before the header is filled, so both requests
                        // run while the header is still being set; the id comes from the extra,
                        // not from the response.
                        reqSelectRedPacketListByRedPacketId(redPacketId);

                        ImageUtils.getAvatar(RedPacketSendDetailActivity.this, redPacketInfo.getAvatar(), red_head_iv);
                        red_name_tv.setText(redPacketInfo.getNickname() + I18nPreference.getText("1902"));
                        red_remark_tv.setText(redPacketInfo.getRemark());
                        // The header line joins localized text looked up by key, the formatted
                        // amount, a space and the full currency string.
                        red_number_money_tv.setText(I18nPreference.getText("1248") + DateUtils.getAmount(redPacketInfo.getMoney()) + " " + redPacketInfo.getCurrency());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // On failure the server message is shown as a toast and no list request is
                        // made.
                        ToastUtils.showShortToast(RedPacketSendDetailActivity.this, msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });


    }

    private void initData() {
        reqSelectRedPacketById(getUserIdExtra(), getRedPacketId());


    }


    private void reqSelectRedPacketListByRedPacketId(String redPacketId) {
        showProgress();
        RetrofitClient.getApiService()
                .selectRedPacketListByRedPacketId(redPacketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPacketInfoDetail>() {
                    @Override
                    public void onSuccess(final RedPacketInfoDetail redPacketInfoDetail) {
                        List<RedPacketInfo> list = redPacketInfoDetail.getList();
                        for (RedPacketInfo redPacketInfo : list) {
                            // Each entry makes the receiver section and both count lines visible
                            // and overwrites the same row, so the last entry is what stays shown.
                            // An empty list leaves everything hidden as in the layout.
                            layout_receive_msg.setVisibility(View.VISIBLE);
                            // Only the first space-separated word of the currency is used, so "USD
                            // Dollar" gives "USD".
                            String money = DateUtils.getAmount(redPacketInfo.getMoney()) + " " + redPacketInfo.getCurrency().split(" ")[0];

                            ImageUtils.getAvatar(RedPacketSendDetailActivity.this, redPacketInfo.getAvatar(), red_receive_head_iv);
                            red_receive_name_tv.setText(redPacketInfo.getNickname());
                            // Dates here go through formatDateSeconds, while the received screen
                            // uses formatDate.
                            red_receive_date_tv.setText(DateUtils.formatDateSeconds(redPacketInfo.getCreateDate()));
                            red_receive_money_tv.setText(money);
                            red_number_money_tv.setVisibility(View.VISIBLE);
                            red_number_tv.setVisibility(View.VISIBLE);
                            // The count line is localized text followed by this entry's money, so
                            // after the loop it holds the last entry's amount.
                            red_number_tv.setText(I18nPreference.getText("1905") + money);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed list request is silent, and the receiver section keeps its
                        // layout visibility.
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });


    }

    @Override
    public void onClick(View v) {
        // Only red_see_tv is registered with this listener.
        switch (v.getId()) {
            case R.id.red_see_tv:
                // 红包余额
                presentController(SelRedPacketDetailActivity.class);
                break;
        }
    }
}
