/*
 * A title-less confirm/cancel dialog on the dialog_confirm_cancel binding layout, configured
 * through chainable setters that return this. Separate ConfirmListener and CancelListener receive
 * the confirm_tv and cancel_tv clicks, and either button then dismisses the dialog. cancelable
 * controls whether the back key or an outside touch can also close it; that path calls neither
 * listener.
 */
package com.caldazo.pay.android.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.databinding.DialogConfirmCancelBinding;

public class ConfirmCancelDialog extends Dialog implements ClickBinder {

    private DialogConfirmCancelBinding mDataBinding;
    private ConfirmListener mConfirmListener;
    private CancelListener mCancelListener;

    public ConfirmCancelDialog(Context context) {
        super(context);
        // Must come before any setContentView, hence before init.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        // Inflated without a parent; its root becomes the content view below.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_confirm_cancel, null, false);
        mDataBinding.setCancelI18nCode("1447");
        // Default button codes, used until cancelI18nCode or confirmI18nCode overrides them.
        mDataBinding.setConfirmI18nCode("1461");
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
        // Runs after setContentView and sizes the window to full width and content height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @BindClick({R.id.confirm_tv, R.id.cancel_tv})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                // Each listener is optional and is called before dismiss. With none set, the
                // button only closes the dialog.
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm(this);
                }
                dismiss();
                break;

            case R.id.cancel_tv:
                if (mCancelListener != null) {
                    mCancelListener.onCancel(this);
                }
                dismiss();
                break;

        }
    }


    /**
     * Caller-assigned identifier returned by getId; nothing inside the dialog reads it.
     */
    private int id;

    public ConfirmCancelDialog id(int id) {
        this.id = id;
        return this;
    }

    public int getId() {
        return id;
    }


    /**
     * Setters write to the binding immediately, so they take effect whether called before or after
     * show.
     */
    public ConfirmCancelDialog msg(String msg) {
        mDataBinding.setMsg(msg);
        return this;
    }

    public ConfirmCancelDialog msgI18nCode(String msgI18nCode) {
        mDataBinding.setMsgI18nCode(msgI18nCode);
        return this;
    }

    public ConfirmCancelDialog confirmText(String confirmText) {
        mDataBinding.setConfirmText(confirmText);
        return this;
    }

    public ConfirmCancelDialog confirmI18nCode(String confirmI18nCode) {
        mDataBinding.setConfirmI18nCode(confirmI18nCode);
        return this;
    }

    public ConfirmCancelDialog cancelText(String cancelText) {
        mDataBinding.setCancelText(cancelText);
        return this;
    }

    public ConfirmCancelDialog cancelI18nCode(String cancelI18nCode) {
        mDataBinding.setCancelI18nCode(cancelI18nCode);
        return this;
    }

    /**
     * Delegates to Dialog.setCancelable. Passing false stops the back key and outside touches from
     * closing the dialog, leaving the two buttons as the only way out.
     */
    public ConfirmCancelDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public ConfirmCancelDialog confirmListener(ConfirmListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
        return this;
    }

    public ConfirmCancelDialog cancelListener(CancelListener mCancelListener) {
        this.mCancelListener = mCancelListener;
        return this;
    }


    public interface ConfirmListener {
        void onConfirm(ConfirmCancelDialog dialog);
    }

    public interface CancelListener {
        void onCancel(ConfirmCancelDialog dialog);
    }
}
