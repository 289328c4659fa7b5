/*
 * A title-less confirm/cancel dialog built on the dialog_confirm_cancel data-binding layout, with
 * chainable setters that push message and button texts or i18n codes into the binding. A single
 * ConfirmListener receives both outcomes: onConfirm for confirm_tv and onCancel for cancel_tv,
 * each followed by dismiss. The binding is created in the constructor, so every setter can be
 * called before show.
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

public class ConfirmCanceLiveDialog extends Dialog implements ClickBinder {

    private DialogConfirmCancelBinding mDataBinding;
    private ConfirmListener mConfirmListener;

    public ConfirmCanceLiveDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView, which is why it runs ahead of
        // init.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_confirm_cancel, null, false);
        // Default button codes, which cancelI18nCode and confirmI18nCode can replace later.
        mDataBinding.setCancelI18nCode("1447");
        mDataBinding.setConfirmI18nCode("1461");
        // Called with the binding before the content is set. onClickView carries @BindClick for
        // the two button ids it handles.
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
        // Applied after the content is set: the window spans the full width and wraps the height
        // of its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @BindClick({R.id.confirm_tv, R.id.cancel_tv})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                // The listener runs before dismiss. With no listener set, the click only closes
                // the dialog.
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm(this);
                }
                dismiss();
                break;

            case R.id.cancel_tv:
                if (mConfirmListener != null) {
                    mConfirmListener.onCancel(this);
                }
                dismiss();
                break;

        }
    }


    /**
     * A caller-chosen tag read back through getId; nothing inside the dialog reads it.
     */
    private int id;

    public ConfirmCanceLiveDialog id(int id) {
        this.id = id;
        return this;
    }

    public int getId() {
        return id;
    }


    /**
     * Each setter writes straight into the binding and returns this, so calls chain, as in new
     * ConfirmCanceLiveDialog(ctx).msg(text).confirmListener(l).show().
     */
    public ConfirmCanceLiveDialog msg(String msg) {
        mDataBinding.setMsg(msg);
        return this;
    }

    public ConfirmCanceLiveDialog msgI18nCode(String msgI18nCode) {
        mDataBinding.setMsgI18nCode(msgI18nCode);
        return this;
    }

    public ConfirmCanceLiveDialog confirmText(String confirmText) {
        mDataBinding.setConfirmText(confirmText);
        return this;
    }

    public ConfirmCanceLiveDialog confirmI18nCode(String confirmI18nCode) {
        mDataBinding.setConfirmI18nCode(confirmI18nCode);
        return this;
    }

    public ConfirmCanceLiveDialog cancelText(String cancelText) {
        mDataBinding.setCancelText(cancelText);
        return this;
    }

    public ConfirmCanceLiveDialog cancelI18nCode(String cancelI18nCode) {
        mDataBinding.setCancelI18nCode(cancelI18nCode);
        return this;
    }

    public ConfirmCanceLiveDialog confirmListener(ConfirmListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
        return this;
    }


    public interface ConfirmListener {
        void onConfirm(ConfirmCanceLiveDialog dialog);

        void onCancel(ConfirmCanceLiveDialog dialog);
    }
}
