/*
 * Routes the text decoded from a scanned QR code. Text beginning with http opens
 * ScanPayGlobleActivity with the text as its url extra. Any other text goes to the scanQRCode
 * endpoint, and a successful reply is dispatched on its numeric type: 1 opens the transfer details
 * screen, 2 sends an add-friend request for the returned customer id, and 3 opens order
 * confirmation. Network calls run on the io scheduler, and their callbacks, toasts and activity
 * launches run on the main thread.
 */
package com.caldazo.pay.android.common.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.scan.ScanQrCodeResult;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.currency.ConfirmOrderActivity;
import com.caldazo.pay.android.controller.currency.ScanPayGlobleActivity;
import com.caldazo.pay.android.controller.currency.TransferInfoActivity;
import com.caldazo.pay.android.entity.home.Payment;
import com.caldazo.pay.android.entity.message.MessageInfo;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrCodeHandler {

    private static final QrCodeHandler mQrCodeHandler = new QrCodeHandler();
    private static Gson mGson;

    /**
     * The instance itself is created with the class; only the Gson field is filled in lazily, on
     * the first call.
     */
    public static QrCodeHandler getInstance() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mQrCodeHandler;
    }

    private QrCodeHandler() {
    }

    private static final int QRCODE_RECEIVE_PAYMENT = 1;
    private static final int QRCODE_USER = 2;
    private static final int QRCODE_PAYOUT = 3;

    /**
     * content must not be null, because startsWith is called on it; the prefix test also accepts
     * https links, since they begin with http.
     */
    public void scan(Context context, String content){
        Log.i("url————————",content);
        if (content.startsWith("http")) {
            Intent intent = new Intent(context, ScanPayGlobleActivity.class);
            intent.putExtra("url", content);
            context.startActivity(intent);
        } else {
            reqScanQRCode(context, content);
        }
    }
    //request scan qrcode
    private void reqScanQRCode(final Context context, String content) {
        RetrofitClient.getApiService().scanQRCode(content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<ScanQrCodeResult>() {
            @Override
            public void onSuccess(String msg, ScanQrCodeResult result) {
                // The server message is shown before dispatching, so the user sees it even when
                // the type matches no case.
                super.onSuccess(msg, result);
                OnlyToast.show(msg);
                dealDiffQrCodeType(context, result);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                OnlyToast.show(msg);
            }
        });
    }

    //deal with different type of scan result
    private void dealDiffQrCodeType(Context context, ScanQrCodeResult result) {
        // Types other than 1, 2 and 3 fall through the switch, and nothing further happens.
        switch (result.getType()) {
            case QRCODE_RECEIVE_PAYMENT:
                MessageInfo messageInfo = convertToTransferInfo(result);
                openTransferInfoActivity(context, messageInfo);
                break;
            case QRCODE_USER://add friend
                reqAddFriend(result.getCustomerId());
                break;
            case QRCODE_PAYOUT:
                Payment payment = convertToPayment(result);
                openOrderConfirmActivity(context, payment);
                break;
        }
    }

    /**
     * Copies the amount, currency, receivables customer fields, order number and reason into the
     * MessageInfo passed to TransferInfoActivity.
     */
    private MessageInfo convertToTransferInfo(ScanQrCodeResult result) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setTransferAmt(result.getTransferAmt());
        messageInfo.setCurrencyCode(result.getCurrencyCode());
        messageInfo.setReceivablesCustomerId(result.getReceivablesCustomerId());
        messageInfo.setOrderNo(result.getOrderNo());
        messageInfo.setReceivablesCustomerAccount(result.getReceivablesCustomerAccount());
        messageInfo.setReceivablesCustomerNickname(result.getReceivablesCustomerNickname());
        messageInfo.setReceivablesCustomerImage(result.getReceivablesCustomerImage());
        messageInfo.setReason(result.getReason());
        return messageInfo;
    }

    /**
     * Copies the from-customer fields and order number into the Payment sent as the payment extra.
     */
    private Payment convertToPayment(ScanQrCodeResult result) {
        Payment payment = new Payment();
        payment.setFromCustomerId(result.getFromCustomerId());
        payment.setAccount(result.getAccount());
        payment.setNickName(result.getNickName());
        payment.setEmail(result.getEmail());
        payment.setAvatar(result.getAvatar());
        payment.setOrderNo(result.getOrderNo());
        return payment;
    }

    //open confirm order page
    private void openOrderConfirmActivity(Context context, Payment payment) {
        // Both launch helpers cast context to Activity to set the slide transition right after
        // startActivity, so scans of type 1 and 3 need an Activity context.
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("payment", payment);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.inside_translate, R.anim.outside_translate);
    }

    //open transferInfo page
    private void openTransferInfoActivity(Context context, MessageInfo messageInfo) {
        Intent intent = new Intent(context, TransferInfoActivity.class);
        intent.putExtra("messageInfo", messageInfo);
        intent.putExtra("type", 1);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.inside_translate, R.anim.outside_translate);
    }

    //add friend
    private void reqAddFriend(String contactId) {
        // Success and failure both show the server message; the no-argument onSuccess only defers
        // to SimpleSubscriber.
        final SimpleSubscriber subscriber = new SimpleSubscriber() {
            @Override
            public void onSuccess() {
                super.onSuccess();
            }

            @Override
            public void onSuccess(String msg, Object object) {
                super.onSuccess(msg, object);
                OnlyToast.show(msg);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                OnlyToast.show(msg);
            }
        };
        RetrofitClient.getApiService().addFriend(contactId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

}
