/*
 * A full-width dialog that slides up from the bottom and offers five choices: camera, image,
 * video, file and cancel. Every button goes to one onClick, which hands the clicked view, the
 * dialog and a tag set by the caller to a single listener. The listener tells the buttons apart by
 * view id, and it is responsible for dismissing the dialog.
 */
package com.caldazo.pay.android.controller.message.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.databinding.DialogSelectMediaVideoBinding;

/**
 * 拍照选择弹出dialog
 */

public class SelectMediaAndPhotoDialog extends ProgressDialog implements View.OnClickListener {

    private IOnClickListerner onClickListerner;
    /**
     * A value set by the caller and passed back with each click, so one listener can serve several
     * dialogs.
     */
    private Object tag;

    public SelectMediaAndPhotoDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置contentView
        DialogSelectMediaVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_select_media_video, null, true);
        setContentView(binding.getRoot());
        //去除dialog自带属性
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The decor view's default padding is removed and the width set to MATCH_PARENT, so the
        // sheet reaches both screen edges.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // A transparent window background lets the layout's own shape and colours show, without
        // the dialog frame.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_anima);

        findViewById(R.id.openCamera).setOnClickListener(this);
        findViewById(R.id.openImage).setOnClickListener(this);
        findViewById(R.id.openVideo).setOnClickListener(this);
        findViewById(R.id.openFile).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, no button does anything, not even cancel; only a touch outside
        // closes the dialog.
        if (onClickListerner != null) {
            onClickListerner.onClickButton(v, this, tag);
        }
    }


    public void setOnClickListerner(IOnClickListerner onClickListerner) {
        this.onClickListerner = onClickListerner;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }


}
