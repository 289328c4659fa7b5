/*
 * Inflates its layout through data binding and anchors the window at the bottom at full width. The
 * album and camera buttons go to onClick, while cancel has its own listener that only dismisses.
 * onClick hands the clicked view, the dialog and the last tag set to IOnClickListerner. Since both
 * choices arrive through onClickButton, the listener must tell them apart by the view's id, and it
 * must dismiss the dialog itself. The tag is read at click time, so it can be set before or after
 * showing.
 */
package com.caldazo.pay.android.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.databinding.DialogSelectMediaBinding;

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
        DialogSelectMediaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_select_media, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        binding.openImage.setOnClickListener(this);
        binding.openCamera.setOnClickListener(this);
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickListerner(IOnClickListerner listener) {
        mListener = listener;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // With no listener set, a choice does nothing; in every case the dialog stays open.
            mListener.onClickButton(v, this, mTag);
        }
    }
}
