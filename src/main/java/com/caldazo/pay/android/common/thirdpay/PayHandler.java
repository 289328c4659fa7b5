/*
 * Runs one payment at a time for an activity. A start method records the operation and channel
 * codes and subscribes to the order request on an io thread. On the main thread, the returned
 * order string goes to the channel chosen by dealPayType. PayPal payments through doPay or
 * doSendRedPackage first check the currency against the server's PayPal list. Results reach the
 * PayResultListener from the Alipay or WeChat SDK callback, from RxBus events in onAcceptRxEvent,
 * or directly for balance and Stripe. onCreate must run before a payment starts, because it
 * registers the bus; onDestroy unregisters it.
 */
package com.caldazo.pay.android.common.thirdpay;

import android.app.Activity;
import android.os.Bundle;

import com.sollazo.pay.AbsPayPlatform;
import com.sollazo.pay.PayClient;
import com.sollazo.pay.PayStatus;
import com.sollazo.pay.alipay.AliPay;
import com.sollazo.pay.wx.WXPay;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.common.rxbus.RxBusManager;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.entity.redpacket.SaveRedPacket;
import com.talrirel.ext.intent.WebIntentExt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>
 * 支付处理类
 * 支付宝 微信 Paypal
 */

public class PayHandler implements RxEventAcceptor {

    /**
     * Activity used to build the Alipay and WeChat platforms and to open the in-app browser.
     */
    private Activity mContext;

    private PayResultListener mPayResultListener;

    /**
     * PayAPI code of the current operation. It is saved and restored across recreation, so a
     * result that arrives after a restart still reports it.
     */
    private int mPayAPI;

    /**
     * PayType code chosen when the payment started; dealPayType switches on it once the order
     * arrives.
     */
    private int mPayType;

    private RxBusManager mRxBusManager;

    /**
     * Payload returned with onPaySuccess: the red packet from a red-packet order, or null after
     * doPay clears it.
     */
    private Object mData;

    private PayInputParams mPayInputParams;

    /**
     * 支付回调
     */
    public interface PayResultListener {

        /**
         * 支付成功
         *
         * @param payAPI
         * @param payType 0 支付余额或者商城支付，1 支付宝 2 微信
         * @param data
         */
        void onPaySuccess(int payAPI, int payType, Object data);

        /**
         * Called on a server failure, a request error, an SDK failure or a failure event from the
         * bus.
         */
        void onFail();

        /**
         * Called when the SDK or the WXPAY_CANCEL bus event reports a cancel.
         */
        void onCancel();
    }

    public PayHandler(Activity context) {
        this.mContext = context;
    }

    /**
     * Restores the codes written by onSaveInstanceState, then registers with the bus so WeChat and
     * web-payment result events can reach onAcceptRxEvent.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The key must match the one used in onSaveInstanceState exactly; if it does not,
            // getInt falls back to 0.
            mPayAPI = savedInstanceState.getInt("payPAI");

            mPayType = savedInstanceState.getInt("payType");
        }
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("payPAI", mPayAPI);

        outState.putInt("payType", mPayType);
    }

    /**
     * The null check covers onDestroy running on a handler whose onCreate never ran.
     */
    public void onDestroy() {
        if (mRxBusManager != null) {
            mRxBusManager.unregister();
        }
    }

    /**
     * @param payInputParams  输入
     * @param orderObservable 订单
     */
    public void doSendRedPackage(PayInputParams payInputParams, Observable<Resp<SaveRedPacket>> orderObservable) {
        // mData is not cleared here; dealReadPackageObservable overwrites it with the red packet
        // on success.
        mPayAPI = payInputParams.getPayAPI();

        mPayType = payInputParams.getPayType();

        mPayInputParams = payInputParams;

        //checkCurrency -paypay
        if (PayType.PAYPAL == mPayType) {
            // For PayPal, the order request is subscribed only after the currency is found in the
            // server's PayPal list; other channels subscribe at once.
            checkRedPackageCurrency(payInputParams.getCurrency(), orderObservable);
        } else {
            dealReadPackageObservable(orderObservable);
        }
    }

