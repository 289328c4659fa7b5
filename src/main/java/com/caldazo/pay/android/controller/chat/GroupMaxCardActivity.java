/*
 * Shows a group's card: the name and image come from intent extras, and a QR code is requested
 * from the server using the group id. The right title button opens a dialog whose three callbacks
 * return to this activity. One saves a capture of the card view, one only closes the dialog, and
 * one launches a scanner whose result is passed to QrCodeHandler. The getters read the extras from
 * the intent on every call, so the values follow whatever intent the activity currently holds.
 */
package com.caldazo.pay.android.controller.chat;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.able.OnQrCodeClickListener;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.dialog.QrCodeMaxCradDialog;
import com.caldazo.pay.android.common.qrcode.QrCodeHandler;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.scan.ScanActivity;
import com.caldazo.pay.android.databinding.ActivityGroupMaxCardBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.ImageUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 群最大名片
 */

public class GroupMaxCardActivity extends BaseDataBindingActivity<ActivityGroupMaxCardBinding> implements ClickBinder,OnQrCodeClickListener {
    /**
     * The last QR code string received from the server, also pushed into the binding for display.
     */
    private String mQrCodeImg;


    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Name and image are bound before the request, so they appear while the QR code is still
        // loading.
        mDataBinding.setGroupName(getGroupName());
        mDataBinding.setGroupImg(getGroupImg());
        reqGetGroupQRCode();
    }

    private void reqGetGroupQRCode() {
        // The id is the groupId extra; getStringExtra gives null when it is absent. throttleFirst
        // passes the first emission and drops any others within the next 2 seconds.
        RetrofitClient.getApiService().getGroupQRCode(getGroupId())
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String code, String qrCodeData) {
                        super.onSuccess(code, qrCodeData);
                        mQrCodeImg = qrCodeData;
                        mDataBinding.setGroupCode(qrCodeData);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        // On failure the QR code is left unbound and the server's message is
                        // shown.
                        OnlyToast.show(errMsg);
                    }
                });
    }

    private String getGroupDesc() {
        return getIntent().getStringExtra("groupDesc");
    }

    private String getGroupName() {
        return getIntent().getStringExtra("groupName");
    }

    private String getGroupImg() {
        return getIntent().getStringExtra("groupImg");
    }

    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;

            case R.id.title_bar_right_view:
                QrCodeMaxCradDialog qrCodeMaxCradDialog = new QrCodeMaxCradDialog(this);
                qrCodeMaxCradDialog.setOnQrCodeClickListener(this);
                qrCodeMaxCradDialog.show();
                break;

            default:
                break;
        }
    }

    @Override
    public void onQrCodeClick(Dialog dialog) {
        dialog.dismiss();

        // The dialog is closed before the card view is passed to ImageUtils.captureScrollView, and
        // then the 1029 text is shown.
        ImageUtils.captureScrollView(mDataBinding.captureView);
        OnlyToast.show(I18nPreference.getText("1029"));
    }

    @Override
    public void onQrMaxCardShareClick(Dialog dialog) {
        // Sharing only closes the dialog here.
        dialog.dismiss();
    }

    @Override
    public void onQrScannClick(Dialog dialog) {
        dialog.dismiss();
        // Request code 200 is matched in onActivityResult.
        startActivityForResult(new Intent(this, ScanActivity.class), 200);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the scanner that carries data is handled.
        if (requestCode == 200) {
            if (data == null) {
                return;
            }
            // The scanned text is read from the "result" extra and given to QrCodeHandler along
            // with this activity.
            String qrcode = data.getStringExtra("result");
            QrCodeHandler.getInstance().scan(this, qrcode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_max_card;
    }


}
