/*
 * Shows a full-width dialog anchored at the bottom, with four buttons that all go to this class's
 * onClick. Cancel dismisses it. The other three each call one method on OnQrCodeClickListener and
 * pass the dialog along, and they do nothing when no listener is set. onClick reads the listener
 * at click time, so it can be set before or after show.
 */
package com.caldazo.pay.android.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.able.OnQrCodeClickListener;

/**
 * Bottom sheet for a shown QR code: save the picture, share the large card, or scan. The choices
 * pass this dialog to the listener and leave dismissal to it; only cancel closes it here.
 */
public class QrCodeDownImageDialog extends Dialog implements View.OnClickListener {
    private OnQrCodeClickListener mListener;

    public QrCodeDownImageDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_code_down_image);
        Window window = getWindow();
        // Anchors the window at the bottom and widens it to MATCH_PARENT, so the sheet spans the
        // width of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        findViewById(R.id.btn_save_image).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_scanning).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    public void setOnQrCodeClickListener(OnQrCodeClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // A click from any other id falls through all the branches and is ignored.
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (mListener != null) {
            if (id == R.id.btn_save_image) {
                mListener.onQrCodeClick(this);
            } else if (id == R.id.btn_share) {
                mListener.onQrMaxCardShareClick(this);
            } else if (id == R.id.btn_scanning) {
                mListener.onQrScannClick(this);
            }
        }
    }
}
