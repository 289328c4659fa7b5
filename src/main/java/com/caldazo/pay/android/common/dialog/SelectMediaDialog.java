package com.caldazo.pay.android.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;

/**
 * Bottom sheet to pick a picture from the album (openImage) or take one (openCamera). The choice
 * goes to the listener with this dialog and the caller's tag; cancel only closes.
 */
public class SelectMediaDialog extends Dialog implements View.OnClickListener {
    private IOnClickListerner mListener;
    private Object mTag;

    public SelectMediaDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_media);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        findViewById(R.id.openImage).setOnClickListener(this);
        findViewById(R.id.openCamera).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    public void setOnClickListerner(IOnClickListerner listener) {
        mListener = listener;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
            return;
        }
        if (mListener != null) {
            mListener.onClickButton(v, this, mTag);
        }
    }
}
