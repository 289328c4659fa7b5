/*
 * Shows a bottom-anchored, full-width text entry dialog for the live screen and raises the soft
 * keyboard as soon as it appears. Tapping send trims the typed text. Only when something remains
 * does it clear the field, hand the text to LiveMessageUtils.sendTextMessage and cancel the
 * dialog. The back key also cancels it.
 */
package com.caldazo.pay.android.controller.core.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.utils.LiveMessageUtils;
import com.caldazo.pay.android.databinding.DialogLiveInputBinding;
import com.caldazo.pay.android.utils.InputMethodUtil;

public class LiveInputDialog extends Dialog {

    private DialogLiveInputBinding mDataBinding;

    public LiveInputDialog(@NonNull Context context) {
        super(context);
        // The title feature has to be requested before init() calls setContentView, because
        // Android rejects window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_live_input, null, false);
        mDataBinding.sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means input made only of spaces counts as empty, so nothing is
                // sent and the dialog stays open.
                String content = mDataBinding.inputEt.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // The field is cleared before sending so the dialog does not keep the sent
                    // text if it is shown again.
                    mDataBinding.inputEt.setText("");
                    LiveMessageUtils.sendTextMessage(content);
                    LiveInputDialog.this.cancel();
                }
            }
        });
        setContentView(mDataBinding.getRoot());
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Raising the keyboard here, rather than in init(), waits until the dialog's
                // window is actually being shown.
                InputMethodUtil.popInputMethod(getContext(), mDataBinding.inputEt);
            }
        });
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Returning true for the back key consumes it, so the dialog's default back
                // handling does not also run after this cancel().
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    cancel();
                    return true;
                }
                return false;
            }
        });
    }
}
