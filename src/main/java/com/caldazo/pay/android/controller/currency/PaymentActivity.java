/*
 * Payment code screen: it loads the user's payment QR code from the server by customer id and
 * shows it in an image view. A radio group acts as a tab bar. The pay tab keeps the screen at full
 * brightness, while the receive and scan tabs open other screens and switch the selection back to
 * pay. A download button opens a dialog whose first option captures the code area as an image. A
 * scan result returned under request code 200 is handed to QrCodeHandler.
 */
package com.caldazo.pay.android.controller.currency;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.able.OnQrCodeClickListener;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.dialog.QrCodeDownImageDialog;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.common.qrcode.QrCodeHandler;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.scan.ScanActivity;
import com.caldazo.pay.android.controller.scan.StoreQrcodeCreateActivity;
import com.caldazo.pay.android.databinding.ActivityPaymentBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.ImageUtils;

/**
 * 支付码
 */

public class PaymentActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    public RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置状态栏透明色
        }
        ActivityPaymentBinding dataBinding = (ActivityPaymentBinding) DataBindingUtil.setContentView(this, R.layout.activity_payment);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);//获取状态栏的高度
            View fakeStatusBarView = dataBinding.getRoot();
            fakeStatusBarView.setPadding(0, statusBarHeight, 0, 0);
        }
        dataBinding.setIsGoPlayApp(false);
        setBackTitle(I18nPreference.getText("1182"));

        initView();
    }

    private void initView() {
        radioGroup = (RadioGroup) findViewById(R.id.pay_radio_group);
        // The listener is set before check, so selecting pay_bt here already runs onCheckedChanged
        // and raises the brightness on open.
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.pay_bt);

        showProgress();
        // The request is keyed by the stored customer id, and the spinner is dismissed in
        // onSuccess.
        doTask("getPaymentQRCode", LoginPreference.getCustomerId());
        findViewById(R.id.download_lv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDownloadDialog();
            }
        });
    }

    private void showDownloadDialog() {
        QrCodeDownImageDialog qrCodeDownImageDialog = new QrCodeDownImageDialog(this);
        qrCodeDownImageDialog.setOnQrCodeClickListener(new OnQrCodeClickListener() {
            @Override
            public void onQrCodeClick(Dialog dialog) {
                dialog.dismiss();//关闭弹窗
                // The capture covers the capture_view ScrollView, and a localized toast confirms
                // it.
                ScrollView scroll_view = (ScrollView) findViewById(R.id.capture_view);
                ImageUtils.captureScrollView(scroll_view);
                OnlyToast.show(I18nPreference.getText("1029"));
            }

            @Override
            public void onQrScannClick(Dialog dialog) {

            }

            @Override
            public void onQrMaxCardShareClick(Dialog dialog) {

            }
        });
        qrCodeDownImageDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Request code 200 is the one used when the scan tab opens ScanActivity; the
                // scanned text arrives in the "result" extra.
                if (requestCode == 200 && data != null) {
                    String result = data.getStringExtra("result");
                    QrCodeHandler.getInstance().scan(this, result);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.pay_bt:
                // In setLight, 255 maps to the maximum window brightness.
                setLight(this, 255);//设置最高亮度 亮度 1- 255
                break;
            case R.id.receivables_bt:
                startActivity(new Intent(this, StoreQrcodeCreateActivity.class));
                // Switching back to pay_bt keeps the pay tab selected when the user returns. It
                // also reruns this listener for pay_bt, which raises brightness again.
                radioGroup.check(R.id.pay_bt);
                break;
            case R.id.scan_bt:
                presentResultController(ScanActivity.class, null, 200);
                radioGroup.check(R.id.pay_bt);
                break;
        }
    }

    @Override
    public void onSuccess(String action, Response response) {
        super.onSuccess(action, response);
        // The spinner is dismissed for every action, but only the QR code reply updates the
        // screen.
        dismissProgress();
        if (action.equals("getPaymentQRCode")) {
            // The reply data is taken as the image URL and loaded into the code view.
            String url = response.data.toString();
            ((URLImageView) findViewById(R.id.iv_qr_code)).loadURL(url, R.mipmap.ic_launcher);
        } else {
            return;
        }
    }

    /**
     * 设置屏幕亮度
     *
     * @param act
     * @param light 传入的亮度值
     */
    private void setLight(Activity act, int light) {
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        // screenBrightness takes 0 to 1, so the 1 to 255 input is scaled by 1/255: 255 gives 1.0,
        // and 128 gives about 0.5.
        lp.screenBrightness = Float.valueOf(light) * (1f / 255f);
        act.getWindow().setAttributes(lp);
    }
}
