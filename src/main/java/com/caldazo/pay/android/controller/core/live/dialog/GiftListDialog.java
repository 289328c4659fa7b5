/*
 * Bottom dialog for picking a gift in a live room and sending it. The constructor sets up the
 * window and starts two requests: one fills the gift pager, the other loads the balance into the
 * binding's accCount, which every send check reads. Pressing send branches on the selected gift's
 * type. Type 0 sends one gift at once. Type 1 adds to a combo count and sends the total after two
 * quiet seconds. A send's reply replaces accCount, and REFRESH_BALANCE events reload it while the
 * dialog is attached.
 */
package com.caldazo.pay.android.controller.core.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sollazo.beibei.ui.dialog.EasyDialog;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveEntity;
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
import com.caldazo.pay.android.controller.core.live.utils.LiveMessageUtils;
import com.caldazo.pay.android.controller.core.live.view.pager.GiftViewPager;
import com.caldazo.pay.android.databinding.DialogGiftListBinding;
import com.caldazo.pay.android.entity.currency.BalanceAcc;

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

public class GiftListDialog extends Dialog implements ClickBinder, RxEventAcceptor {

    private DialogGiftListBinding mDataBinding;
    private LiveEntity mLiveEntity;
    /**
     * Currently selected gift, set by the pager listener; a null selection turns canSend off.
     */
    private LiveGift mLiveGift;
    private RxBusManager mRxBusManager;
    /**
     * Pending combo timer; mCombCount is the number of presses it will send, and both are reset
     * when the timer fires.
     */
    private Subscription mCombSubscription;
    private int mCombCount;

