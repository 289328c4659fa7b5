/*
 * Shows a centered dialog for opening a red packet carried by a LiveMessage, filling in the
 * avatar, nickname, a remark and an amount. For packet type "4" no request is made. The customer
 * whose id matches the logged-in one sees the message text and the formatted amount, and anyone
 * else sees a localized text. For every other type the dialog first calls grabRedPacketFirst and
 * shows the returned remark and money. It then calls saveGrabRedPacket and overwrites the amount
 * with that reply. The detail_tv view swaps this dialog for a LiveRedPacketDetailDialog on the
 * same message.
 */
package com.caldazo.pay.android.controller.core.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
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
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;
import com.caldazo.pay.android.databinding.DialogLiveRedPacketBinding;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.DateUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveRedPacketDialog extends Dialog implements ClickBinder {

    private DialogLiveRedPacketBinding mDataBinding;
    /**
     * Kept so the detail button can pass the same message on to LiveRedPacketDetailDialog.
     */
    private LiveMessage mLiveMessage;

    public LiveRedPacketDialog(@NonNull Context context, String customerId, LiveMessage liveMessage) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
        // Must be assigned before initData(), which reads every value from it; init() does not use
        // it.
        mLiveMessage = liveMessage;
        initData(customerId);
    }

    private void init() {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_live_red_packet, null, false);
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
        Window window = getWindow();
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    private void initData(String customerId) {
        mDataBinding.setAvatar(mLiveMessage.getAvatar());
        mDataBinding.setNickName(mLiveMessage.getNickname());
        // Amount and remark start empty so the bindings show nothing until a branch below or a
        // request reply fills them.
        mDataBinding.setAmount("");
        mDataBinding.setRemark("");
        // Both equals calls are made on the received values, so the red packet type and the stored
        // login customer id have to be non-null here.
        if (mLiveMessage.getRedPacketType().equals("4")) {
            if (LoginPreference.getCustomerId().equals(customerId)) {
                mDataBinding.setRemark(mLiveMessage.getText());
                // Appending an empty string turns the amount into its string form for
                // DateUtils.getAmount.
                mDataBinding.setAmount(DateUtils.getAmount(mLiveMessage.getRedPacketAmt() + ""));
            } else {
                mDataBinding.setRemark(I18nPreference.getText("1901"));
            }
        } else {
            reqGrabRedPacket(mLiveMessage.getRedPacketId());
        }
    }

    @BindClick({R.id.cancel_iv, R.id.detail_tv})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.detail_tv:
                // The detail dialog is built from the same stored message, and then this dialog
                // closes itself.
                new LiveRedPacketDetailDialog(getContext(), mLiveMessage).show();
                dismiss();
                break;
            case R.id.cancel_iv:
                dismiss();
                break;
        }
    }

    private void reqGrabRedPacket(final String redPacketId) {
        RetrofitClient.getApiService().grabRedPacketFirst(redPacketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPacketInfo>() {
                    @Override
                    public void onSuccess(RedPacketInfo redPacketInfo) {
                        super.onSuccess(redPacketInfo);
                        mDataBinding.setRemark(redPacketInfo.getRemark());
                        mDataBinding.setAmount(redPacketInfo.getMoney());
                        // Saving starts only after the first grab has succeeded, and it uses the
                        // same packet id, captured through the final parameter.
                        reqSaveGrabRedPacket(redPacketId);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // A failed grab leaves the amount empty and shows the localized text under
                        // key 1901.
                        mDataBinding.setRemark(I18nPreference.getText("1901"));
                    }
                });
    }


    private void reqSaveGrabRedPacket(String redPacketId) {
        RetrofitClient.getApiService().saveGrabRedPacket(redPacketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPacketInfo>() {
                    @Override
                    public void onSuccess(RedPacketInfo redPacketInfo) {
                        super.onSuccess(redPacketInfo);
                        // Only the amount is replaced with the saved reply's money; the remark
                        // from the first call stays.
                        mDataBinding.setAmount(redPacketInfo.getMoney());
                    }
                });
    }
}
