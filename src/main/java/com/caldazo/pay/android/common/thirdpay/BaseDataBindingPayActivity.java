/*
 * Base for data-binding screens that take payments. It owns a PayHandler and forwards creation,
 * state saving and destruction to it, so subclasses only set a listener and start payments.
 */
package com.caldazo.pay.android.common.thirdpay;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.caldazo.pay.android.common.component.BaseDataBindingActivity;

/**
 * 支付的activity
 */

public abstract class BaseDataBindingPayActivity<T extends ViewDataBinding> extends BaseDataBindingActivity<T> {

    protected PayHandler mPayHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The handler is built before super.onCreate, so it already exists if the base onCreate
        // reaches subclass code that uses mPayHandler.
        mPayHandler = new PayHandler(this);
        super.onCreate(savedInstanceState);
        mPayHandler.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPayHandler.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mPayHandler.onDestroy();
        super.onDestroy();
    }
}
