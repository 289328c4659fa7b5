/*
 * Full-screen translucent dialog with three buttons. Save image and scan call onQrCodeClick and
 * onQrScannClick on OnQrCodeClickListener, passing this dialog; cancel closes it. For save and
 * scan, closing the dialog is left to the listener, because this class does not dismiss it on
 * those two buttons.
 */
package com.caldazo.pay.android.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.able.OnQrCodeClickListener;
import com.caldazo.pay.android.databinding.DialogQrCodeMaxCradBinding;

/**
 * 收款码的大卡片
 */

public class QrCodeMaxCradDialog extends Dialog implements View.OnClickListener {
    private OnQrCodeClickListener mListener;

    public QrCodeMaxCradDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogQrCodeMaxCradBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_qr_code_max_crad, null, true);
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // After the content is set, the window is stretched to fill the screen in both directions.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        findViewById(R.id.btn_save_image).setOnClickListener(this);
        findViewById(R.id.btn_scanning).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    /**
     * @param listener listener
     */
    public void setOnQrCodeClickListener(OnQrCodeClickListener listener) {
        // Read at click time, so it may be set before or after show; while it is null, save and
        // scan do nothing.
        this.mListener = listener;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_image:
                if (mListener != null) {
                    mListener.onQrCodeClick(this);
                }
                break;
            case R.id.btn_scanning:
                if (mListener != null) {
                    mListener.onQrScannClick(this);
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
