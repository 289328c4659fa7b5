/*
 * Base support-library fragment that keeps one data binding for the fragment's whole life, instead
 * of inflating a new one for each view. Click handlers are wired once, when the binding is first
 * inflated. Each onViewCreated then registers an RxBus manager and runs initData, and each
 * onDestroyView unregisters it. A loading dialog tied to the host activity is also provided.
 */
package com.caldazo.pay.android.common.component;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.dialog.LoadingDialog;
import com.caldazo.pay.android.common.rxbus.RxBusManager;

public abstract class BaseDataBindingSupportFragment<T extends ViewDataBinding> extends Fragment {
    protected T mDataBinding;
    private RxBusManager mRxBusManager;
    protected LoadingDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() > 1) {
            // The binding outlives onDestroyView, so a recreated view reuses the same root and
            // clicks are never wired twice.
            if (mDataBinding == null) {
                mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
                ClickUtils.invokeClick(this, mDataBinding);
            }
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
     * No click wiring here, unlike the other bases; only the bus registration, which repeats on
     * every view creation.
     */
    protected void setWidgets() {
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in setWidgets for this view.
        if (mRxBusManager != null) {
            mRxBusManager.unregister();
        }
    }


    protected void initData() {
    }


    protected abstract int getLayoutId();

    /**
     * No-op while detached; the dialog is built once and reused until dismissProgress clears it.
     */
    public void showProgress() {
        if (getActivity() != null) {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(getActivity());
            }
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (getActivity() != null && progressDialog != null) {
            // Clearing the field makes the next showProgress build a fresh dialog.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
