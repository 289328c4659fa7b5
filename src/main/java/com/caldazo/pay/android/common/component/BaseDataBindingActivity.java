/*
 * Base activity that sets window attributes, binds its layout through data binding, wires click
 * handlers and an RxBus registration, and then runs subclass setup, all from onCreate in that
 * order. setActivityAttributes runs first because window features must be requested before content
 * is set. A status-bar flag set beforehand makes setWidgets pad the root by the status-bar height.
 * The activity also owns a non-cancelable loading dialog: onKey forwards the dialog's key events
 * to onKeyDown, where Back closes it.
 */
package com.caldazo.pay.android.common.component;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.dialog.LoadingDialog;
import com.caldazo.pay.android.common.rxbus.RxBusManager;
import com.caldazo.pay.android.utils.DensityUtils;

public abstract class BaseDataBindingActivity<T extends ViewDataBinding> extends Activity implements DialogInterface.OnKeyListener {
    protected T mDataBinding;
    protected Activity mContext;
    protected LoadingDialog progressDialog;
    private RxBusManager mRxBusManager;
    private boolean isTranslucentStatusBarWithRootPadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setActivityAttributes();
        // A layout id of 1 or less skips binding and leaves mDataBinding null.
        if (getLayoutId() > 1) {
            mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        setWidgets();
        initData();

    }


    /**
     * Overridable; it runs before the content view exists, so it is also the place for a subclass
     * to call setTranslucentStatusBar in time for setWidgets.
     */
    protected void setActivityAttributes() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected void setWidgets() {
        // Padding the root by the status-bar height keeps content below the transparent bar; the
        // flag is true only if setTranslucentStatusBar ran earlier.
        if (isTranslucentStatusBarWithRootPadding && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//KITKAT以下padding的操作不可用
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            mDataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }

        ClickUtils.invokeClick(this, mDataBinding);
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        // dismissProgress runs first because it checks mContext, which is cleared here; after
        // this, showProgress and dismissProgress do nothing.
        this.mContext = null;
        if (mRxBusManager != null) {
            mRxBusManager.unregister();
        }
        super.onDestroy();
    }


    protected void setTranslucentStatusBar() {
        setTranslucentStatusBar(true);
    }

    /**
     * The flag is recorded only on KITKAT and later, so older versions get neither the translucent
     * bar nor the padding.
     */
    protected void setTranslucentStatusBar(boolean isTranslucentStatusBarWithRootPadding) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.isTranslucentStatusBarWithRootPadding = isTranslucentStatusBarWithRootPadding;
        }
    }


    protected void initData() {
    }

    protected abstract int getLayoutId();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the loading dialog is showing closes it and is consumed, so the activity is
        // not finished.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showProgress() {
        if (mContext != null) {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(this);
                // Not cancelable, so Back reaches the key listener and goes through onKeyDown
                // instead of cancelling the dialog directly.
                progressDialog.setCancelable(false);
                progressDialog.setOnKeyListener(this);
            }
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (mContext != null && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Key events from the loading dialog are routed into the activity's Back handling.
        return onKeyDown(keyCode, event);
    }

}
