/*
 * Base platform dialog fragment that inflates its layout with data binding, then in onViewCreated
 * wires click handlers, registers an RxBus manager and calls initData, in that order. The
 * registration is undone in onDestroyView, so each view creation pairs one register with one
 * unregister.
 */
package com.caldazo.pay.android.common.component;

import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.rxbus.RxBusManager;

public abstract class BaseDataBindingDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    protected T mDataBinding;
    private RxBusManager mRxBusManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 1 or less gives no binding and a null view.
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

}