    public GiftListDialog(Context context, LiveEntity liveEntity) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLiveEntity = liveEntity;
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_gift_list, null,
                false);
        // Wires the @BindClick handler to views in the inflated binding before it becomes the
        // content view.
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
        Window window = getWindow();
        // Full width, bottom gravity, transparent background and no dimming, so the room stays
        // visible above the panel.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setDimAmount(0);

        mDataBinding.viewPager.setOnGiftSelectChangeListener(new GiftViewPager.OnGiftSelectChangeListener() {
            @Override public void onGiftSelectChanged(LiveGift liveGift) {
                mLiveGift = liveGift;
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
        RetrofitClient.getApiService()
                .selectGiftInfoListByPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<LiveGift>>() {
                    @Override public void onSuccess(List<LiveGift> liveGifts) {
                        super.onSuccess(liveGifts);
                        mDataBinding.viewPager.setGiftList(liveGifts);
                    }

                    @Override public void onFinally() {
                        super.onFinally();
                        // The content root is made visible here, once the gift request ends.
                        mDataBinding.getRoot().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void reqBalanceAcc() {
        RetrofitClient.getApiService()
                .balanceAcc()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BalanceAcc>() {
                    @Override public void onSuccess(BalanceAcc balanceAcc) {
                        super.onSuccess(balanceAcc);
                        // Balance text is parsed as a float and truncated, so "12.9" becomes 12;
                        // accCount is the only balance the send checks use.
                        mDataBinding.setAccCount((int) Float.parseFloat(balanceAcc.getBalance()));
                    }
                });
    }

    private void sendGift() {
        // Without a live room there is no receiver, so the press does nothing.
        if (mLiveEntity == null) {
            return;
        }
        int money = mLiveGift.getIntMoney();
        int accCount = mDataBinding.getAccCount();
        switch (mLiveGift.getType()) {
            case 0:
                if (accCount >= money) {
                    // LIVE_SEND_GIFT is posted locally before the server answers.
                    RxBus.get().post(new RxEvent(RxEventType.LIVE_SEND_GIFT, mLiveGift));
                    reqSendGift(mLiveGift, 1);
                } else {
                    showRechargeConfirmDialog();
                }
                break;
            case 1:
                // accCount is not lowered between combo presses, so this check covers every
                // pending press plus the current one. With a price of 10 and two pending presses,
                // a third press needs an accCount of at least 30.
                if (accCount >= money * (mCombCount + 1)) {
                    RxBus.get().post(new RxEvent(RxEventType.LIVE_SEND_GIFT, mLiveGift));
                    sendCombGift(mLiveGift);
                } else {
                    showRechargeConfirmDialog();
                }
                break;
            default:
                break;
        }
    }

    private void showRechargeConfirmDialog() {
        EasyDialog easyDialog = new EasyDialog(getContext());
        easyDialog.setTitle("当前余额不足,充值才可以继续送礼物，是否去充值?").setConfirm("立即充值", new Function0<Unit>() {
            @Override public Unit invoke() {
                // This dialog only posts LIVE_TO_RECHAGE; any recharge is done by the listeners of
                // that event.
                RxBus.get().post(new RxEvent(RxEventType.LIVE_TO_RECHAGE));
                return null;
            }
        }).show();
    }

    private void sendCombGift(final LiveGift liveGift) {
        // Each press bumps the count and restarts the two-second timer. Three presses 1 s apart
        // therefore produce one request with quantity 3, two seconds after the last press.
        mCombCount++;
        if (mCombSubscription != null && !mCombSubscription.isUnsubscribed()) {
            mCombSubscription.unsubscribe();
        }
        mCombSubscription = Observable.just(null)
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    // Runs on the main thread after the delay; the count is read for the request
                    // and then cleared for the next combo.
                    @Override public void call(Object o) {
                        reqSendGift(liveGift, mCombCount);
                        mCombCount = 0;
                    }
                });
    }

    /**
     * 发送礼物
     *
     * @param liveGift 礼物
     * @param quantity 数量
     */
    private void reqSendGift(final LiveGift liveGift, final int quantity) {
        // Disabled until onFinally, which blocks another press while this request is in flight.
        mDataBinding.sendBtn.setEnabled(false);
        String giftId = liveGift.getId();
        String customerId = mLiveEntity.getCustomerId();
        String liveId = mLiveEntity.getId();
        RetrofitClient.getApiService()
                .onceSaveSendGiftInfo(giftId, quantity, customerId, liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Map<String, String>>() {
                    @Override public void onSuccess(String msg, Map<String, String> info) {
                        super.onSuccess(msg, info);
                        String accIncome = info.get("accIncome");
                        String balance = info.get("balance");
                        // Announces the gift with its quantity and the accIncome value from the
                        // reply.
                        LiveMessageUtils.sendGiftMessage(liveGift, quantity, accIncome);
                        // The server's balance replaces the local count. Decimal text is truncated
                        // to whole units, as in reqBalanceAcc.
                        mDataBinding.setAccCount((int) Float.parseFloat(balance));
                    }

                    @Override public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // Code -5 brings up a dialog saying gifts are sent too often; any other
                        // failure shows the server message as a toast.
                        if (code == -5) {
                            EasyDialog easyDialog = new EasyDialog(getContext());
                            easyDialog.setTitle("发送礼物频率太快!").setConfirm("确定", new Function0<Unit>() {
                                @Override public Unit invoke() {
                                    return null;
                                }
                            }).show();
                        } else {
                            OnlyToast.show(msg);
                        }
                    }

                    @Override public void onFinally() {
                        super.onFinally();
                        mDataBinding.sendBtn.setEnabled(true);
                    }
                });
    }

    @BindClick(value = { R.id.send_btn, R.id.recharge_tv }) @Override public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.send_btn:
                sendGift();
                break;
            case R.id.recharge_tv:
                // Requests a recharge through the bus with the same event that the low-balance
                // dialog's confirm posts.
                RxBus.get().post(new RxEvent(RxEventType.LIVE_TO_RECHAGE));
                break;
            default:
                break;
        }
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Bus listening is tied to window attachment, so REFRESH_BALANCE is handled only while the
        // dialog is shown; detaching unregisters the manager and drops it.
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mRxBusManager != null) {
            mRxBusManager.unregister();
            mRxBusManager = null;
        }
    }

    @RxEventAccept(RxEventType.REFRESH_BALANCE) @Override public void onAcceptRxEvent(RxEvent rxEvent) {
        switch (rxEvent.getType()) {
            case REFRESH_BALANCE:
                reqBalanceAcc();
                break;
            default:
                break;
        }
    }
}
