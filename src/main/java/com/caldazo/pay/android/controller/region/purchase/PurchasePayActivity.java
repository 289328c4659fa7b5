/*
 * Pays for an order passed in as the "order" extra and lists the user's balances. A tap on pay
 * either opens an identity verification dialog or calls prePay on the channel view. The channel
 * view then hands back the channel, password, currency, amount and token, and reqProductPayment
 * turns these into a productPayment request run through mPayHandler. On success it posts
 * PURCHASE_PAY_SUCCESS on RxBus and closes. Cancel and failure leave the screen open.
 */
package com.caldazo.pay.android.controller.region.purchase;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.thirdpay.BaseDataBindingPayActivity;
import com.caldazo.pay.android.common.thirdpay.PayAPI;
import com.caldazo.pay.android.common.thirdpay.PayHandler;
import com.caldazo.pay.android.common.thirdpay.PayInputParams;
import com.caldazo.pay.android.common.thirdpay.type.PayChannel;
import com.caldazo.pay.android.common.thirdpay.view.PayChannelView;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.databinding.ActivityPurchasePayBinding;
import com.caldazo.pay.android.entity.currency.Balance;
import com.caldazo.pay.android.utils.ToolUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PurchasePayActivity extends BaseDataBindingPayActivity<ActivityPurchasePayBinding> implements ClickBinder {

    /**
     * Starts from the "hasVerified" extra and becomes true after the verification dialog succeeds.
     * It gates only the Alipay and WeChat path for orders not in CNY.
     */
    private boolean hasVerified;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        hasVerified = getIntent().getBooleanExtra("hasVerified", false);
        mDataBinding.setOrder((OrderEntity) getIntent().getSerializableExtra("order"));
        // prePay in the channel view comes back here with the channel, pay password, currency,
        // amount and token. The payment request is built from those values.
        mDataBinding.payChanelView.setPrePayCallback(new PayChannelView.PrePayCallback() {
            @Override
            public void onPrePayCallback(PayChannel payChannel, String payPassword, String currency, String amount, String token) {
                reqProductPayment(payChannel, payPassword, currency, amount, token);
            }
        });
        mPayHandler.setPayResultListener(new PayHandler.PayResultListener() {
            @Override
            public void onPaySuccess(int payAPI, int payType, Object data) {
                RxBus.get().post(new RxEvent(RxEventType.PURCHASE_PAY_SUCCESS));
                finish();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail() {
            }
        });
    }

    private void reqProductPayment(PayChannel payChannel, String payPassword, String currency, String amount, String token) {
        // The device IP from ToolUtils goes into the payment request.
        String ip = ToolUtils.GetIP(mContext);
        // The channel type is sent as the pay type, both to the pay handler and in the request.
        int payType = payChannel.getType();
        String orderNo = mDataBinding.getOrder().getOrderNo();
        PayInputParams params = new PayInputParams();
        params.setPayAPI(PayAPI.productPayment);
        params.setPayType(payType);
        params.setCurrency(currency);
        params.setAmount(amount);
        // The request and the params go to mPayHandler.doPay, and its result reaches the listener
        // set in setWidgets.
        Observable<Resp<String>> request = RetrofitClient.getApiService()
                .productPayment(payType, orderNo, currency, payPassword, ip, token);
        mPayHandler.doPay(params, request);
    }

    @Override
    protected void initData() {
        super.initData();
        reqBalance();
    }

    @Override
    @BindClick({R.id.title_bar_left_view, R.id.pay_btn})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
            case R.id.pay_btn:
                OrderEntity order = mDataBinding.getOrder();
                PayChannel payChannel = mDataBinding.payChanelView.getPayChannel();
                // The dialog opens only when all three hold: not verified, channel is Alipay or
                // WeChat, and order currency is not CNY. An unverified USD order paid by WeChat
                // opens the dialog. A CNY order, or any order paid by another channel, goes
                // straight to prePay.
                if (!hasVerified && (payChannel == PayChannel.ALIPAY || payChannel == PayChannel.WECHAT) &&
                        !"CNY".equals(order.getCurrency())) {
                    VerifyDialog verifyDialog = new VerifyDialog(this, mDataBinding.getOrder().getReceivedAddressId());
                    verifyDialog.setVerifyCallback(new VerifyDialog.VerifyCallback() {
                        @Override
                        public void onVerifySuccess() {
                            // Success only sets the flag and starts no payment. The next tap on
                            // pay goes to prePay.
                            hasVerified = true;
                        }
                    });
                    verifyDialog.show();
                } else {
                    // The order's own currency and amount are passed, and the channel view's
                    // callback then calls reqProductPayment.
                    mDataBinding.payChanelView.prePay(order.getCurrency(), order.getOrderAmt());
                }
                break;
            default:
                break;
        }
    }

    private void reqBalance() {
        RetrofitClient.getApiService().balance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Balance>>() {
                    @Override
                    public void onSuccess(List<Balance> data) {
                        super.onSuccess(data);
                        // A null list is skipped, so the balance area stays empty.
                        if (data != null) {
                            setBalance(data);
                        }
                    }
                });
    }

    private void setBalance(List<Balance> data) {
        // Balances in currency "ACC" are left out. Each other balance becomes a 14sp TextView such
        // as "USD  12.50", with two spaces between the parts.
        Observable.from(data)
                .filter(new Func1<Balance, Boolean>() {
                    @Override
                    public Boolean call(Balance balance) {
                        return !"ACC".equals(balance.getCurrency());
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Balance>() {
                    @Override
                    public void call(Balance balance) {
                        String currencyType = balance.getCurrency();
                        String currencyAmount = balance.getBalance();
                        TextView balanceTv = new TextView(mContext);
                        balanceTv.setTextSize(14);
                        balanceTv.setTextColor(Color.parseColor("#222222"));
                        balanceTv.setText(currencyType + "  " + currencyAmount);
                        // Views are appended to the existing ones and none are removed here.
                        mDataBinding.amountItemTv.addView(balanceTv);
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_pay;
    }
}
