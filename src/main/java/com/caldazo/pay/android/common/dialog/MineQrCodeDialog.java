/*
 * Dialog that shows the signed-in member's gender picture, avatar, name, phone and email, then
 * loads the member's QR code from a URL returned by the API. onCreate finds the views and fills
 * them from UserCenter; the QR request starts only when member info is present. The request runs
 * on an io thread and delivers on the main thread. Its Subscription is kept in qrSubscription so
 * that dismiss can cancel it and onStart can restart one that was cancelled. Glide loads the image
 * into ivQrCode, sized to the margin_250 dimension.
 */
package com.caldazo.pay.android.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineQrCodeDialog extends Dialog {

    private int       qrSize;
    private String    content;
    private Bitmap    qrBitmap;
    private URLImageView ivUserHead;
    private ImageView img_head;
    private TextView tvUserName;
    private TextView tvUserPhone;
    private TextView tvUserEmail;
    private ImageView ivQrCode;
    /**
     * Holds the running QR request and is cleared once a URL arrives, so a non-null value means
     * the request is still running or was cancelled.
     */
    private Subscription qrSubscription;


    /**
     * Shows the current user's info and QR code
     */
    public MineQrCodeDialog(Context context, String content) {
        super(context, R.style.Dialog);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_code);
        ivUserHead = (URLImageView) findViewById(R.id.ivUserHead);
        img_head = (ImageView) findViewById(R.id.img_head);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvUserPhone = (TextView) findViewById(R.id.tvUserPhone);
        tvUserEmail = (TextView) findViewById(R.id.tvUserEmail);
        ivQrCode = (ImageView) findViewById(R.id.ivQrCode);

        showUserInfo();
    }

    private void showUserInfo() {
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // With no user, or no member info, no field is filled and no QR code is requested.
        if (userInfo == null) {
            return;
        }
        MemberInfo memberInfo = userInfo.memberInfo;
        if (memberInfo == null) {
            return;
        }
        // Sex "1" shows the girl picture; any other value, null included, shows the boy picture.
        if("1".equals(memberInfo.getSex())){
            img_head.setImageResource(R.drawable.girl);
        }else {
            img_head.setImageResource(R.drawable.boy);
        }

        ivUserHead.loadURL(memberInfo.avatar, R.mipmap.ic_launcher);
        tvUserName.setText(memberInfo.nickname);
        tvUserPhone.setText(memberInfo.phone);
        tvUserEmail.setText(memberInfo.email);
        reqGetCustomerQRCode();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only a cancelled request is retried, for example one cancelled by dismiss. After a
        // success the field is null, so reopening the dialog does not fetch again. On the first
        // start the request made in onCreate is still live, so no second request is made.
        if (qrSubscription != null && qrSubscription.isUnsubscribed()) {
            reqGetCustomerQRCode();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancels a request that has not finished once the dialog closes, so a late URL is not
        // loaded into the closed dialog.
        if (qrSubscription != null && !qrSubscription.isUnsubscribed()) {
            qrSubscription.unsubscribe();
        }
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
    }

    private void reqGetCustomerQRCode() {
        qrSubscription = RetrofitClient.getApiService().getCustomerQRCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String qrcodeUrl) {
                        super.onSuccess(qrcodeUrl);
                        // Cleared before the image loads, so a later onStart does not request the
                        // code again.
                        qrSubscription = null;
                        initQRCode(qrcodeUrl);
                    }
                });
    }
    private void initQRCode(String qrUrl) {
        // The dimension is resolved in pixels for the current screen. Glide resizes the image to
        // fit inside a square of that size and keeps its aspect ratio.
        qrSize = getContext().getResources().getDimensionPixelSize(R.dimen.margin_250);
        Glide.with(getContext()).load(qrUrl).override(qrSize,qrSize).fitCenter().into(ivQrCode);
    }
}
