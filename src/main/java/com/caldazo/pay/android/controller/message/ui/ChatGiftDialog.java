/*
 * Shows a bottom-anchored, undimmed dialog for choosing a gift for a chat member and paying for
 * it. On construction it loads the gift list and the balance; selecting a gift in the pager
 * enables the send button. Sending checks the cached balance against the price. Type 0 gifts are
 * sent to the server at once with count 1, while type 1 taps are batched by a 2-second timer and
 * sent together as one count. Each accepted tap posts LIVE_SEND_GIFT for the on-screen animation.
 * A server success has ChatFragment send the gift message and updates the balance. While attached
 * to a window, the dialog also reloads the balance on REFRESH_BALANCE.
 */
package com.caldazo.pay.android.controller.message.ui;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sollazo.beibei.ui.dialog.EasyDialog;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveGift;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.RxBusManager;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.core.live.view.pager.GiftViewPager;
import com.caldazo.pay.android.databinding.DialogChatGiftListBinding;
import com.caldazo.pay.android.entity.currency.BalanceAcc;
import com.caldazo.pay.android.entity.friend.Member;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChatGiftDialog extends Dialog implements ClickBinder, RxEventAcceptor {

    private DialogChatGiftListBinding mDataBinding;
    private LiveGift mLiveGift;
    private int mCombCount;
    private RxBusManager mRxBusManager;
    private ChatFragment mChatFragment;
    private Member member;
    private String groupId;
    private Subscription mCombSubscription;

    public ChatGiftDialog(ChatFragment chatFragment, Member member, String groupId) {
        super(chatFragment.getContext());
        mChatFragment = chatFragment;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.member = member;
        this.groupId = groupId;
        // With no member, the constructor dismisses and returns before inflating the layout or
        // starting any request.
        if (member == null) {
            dismiss();
            return;
        }
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_chat_gift_list, null, false);
        ClickUtils.invokeClick(this, mDataBinding);
        mDataBinding.setUser(member);
        setContentView(mDataBinding.getRoot());
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        // A zero dim amount leaves the chat behind the dialog fully visible.
        window.setDimAmount(0f);
        mDataBinding.viewPager.setOnGiftSelectChangeListener(new GiftViewPager.OnGiftSelectChangeListener() {
            @Override
            public void onGiftSelectChanged(LiveGift liveGift) {
                mLiveGift = liveGift;
                // canSend follows the selection, so clearing it disables the send button.
                mDataBinding.setCanSend(mLiveGift != null);
            }
        });
        mDataBinding.viewPager.setPagerIndicator(mDataBinding.indicatorView);
        initData();
    }

    private void initData() {
        reqGiftList();
        reqBalanceAcc();
    }

    private void reqGiftList() {
        RetrofitClient.getApiService().selectGiftInfoListByPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<LiveGift>>() {
                    @Override
                    public void onSuccess(List<LiveGift> data) {
                        super.onSuccess(data);
                        mDataBinding.viewPager.setGiftList(data);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Visibility is set from onFinally rather than onSuccess.
                        mDataBinding.getRoot().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void reqBalanceAcc() {
        RetrofitClient.getApiService().balanceAcc()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BalanceAcc>() {
                    @Override
                    public void onSuccess(BalanceAcc data) {
                        super.onSuccess(data);
                        // The balance string is parsed as a float and truncated, so "12.9" becomes
                        // 12; sendGift compares prices against this cached integer.
                        mDataBinding.setAccCount((int) Float.parseFloat(data.getBalance()));
                    }
                });
    }

    private void sendGift() {
        int money = mLiveGift.getIntMoney();
        // The check uses the cached balance, which changes only on a server reply or a reload, not
        // when a tap is accepted.
        int acc = mDataBinding.getAccCount();
        switch (mLiveGift.getType()) {
            case 0:
                if (acc >= money) {
                    // The animation event is posted before the request, so it plays even if the
                    // server later rejects the gift.
                    RxBus.get().post(new RxEvent(RxEventType.LIVE_SEND_GIFT, mLiveGift));
                    reqSendGift(mLiveGift, 1);
                } else {
                    showRechargeConfirmDialog();
                }
                break;
            case 1:
                // 连击礼物：余额需覆盖本轮已累计的次数
                if (acc >= money * (mCombCount + 1)) {
                    RxBus.get().post(new RxEvent(RxEventType.LIVE_SEND_GIFT, mLiveGift));
                    sendCombGift(mLiveGift);
                } else {
                    showRechargeConfirmDialog();
                }
                break;
        }
    }

    private void showRechargeConfirmDialog() {
        new EasyDialog(getContext())
                .setTitle("当前余额不足,充值才可以继续送礼物，是否去充值？")
                .setConfirm("立即充值", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        RxBus.get().post(new RxEvent(RxEventType.LIVE_TO_RECHAGE));
                        return null;
                    }
                })
                .show();
    }

    private void sendCombGift(final LiveGift liveGift) {
        // Each tap raises the count and restarts the timer. Taps at 0 s, 1 s and 1.5 s produce one
        // request at 3.5 s with count 3.
        mCombCount++;
        if (mCombSubscription != null && !mCombSubscription.isUnsubscribed()) {
            mCombSubscription.unsubscribe();
        }
        mCombSubscription = Observable.just(null)
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // mCombCount is read when the timer fires, not when it was scheduled, and
                        // is reset afterwards to start the next batch.
                        reqSendGift(liveGift, mCombCount);
                        mCombCount = 0;
                    }
                });
    }

    private void reqSendGift(final LiveGift liveGift, final int count) {
        // Send stays disabled while a request is in flight and is re-enabled in onFinally. For
        // combo gifts this happens only when the timer fires, so taps during the 2-second window
        // still count.
        mDataBinding.sendBtn.setEnabled(false);
        String giftId = liveGift.getId();
        String memberId = member.getMemberId();
        // chatType is "1" when a group id is present and "2" otherwise; groupId is passed as is,
        // even when empty.
        String chatType = TextUtils.isEmpty(groupId) ? "2" : "1";
        RetrofitClient.getApiService().onceSaveSendGiftInfo(giftId, count, memberId, chatType, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Map<String, String>>() {
                    @Override
                    public void onSuccess(String msg, Map<String, String> data) {
                        super.onSuccess(msg, data);
                        String income = data.get("accIncome");
                        String balance = data.get("balance");
                        mChatFragment.sendGiftMessage(liveGift, count, member);
                        // The balance string is truncated to an int, as in reqBalanceAcc.
                        mDataBinding.setAccCount((int) Float.parseFloat(balance));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // Code -5 gets a modal dialog saying gifts are being sent too often; any
                        // other failure shows the server message as a toast.
                        if (code == -5) {
                            new EasyDialog(ChatGiftDialog.this.getContext()).setTitle("发送礼物频率太快!").setConfirm("确定", new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    return null;
                                }
                            }).show();
                        } else {
                            OnlyToast.show(msg);
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        mDataBinding.sendBtn.setEnabled(true);
                    }
                });
    }

    @Override
    @BindClick({R.id.send_btn, R.id.recharge_tv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.send_btn:
                sendGift();
                break;
            case R.id.recharge_tv:
                // Recharge is not opened here; the event lets ChatActivity show its gold dialog.
                RxBus.get().post(new RxEvent(RxEventType.LIVE_TO_RECHAGE));
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new manager is created on each attach and dropped on detach, so a re-shown dialog
        // registers again without keeping a stale one.
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mRxBusManager != null) {
            mRxBusManager.unregister();
            mRxBusManager = null;
        }
    }

    @RxEventAccept({RxEventType.REFRESH_BALANCE})
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case REFRESH_BALANCE:
                // Re-fetches the balance from the server, so the cached count used by sendGift
                // reflects a recharge.
                reqBalanceAcc();
                break;
        }
    }
}
