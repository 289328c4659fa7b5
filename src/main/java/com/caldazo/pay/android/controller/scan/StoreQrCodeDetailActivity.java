/*
 * Shows a merchant payment QR code with app download images, and lets the user save the screen as
 * an image. setWidgets fills the data binding from the "qrcodeUrl", "store" and "currency" extras
 * and the fixed download image addresses. Tapping download_iv opens QrCodeDownImageDialog, where
 * only the QR code option does anything.
 */
package com.caldazo.pay.android.controller.scan;

import android.app.Dialog;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.able.OnQrCodeClickListener;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.dialog.QrCodeDownImageDialog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityStoreQrcodeDetailBinding;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.ImageUtils;

/**
 * 商家二维码详情页
 */
public class StoreQrCodeDetailActivity extends BaseDataBindingActivity<ActivityStoreQrcodeDetailBinding> implements ClickBinder {

    /**
     * Fixed image addresses bound into the layout for the Android and iOS download codes.
     */
    private static final String QRCODE_ANDROID_DOWNLOAD_URL = "https://files.example/app/download/android.jpg";
    private static final String QRCODE_IOS_DOWNLOAD_URL = "https://files.example/app/download/ios.jpg";
    private static final String APP_DOWNLOAD_BASE_URL = "https://files.example/app/download/";

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_qrcode_detail;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.setAndroidDownloadUrl(QRCODE_ANDROID_DOWNLOAD_URL);
        mDataBinding.setIosDownloadUrl(QRCODE_IOS_DOWNLOAD_URL);
        mDataBinding.setQrcodeUrl(getIntent().getStringExtra("qrcodeUrl"));
        // An absent extra binds null, and the layout then shows no store or currency.
        mDataBinding.setStore((ProduceInfo) getIntent().getSerializableExtra("store"));
        mDataBinding.setCurrency((CurrencyTypeInfo) getIntent().getSerializableExtra("currency"));
    }

    @Override
    @BindClick({R.id.title_bar_left_view, R.id.download_iv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.download_iv:
                showDownloadDialog();
                break;
            case R.id.title_bar_left_view:
                finish();
                break;
        }
    }

    private void showDownloadDialog() {
        QrCodeDownImageDialog dialog = new QrCodeDownImageDialog(this);
        dialog.setOnQrCodeClickListener(new OnQrCodeClickListener() {
            @Override
            public void onQrCodeClick(Dialog dialog) {
                // The dialog is dismissed first. captureView is then captured with
                // ImageUtils.captureScrollView, and the localized confirmation appears once that
                // call returns.
                dialog.dismiss();
                ImageUtils.captureScrollView(mDataBinding.captureView);
                OnlyToast.show(I18nPreference.getText("1029"));
            }

            @Override
            public void onQrMaxCardShareClick(Dialog dialog) {

            }

            @Override
            public void onQrScannClick(Dialog dialog) {

            }
        });
        dialog.show();
    }
}
