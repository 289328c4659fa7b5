/*
 * Base support-library activity that requests no title and portrait orientation, binds its layout
 * with data binding, then wires clicks and RxBus and runs initData, all from onCreate in that
 * order. A status-bar flag set before setWidgets makes the root padded by the status-bar height.
 * Its loading dialog cannot cancel itself: onKey forwards the dialog's key events to onKeyDown,
 * where Back closes it.
 */
package com.caldazo.pay.android.common.component;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.dialog.LoadingDialog;
import com.caldazo.pay.android.common.rxbus.RxBusManager;
import com.caldazo.pay.android.utils.DensityUtils;

/**
 * FragmentActivity counterpart of BaseDataBindingActivity; onDestroy here dismisses the loading
 * dialog and unregisters the bus.
 */
public abstract class BaseDataBindingFragmentActivity<T extends ViewDataBinding> extends FragmentActivity implements DialogInterface.OnKeyListener {
    protected T mDataBinding;
    protected FragmentActivity mContext;
    protected LoadingDialog progressDialog;
    private RxBusManager mRxBusManager;
    /**
     * Set only by setTranslucentStatusBar on KITKAT and later, and read only in setWidgets.
     */
    private boolean isTranslucentStatusBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setActivityAttributes();
        // A layout id of 1 or less leaves mDataBinding null.
        if (getLayoutId() > 1) {
            mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        setWidgets();
        initData();
    }


    /**
     * Runs before the content view is set, as window features require; an override can call
     * setTranslucentStatusBar here so the flag is ready for setWidgets.
     */
    protected void setActivityAttributes() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    protected void setTranslucentStatusBar() {
        setTranslucentStatusBar(true);
    }


    protected void setWidgets() {
        // Padding by the status-bar height keeps content from sitting under the transparent bar.
        if (isTranslucentStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            mDataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }

        ClickUtils.invokeClick(this, mDataBinding);
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();
    }

    @Override
    protected void onDestroy() {
        // mContext is never cleared in this class, so dismissProgress still dismisses here.
        dismissProgress();
        super.onDestroy();
        if (mRxBusManager != null) {
            mRxBusManager.unregister();
        }
    }


    protected void setTranslucentStatusBar(boolean isTranslucentStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Recorded only on KITKAT and later, so older versions get no padding either.
            this.isTranslucentStatusBar = isTranslucentStatusBar;
        }
    }

    protected void initData() {
    }


    protected abstract int getLayoutId();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the loading dialog is showing closes it and is consumed instead of finishing
        // the activity.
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
                // Not cancelable, so Back reaches the key listener and is handled by onKeyDown.
                progressDialog.setCancelable(false);
                progressDialog.setOnKeyListener(this);
            }
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (mContext != null && progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes the next showProgress build a new dialog.
            progressDialog = null;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return onKeyDown(keyCode, event);
    }
}
