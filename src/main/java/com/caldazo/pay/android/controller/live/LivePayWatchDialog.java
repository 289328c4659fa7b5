/*
 * Runs the full-screen pay-to-watch dialog for a live stream, reading the stream entity, an over
 * flag and a free-seconds value from its arguments. On setup it requests the wallet balance and
 * this streamer's payment rules in parallel and binds the results. Pay opens a password dialog,
 * and the entered password is sent with payLive. Success closes the dialog and posts
 * LIVE_PAY_SUCCSSS on RxBus; a failure with code -2 also offers to open MyGoldDialog. A
 * REFRESH_BALANCE event reloads the balance, and on destroy one of two RxBus events is posted,
 * chosen by the over argument.
 */
package com.caldazo.pay.android.controller.live;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveEntity;
import com.caldazo.pay.android.api.resp.live.LiveRules;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingV4DialogFragment;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.dialog.PayPasswordDialog;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.DialogLivePayWatchBinding;
import com.caldazo.pay.android.entity.currency.Balance;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LivePayWatchDialog extends BaseDataBindingV4DialogFragment<DialogLivePayWatchBinding> implements ClickBinder, RxEventAcceptor {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_pay_watch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created. The window changes in onStart
        // apply to the dialog's own window.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // MATCH_PARENT in both directions, with a transparent background and no dim, makes the
        // dialog fill the screen without darkening what lies behind it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setDimAmount(0.0F);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // The two requests are independent and may finish in either order; one fills the balance
        // text, and the other fills the price, free seconds and live data.
        reqSelectBalance();
        reqGetLivePaymentRules();
    }

    @Override
    @BindClick({R.id.title_bar_left_view, R.id.pay_bt})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                dismiss();
                break;
            case R.id.pay_bt:
                showPayPasswordDialog();
                break;
        }
    }

    /**
     * The password goes to reqPayLive as typed once input is complete; this dialog does no
     * checking of it.
     */
    private void showPayPasswordDialog() {
        new PayPasswordDialog(getContext()).inputCompleteListener(new PayPasswordDialog.InputCompleteListener() {
            @Override
            public void onInputComplete(String payPassword) {
                reqPayLive(payPassword);
            }
        }).show();
    }

    private void reqSelectBalance() {
        RetrofitClient.getApiService().balance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Balance>>() {
                    @Override
                    public void onSuccess(List<Balance> result) {
                        super.onSuccess(result);
                        // Starts from 0 ACC so that a list with no ACC entry shows zero; every
                        // entry whose currency contains ACC overwrites the text, so the last match
                        // wins, written without a space before ACC.
                        mDataBinding.moneyBalanceTv.setText("0 ACC");
                        if (null != result && result.size() > 0) {
                            for (Balance balance : result) {
                                if (balance.getCurrency().contains("ACC"))
                                    mDataBinding.moneyBalanceTv.setText(balance.getBalance() + "ACC");
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // On failure the balance text keeps whatever it showed before.
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();

                    }
                });
    }

    private LiveEntity getLiveEntity() {
        // Each getter reads the arguments afresh, so they must have been set before the dialog was
        // shown.
        return (LiveEntity) getArguments().getSerializable("liveEntity");
    }

    private String getType() {
        return getArguments().getString("over");
    }

    private String getRuleSecond() {
        return getArguments().getString("ruleSecond");
    }


    private void reqGetLivePaymentRules() {
        // Rules are asked for by the streamer's customer id from the liveEntity argument.
        RetrofitClient.getApiService().getLivePaymentRules(getLiveEntity().getCustomerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LiveRules>() {
                    @Override
                    public void onSuccess(String msg, LiveRules result) {
                        super.onSuccess(msg, result);
                        // A null result leaves the live data, price and free seconds unbound.
                        if (result != null) {
                            mDataBinding.setLiveData(getLiveEntity());
                            // The price string is parsed as a float and truncated: "12.9" becomes
                            // 12, shown as "12 ACC" here and bound as "  12" below; parseFloat
                            // throws NumberFormatException on text it can't parse.
                            int money = (int) Float.parseFloat(result.getMoney());
                            String moneyStr = money + " ACC";
                            mDataBinding.currencyTv.setText(moneyStr);
                            // The free seconds come from the ruleSecond argument, not from the
                            // rules response.
                            mDataBinding.setFreeSecond(getRuleSecond()+" S");
                            mDataBinding.setMoney("  " + money);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A rules failure is silent, and the views stay unbound.
                        super.onFail(code, msg);
                    }

                });
    }

    private void reqPayLive(String payCode) {
        RetrofitClient.getApiService().payLive(getLiveEntity().getCustomerId(),payCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object result) {
                        super.onSuccess(msg, result);
                        // Closes the dialog and tells RxBus subscribers that payment succeeded.
                        dismiss();
                        RxBus.get().post(new RxEvent(RxEventType.LIVE_PAY_SUCCSSS));

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                        // The toast shows for every failure; only code -2 also opens the confirm
                        // dialog.
                        if(code==-2){
                            showLivemMsgDialog();
                        }
                    }

                });
    }

    private void showLivemMsgDialog() {
        // The message and confirm label are I18n keys; confirming opens the recharge dialog.
        new ConfirmCancelDialog(getContext()).msgI18nCode("1753")
                .confirmI18nCode("2191")
                .confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmCancelDialog confirmCancelDialog) {
                        showRechageDialog();
                    }
                }).show();
    }

    private void showRechageDialog() {
        // The cast requires the host context to be a FragmentActivity; the dialog is added under
        // the tag payWatch.
        FragmentActivity activity = (FragmentActivity) getContext();
        MyGoldDialog myGoldDialog = new MyGoldDialog();
        myGoldDialog.show(activity.getSupportFragmentManager(), "payWatch");
    }

    @RxEventAccept(RxEventType.REFRESH_BALANCE)
    @Override
    public void onAcceptRxEvent(RxEvent rxEvent) {
        switch (rxEvent.getType()) {
            case REFRESH_BALANCE:
                reqSelectBalance();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calling equals on the literal returns false for a missing argument, so that case posts
        // OPEN_VOLUME; one of the two events is posted on every destroy, including after a
        // successful payment.
        if("over".equals(getType())){
            RxBus.get().post(new RxEvent(RxEventType.COUNT_DOWN_OVER));
        }else{
            RxBus.get().post(new RxEvent(RxEventType.OPEN_VOLUME));
        }
    }

}
