/*
 * Base for plain activities that take payments. It creates and restores a PayHandler in onCreate,
 * saves it with the instance state and unregisters it in onDestroy.
 */
package com.caldazo.pay.android.common.thirdpay;

import android.os.Bundle;

import com.caldazo.pay.android.base.BaseActivity;

public class BasePayActivity extends BaseActivity {

    protected PayHandler mPayHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPayHandler = new PayHandler(this);
        mPayHandler.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPayHandler.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the handler's bus subscription before the activity itself is torn down.
        mPayHandler.onDestroy();
        super.onDestroy();
    }
}