    /**
     * Subscribes to the red-packet order. On success it keeps the red packet as mData, so any
     * success path delivers it with onPaySuccess, then dispatches the order message by channel.
     */
    private void dealReadPackageObservable(Observable<Resp<SaveRedPacket>> orderObservable) {
        orderObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SaveRedPacket>() {
                    @Override
                    public void onSuccess(String message, SaveRedPacket data) {
                        super.onSuccess(message, data);
                        mData = data.getRedPacket();
                        dealPayType(message, data.getOrderMsg());
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // The server message is shown as a toast before the listener hears of the
                        // failure.
                        OnlyToast.show(message);
                        if (mPayResultListener != null) {
                            mPayResultListener.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mPayResultListener != null) {
                            mPayResultListener.onFail();
                        }
                    }
                });

    }

    /**
     * 充值
     */
    public void paypalRecharge(PayInputParams payInputParams, Observable<Resp<SaveRedPacket>> orderObservable) {
        // Unlike the other start methods, this one runs no currency check and leaves mData as it
        // was. Only onSuccess is overridden, so failures and errors are handled by
        // SimpleSubscriber alone and no listener callback fires from this request.
        mPayAPI = payInputParams.getPayAPI();

        mPayType = payInputParams.getPayType();

        mPayInputParams = payInputParams;

        orderObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SaveRedPacket>() {
                    @Override
                    public void onSuccess(String message, SaveRedPacket data) {
                        super.onSuccess(message, data);
                        // Only the order message is passed on; the red packet in this response is
                        // not stored in mData.
                        dealPayType(message, data.getOrderMsg());
                    }
                });
    }

    /**
     * @param payInputParams  输入
     * @param orderObservable 订单
     */
    public void doPay(PayInputParams payInputParams, Observable<Resp<String>> orderObservable) {
        mPayAPI = payInputParams.getPayAPI();

        mPayType = payInputParams.getPayType();

        mPayInputParams = payInputParams;

        // Cleared so that a red packet from an earlier red-packet payment is not reported with
        // this payment's success.
        mData = null;

        //checkCurrency -paypay
        if (PayType.PAYPAL == mPayType) {
            checkCurrency(payInputParams.getCurrency(), orderObservable);
        } else {
            dealPayObservable(orderObservable);
        }

    }

    /**
     * Same flow as dealReadPackageObservable, except that the response body itself is the order
     * string handed to the channel.
     */
    private void dealPayObservable(Observable<Resp<String>> orderObservable) {
        orderObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String message, String data) {
                        super.onSuccess(message, data);
                        dealPayType(message, data);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                        if (mPayResultListener != null) {
                            mPayResultListener.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mPayResultListener != null) {
                            mPayResultListener.onFail();
                        }
                    }
                });

    }

    /**
     * message is the server text shown for channels that succeed directly. data is the order
     * string: it is passed to the SDK for Alipay and WeChat and opened in the in-app browser for
     * VIEWAY. Codes with no case here fall through without any action.
     */
    private void dealPayType(String message, String data) {
        switch (mPayType) {
            case PayType.ALIPAY:
                //alipay
                AbsPayPlatform aliPay = new AliPay(mContext);

                // The result comes back through the PayClient callback in payHandler.
                payHandler(aliPay, data);

                break;
            case PayType.WX:
                //wx pay
                AbsPayPlatform wxPay = new WXPay(mContext);

                // WeChat results are also accepted as WXPAY_* bus events in onAcceptRxEvent.
                payHandler(wxPay, data);
                break;
            case PayType.BALANCE:
                // For balance, the order response counts as the payment result: the message is
                // shown and the listener is told at once.
                OnlyToast.show(message);
                if (mPayResultListener != null) {
                    mPayResultListener.onPaySuccess(mPayAPI, PayType.BALANCE, mData);
                }
                break;
            case PayType.STRIPE:
                OnlyToast.show(message);
                //stripe pay
                if (mPayResultListener != null) {
                    mPayResultListener.onPaySuccess(mPayAPI, PayType.BALANCE, mData);
                }
                break;
            case PayType.VIEWAY:
                // No listener call here; the outcome arrives later as a VIEWAY_PAY_* bus event.
                WebIntentExt.appBrowser(mContext,data);
                break;
        }
    }


    /**
     * Passes the order string to the platform through PayClient. The callback shows the returned
     * text, then maps SUCCESS to onPaySuccess, CANCEL to onCancel and every other status to
     * onFail.
     */
    private void payHandler(AbsPayPlatform absPayPlatform, String data) {
        PayClient.INSTANCE.pay(absPayPlatform, data, new Function2<PayStatus, String, Unit>() {

            @Override
            public Unit invoke(PayStatus payStatus, String s) {

                OnlyToast.show(s);

                switch (payStatus) {
                    case SUCCESS:
                        if (mPayResultListener != null) {
                            mPayResultListener.onPaySuccess(mPayAPI, PayType.ALIPAY, mData);
                        }
                        break;
                    case CANCEL:
                        if (mPayResultListener != null) {
                            mPayResultListener.onCancel();
                        }
                        break;
                    default:
                        if (mPayResultListener != null) {
                            mPayResultListener.onFail();
                        }
                }
                // Returning null satisfies the Java view of the Function2 signature, whose result
                // type is Unit.
                return null;
            }

        });
    }

    /**
     * Fetches the PayPal currency list and subscribes to the red-packet order only if some entry's
     * dict value equals currency. For example, "USD" against values ["EUR","USD"] matches on the
     * second item and the order is subscribed. With no match, or a failed list request, only a
     * toast is shown and the listener is not called.
     */
    private void checkRedPackageCurrency(final String currency, final Observable<Resp<SaveRedPacket>> orderObservable) {
        RetrofitClient
                .getApiService()
                .selectSubConstantsListByCode("1", "PayPal")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SubConstant>>() {
                    @Override
                    public void onSuccess(String message, List<SubConstant> data) {
                        super.onSuccess(message, data);

                        for (SubConstant item : data) {
                            // The dict value is the receiver of equals, so a null currency just
                            // fails to match.
                            if (item.getDictValue().equals(currency)) {
                                dealReadPackageObservable(orderObservable);
                                // Returning ends the loop, so the order is subscribed at most once
                                // and the unsupported toast is skipped.
                                return;
                            }
                        }

                        OnlyToast.show(currency + " is not supported");
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                    }
                });
    }

    /**
     * Same check as checkRedPackageCurrency, here guarding the plain order observable used by
     * doPay.
     */
    private void checkCurrency(final String currency, final Observable<Resp<String>> orderObservable) {
        RetrofitClient
                .getApiService()
                .selectSubConstantsListByCode("1", "PayPal")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SubConstant>>() {
                    @Override
                    public void onSuccess(String message, List<SubConstant> data) {
                        super.onSuccess(message, data);

                        for (SubConstant item : data) {
                            if (item.getDictValue().equals(currency)) {
                                dealPayObservable(orderObservable);
                                return;
                            }
                        }
                        OnlyToast.show(currency + " is not supported");
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                    }
                });
    }

    /**
     * The annotation lists the bus event types this handler takes; any other type falls to the
     * default branch and is ignored.
     */
    @RxEventAccept({RxEventType.WXPAY_SUCCESS, RxEventType.WXPAY_FAIL, RxEventType.WXPAY_CANCEL, RxEventType.VIEWAY_PAY_SUCCESS, RxEventType.VIEWAY_PAY_FAIL})
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            // Web-payment and WeChat results share branches, so both reach the same listener
            // methods.
            case VIEWAY_PAY_SUCCESS:
            case WXPAY_SUCCESS:
                if (mPayResultListener != null) {
                    mPayResultListener.onPaySuccess(mPayAPI, PayType.WX, mData);
                }
                break;

            case VIEWAY_PAY_FAIL:
            case WXPAY_FAIL:
                if (mPayResultListener != null) {
                    mPayResultListener.onFail();
                }
                break;

            case WXPAY_CANCEL:
                if (mPayResultListener != null) {
                    mPayResultListener.onCancel();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Must be set before a payment starts; every result path null-checks it, so with no listener
     * the outcome shows only toasts.
     */
    public void setPayResultListener(PayResultListener payResultListener) {
        this.mPayResultListener = payResultListener;
    }
}
