/*
 * Base platform fragment that inflates its layout with data binding, then in onViewCreated wires
 * clicks, registers an RxBus manager and runs initData. The bus is unregistered in onDestroyView,
 * matching each registration. It also offers a loading dialog built on the host activity.
 */
package com.caldazo.pay.android.common.component;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.dialog.LoadingDialog;
import com.caldazo.pay.android.common.rxbus.RxBusManager;

public abstract class BaseDataBindingFragment<T extends ViewDataBinding> extends Fragment {
    protected T mDataBinding;
    private RxBusManager mRxBusManager;
    protected LoadingDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 1 or less returns no view and leaves mDataBinding null.
        if (getLayoutId() > 1) {
            mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            return mDataBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWidgets();
        initData();
    }

    /**
     * Subclasses that override this should call super, or click wiring and bus registration are
     * skipped.
     */
    protected void setWidgets() {
        ClickUtils.invokeClick(this, mDataBinding);
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRxBusManager != null) {
            mRxBusManager.unregister();
        }
    }


    protected void initData() {
    }


    protected abstract int getLayoutId();

    /**
     * Does nothing while detached, since the dialog needs the host activity; the dialog is reused
     * until dismissProgress clears it.
     */
    public void showProgress() {
        if (getActivity() != null) {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(getActivity());
            }
            progressDialog.show();
        }
    }

    /**
     * Clearing the field makes the next showProgress build a fresh dialog.
     */
    public void dismissProgress() {
        if (getActivity() != null && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
