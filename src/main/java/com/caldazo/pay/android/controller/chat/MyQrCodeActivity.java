/*
 * Shows the logged-in user's avatar, nickname, phone and email, then requests the user's QR code
 * from the API and loads the returned value into a square image sized to the screen width minus
 * side margins. Nothing is shown or requested when the user or member info is missing. The
 * request's Subscription is kept so onDestroy can cancel it.
 */
package com.caldazo.pay.android.controller.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.databinding.ActivityMyQrCodeBinding;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.utils.DensityUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人二维码页面
 */

public class MyQrCodeActivity extends BaseDataBindingActivity<ActivityMyQrCodeBinding> {

    /**
     * Kept so that onDestroy can unsubscribe, which stops a late response from reaching the views
     * of a destroyed activity.
     */
    private Subscription mQRCodeSubscription;

    @Override
    protected void onDestroy() {
        if (mQRCodeSubscription != null) {
            mQRCodeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qr_code;
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void initData() {
        super.initData();
        showUserInfo();
    }

    /**
     * Returns before the QR request when either the user info or its memberInfo is null.
     */
    private void showUserInfo() {
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        if (userInfo == null) return;
        MemberInfo memberInfo = userInfo.memberInfo;
        if (memberInfo == null) {
            return;
        }
        URLImageView urlImageView = (URLImageView) findViewById(R.id.iv_image);
        urlImageView.loadURL(memberInfo.avatar, R.mipmap.ic_launcher);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        tvName.setText(memberInfo.nickname);
        TextView tvMobile = (TextView) findViewById(R.id.tv_mobile);
        tvMobile.setText(memberInfo.phone);
        TextView tvEmail = (TextView) findViewById(R.id.tv_email);
        tvEmail.setText(memberInfo.email);
        reqGetCustomerQRCode();
    }

    private void reqGetCustomerQRCode() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because initQRCode touches an ImageView.
        mQRCodeSubscription = RetrofitClient.getApiService().getCustomerQRCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        initQRCode(s);
                    }
                });
    }

    private void initQRCode(String qrCode) {
        int screenWidth = DensityUtils.getScreenWidth();
        // margin_35 is doubled to cover both sides. For example, if it resolves to 105 px on a
        // 1080 px-wide screen, the image is overridden to 870 by 870 px.
        int margin = DensityUtils.dimenToPx(this, R.dimen.margin_35) * 2;
        int width = screenWidth - margin;
        ImageView ivQRCode = (ImageView) findViewById(R.id.qr_code_iv);
        Glide.with(this).load(qrCode).override(width, width).fitCenter().into(ivQRCode);
    }

    /**
     * Handles only the title bar's left view, which closes the page.
     */
    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
        }
    }
}
