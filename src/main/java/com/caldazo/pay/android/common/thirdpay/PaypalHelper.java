/*
 * Runs a PayPal payment for an order and confirms it with the app's server before reporting
 * success. The owning activity must call onActivityCreate to start PayPalService and restore
 * state, then pay to launch PaymentActivity. It must also route results through onActivityResult,
 * save state through onSaveInstanceState and stop the service through onActivityDestory. A
 * confirmed payment's id goes to checkOrder together with the stored order number, and the
 * server's answer reaches OnPayPalResultListener as success or failure.
 */
package com.caldazo.pay.android.common.thirdpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.dialog.LoadingDialog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class PaypalHelper {
    private static final String CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";
    /**
     * onActivityResult handles only results carrying this request code and ignores every other
     * code.
     */
    private static final int REQUEST_CODE = 4386;
    /**
     * Shared by all instances and passed both to the service and to each payment screen, so both
     * use the same client id and environment.
     */
    private static PayPalConfiguration config = new PayPalConfiguration()
            .environment("live").clientId(CLIENT_ID);
    private Activity mContext;
    private OnPayPalResultListener mOnPayPalResultListener;
    private LoadingDialog mProgressDialog;
    /**
     * Set by pay or restored from saved state, then read by checkOrder; if neither has happened,
     * it stays null (and mPayAPI stays 0).
     */
    private String mOrderNo;
    private int mPayAPI;

    PaypalHelper(Activity context) {
        mContext = context;
    }


    /**
     * Sends the PayPal payment id, with the stored pay API and order number, to the server on an
     * IO thread and handles the answer on the main thread. An error or failure answer calls
     * onFail, and a failure also shows its message. A success shows the message and calls
     * onSuccess, and onFinally hides the loading dialog. The listener is read when the answer
     * arrives, so once onActivityDestory has cleared it, nothing is reported.
     */
    private void checkOrder(String id) {

        showProgressDialog();
        RetrofitClient.getApiService()
                .checkOrder(mPayAPI, id, mOrderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mOnPayPalResultListener != null) {
                            mOnPayPalResultListener.onFail();
                        }
                    }

                    @Override
                    public void onFail(int errcode, String errmsg) {
                        super.onFail(errcode, errmsg);
                        OnlyToast.show(errmsg);
                        if (mOnPayPalResultListener != null) {
                            mOnPayPalResultListener.onFail();
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(String errmsg, Object data) {
                        super.onSuccess(errmsg, data);
                        OnlyToast.show(errmsg);
                        if (mOnPayPalResultListener != null) {
                            mOnPayPalResultListener.onSuccess();
                        }
                    }
                });
    }


    private void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private void showProgressDialog() {
        // The dialog is created once and reused by later checks; making it non-cancelable keeps it
        // on screen until the check hides it.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(mContext);
        }
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }


    void onActivityCreate(Bundle bundle) {
        Intent intent = new Intent(mContext, PayPalService.class);
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", config);
        mContext.startService(intent);
        // A null bundle means a fresh start, so the fields keep whatever pay already set, or their
        // defaults.
        if (bundle != null) {
            mOrderNo = bundle.getString("orderNo");
            mPayAPI = bundle.getInt("payAPI");
        }
    }

    /**
     * Stops the service started in onActivityCreate and closes the check's dialog.
     */
    void onActivityDestory() {
        // A running order check still reaches the server; its answer no longer reaches the
        // destroyed activity.
        mOnPayPalResultListener = null;
        hideProgressDialog();
        mContext.stopService(new Intent(mContext, PayPalService.class));
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                PaymentConfirmation confirm =
                        data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                // With RESULT_OK but no confirmation extra, no check starts and the listener is
                // not called.
                if (confirm != null) {
                    checkOrder(confirm.getProofOfPayment().getPaymentId());
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (mOnPayPalResultListener != null) {
                    mOnPayPalResultListener.onCancel();
                }
            } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
                // A result for invalid payment extras shows a toast and is reported as a failure;
                // any other result code is ignored.
                OnlyToast.show("An invalid Payment was submitted");
                if (mOnPayPalResultListener != null) {
                    mOnPayPalResultListener.onFail();
                }
            }
        }
    }

    void onSaveInstanceState(Bundle outState) {
        // Saved so that a check made after the activity is recreated still sends the right order
        // number and pay API.
        outState.putString("orderNo", mOrderNo);
        outState.putInt("payAPI", mPayAPI);
    }

    void pay(PayInputParams payInputParams, PayPalResult result) {

        mOrderNo = result.getOrderNo();
        mPayAPI = payInputParams.getPayAPI();

        // The amount is wrapped in a BigDecimal for PayPalPayment, and "sale" is the payment
        // intent passed with it.
        PayPalPayment payment = new PayPalPayment(new BigDecimal(result.getAmount()), result.getCurrency(), result.getRemark(),
                "sale");
        Intent intent = new Intent(mContext, PaymentActivity.class);
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", config);
        intent.putExtra("com.paypal.android.sdk.payment", payment);
        mContext.startActivityForResult(intent, REQUEST_CODE);
    }

    void setOnPayPalResultListener(OnPayPalResultListener onPayPalResultListener) {
        // Can be replaced at any time, because each result path reads the current value when it
        // runs.
        mOnPayPalResultListener = onPayPalResultListener;
    }

    interface OnPayPalResultListener {
        void onSuccess();

        void onCancel();

        void onFail();
    }

}
