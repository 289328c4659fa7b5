/*
 * Shows the details of a red packet opened from a chat, and grabs it first when its type asks for
 * that. onCreate sets up a translucent status bar, binds the layout, looks up the views and then
 * calls initData, which reads the RedPacketInfo extra. For type 1 or 2 it sends a grab request;
 * for any other type it fills the sender header straight from the extra. A successful grab stores
 * the result in the shared RedPacketCenter, fills the header and loads the list of grabs. It then
 * sends a chat message to the user named by the toChatUsername extra. Both paths end in the same
 * list request, which fills one receiver row.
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
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.RedPacketCenter;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfoDetail;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.ImageUtils;
import com.caldazo.pay.android.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 接受红包详情界面
 */
public class RedPacketReceivedDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sender header views, filled either from the extra or from the grab response.
     */
    private TextView send_red_name_tv, send_red_remark_tv, send_red_money_tv;

    private ImageView send_red_head_iv;
    /**
     * Views of a single receiver row; the list request writes into these directly, and no list
     * view is involved.
     */
    private TextView red_receive_name_tv, red_receive_date_tv, red_receive_money_tv, red_see_remark_tv;

    private ImageView red_receive_head_iv;
    private TextView red_see_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent flag lets the layout draw under the status bar, and the padding set
        // after setContentView pushes the content down by the bar's height. Both steps use the
        // same version check, so content is padded only when the bar is translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The layout has to be set before initView, because findViewById only finds views once the
        // content view exists.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_receive_red_pagket);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            viewDataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        setBackTitle(I18nPreference.getText("1904"));
        initView();

        initData();
    }

    /**
     * Reads the packet the caller serialized under the "redPacketInfo" key; if the caller passed
     * none, this returns null and initData shows nothing.
     */
    private RedPacketInfo getRedPacketInfo() {
        Intent intent = getIntent();
        return (RedPacketInfo) intent.getSerializableExtra("redPacketInfo");
    }

    /**
     * The chat user the grab notice is addressed to; it is read only after a successful grab.
     */
    private String getToChatUsername() {
        Intent intent = getIntent();
        return intent.getStringExtra("toChatUsername");
    }

    private void initView() {
        send_red_name_tv = (TextView) findViewById(R.id.send_red_name_tv);
        send_red_remark_tv = (TextView) findViewById(R.id.send_red_remark_tv);
        send_red_head_iv = (ImageView) findViewById(R.id.send_red_head_iv);
        send_red_money_tv = (TextView) findViewById(R.id.send_red_money_tv);

        red_receive_head_iv = (ImageView) findViewById(R.id.red_receive_head_iv);
        red_receive_name_tv = (TextView) findViewById(R.id.red_receive_name_tv);
        red_receive_date_tv = (TextView) findViewById(R.id.red_receive_date_tv);
        red_receive_money_tv = (TextView) findViewById(R.id.red_receive_money_tv);
        red_see_remark_tv = (TextView) findViewById(R.id.red_see_remark_tv);
        red_see_tv = (TextView) findViewById(R.id.red_see_tv);
        red_see_tv.setOnClickListener(this);
    }

    /**
     * Type 1 or 2 triggers a grab request, and its response then drives the screen; any other type
     * is shown from the extra as it is. With a null extra nothing is requested and the views keep
     * their layout defaults.
     */
    private void initData() {
        RedPacketInfo redPacketInfo = getRedPacketInfo();
        if (redPacketInfo != null) {
            if (redPacketInfo.getType() == 2 || redPacketInfo.getType() == 1) {
                // 领红包
                reqSaveGrabRedPacket(redPacketInfo.getRedPacketId());
            } else {
                ImageUtils.getAvatar(RedPacketReceivedDetailActivity.this, redPacketInfo.getAvatar(), send_red_head_iv);
                send_red_name_tv.setText(redPacketInfo.getNickname() + I18nPreference.getText("1902"));
                send_red_remark_tv.setText(redPacketInfo.getRemark());
                // The amount goes through DateUtils.getAmount and is followed by a space and the
                // full currency string.
                send_red_money_tv.setText(DateUtils.getAmount(redPacketInfo.getMoney()) + " " + redPacketInfo.getCurrency());

                reqSelectRedPacketListByRedPacketId(redPacketInfo.getRedPacketId());
            }
        }
    }


    /**
     * Shows progress, runs saveGrabRedPacket on the io scheduler and handles the result on the
     * main thread, so the views are touched only from the UI thread.
     */
    private void reqSaveGrabRedPacket(final String redPacketId) {
        showProgress();
        RetrofitClient.getApiService()
                .saveGrabRedPacket(redPacketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPacketInfo>() {
                    @Override
                    public void onSuccess(final RedPacketInfo redPacketInfo) {

                        // Stores the grabbed packet in the shared RedPacketCenter and records type
                        // 0, the avatar and the money under its id. Code that later reads
                        // RedPacketCenter by this id gets these values from the response.
                        RedPacketCenter.shareInstance().setRedPacketInfo(redPacketInfo);
                        RedPacketCenter.shareInstance().setType(redPacketInfo.getRedPacketId(), 0);
                        RedPacketCenter.shareInstance().setAvatar(redPacketInfo.getRedPacketId(), redPacketInfo.getAvatar());
                        RedPacketCenter.shareInstance().setMoney(redPacketInfo.getRedPacketId(), redPacketInfo.getMoney());

                        ImageUtils.getAvatar(RedPacketReceivedDetailActivity.this, redPacketInfo.getAvatar(), send_red_head_iv);
                        send_red_name_tv.setText(redPacketInfo.getNickname() + I18nPreference.getText("1902"));
                        send_red_remark_tv.setText(redPacketInfo.getRemark());
                        send_red_money_tv.setText(DateUtils.getAmount(redPacketInfo.getMoney()) + " " + redPacketInfo.getCurrency());

                        // The list request uses the id from the grab response, not the one from
                        // the extra.
                        reqSelectRedPacketListByRedPacketId(redPacketInfo.getRedPacketId());

                        // The notice is sent only after the views are filled. If the grab fails,
                        // onFail only shows the server message as a toast and sends no notice.
                        toReceiveRedPagketMsg(redPacketInfo);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        ToastUtils.showShortToast(RedPacketReceivedDetailActivity.this, msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Dismisses the progress this request showed. The list request started in
                        // onSuccess shows its own progress and dismisses it in its own finally
                        // hook.
                        dismissProgress();
                    }
                });


    }

    /**
     * Fetches the grabs of one packet and writes them into the single receiver row.
     */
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
                        // Each entry overwrites the same row views, so after the loop the row
                        // shows the last entry. An empty list leaves the row and the remark view
                        // unchanged.
                        for (RedPacketInfo redPacketInfo : list) {
                            ImageUtils.getAvatar(RedPacketReceivedDetailActivity.this, redPacketInfo.getAvatar(), red_receive_head_iv);
                            red_receive_name_tv.setText(redPacketInfo.getNickname());
                            red_receive_date_tv.setText(DateUtils.formatDate(redPacketInfo.getCreateDate()));
                            // Keeps only the first space-separated word of the currency, so "USD
                            // Dollar" becomes "USD"; the header above shows the whole string.
                            String money = DateUtils.getAmount(redPacketInfo.getMoney()) + " " + redPacketInfo.getCurrency().split(" ")[0];
                            red_receive_money_tv.setText(money);
                            // The remark view is hidden only when the list has at least one entry.
                            red_see_remark_tv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed list request shows no toast, and the row keeps its layout
                        // defaults.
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
        // initView registers only red_see_tv with this listener.
        switch (v.getId()) {
            case R.id.red_see_tv:
                // 红包余额
                presentController(SelRedPacketDetailActivity.class);
                break;
        }
    }

    /**
     * Builds a text message whose body is the packet's nickname, addressed to the toChatUsername
     * extra. It sets is_toast_red_packet and adds the nickname, the grab nickname and the packet
     * id as message attributes. The message is then handed to the Hyphenate chat manager to send.
     * It is protected, so a subclass can replace it.
     */
    protected void toReceiveRedPagketMsg(RedPacketInfo redPacketInfo) {
        // 通知对方
        EMMessage emMessage = EMMessage.createTxtSendMessage(redPacketInfo.getNickname(), getToChatUsername());
        emMessage.setAttribute("is_toast_red_packet", true);
        emMessage.setAttribute("nickName", redPacketInfo.getNickname());
        emMessage.setAttribute("grabNickname", redPacketInfo.getGrabNickname());
        emMessage.setAttribute("redPacketId", redPacketInfo.getRedPacketId());
        EMClient.getInstance().chatManager().sendMessage(emMessage);

    }
}
