/*
 * Builds a PayHandler from the host activity before the base onCreate and hands it the saved
 * bundle afterwards. The handler's state is saved into the fragment's outState, so a recreated
 * fragment gets it back in onCreate. A separate loading dialog is shown and dismissed only while
 * an activity is attached.
 */
package com.caldazo.pay.android.common.component;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.caldazo.pay.android.common.dialog.LoadingDialog;
import com.caldazo.pay.android.common.thirdpay.PayHandler;

/**
 * Platform dialog fragment variant; PayHandler follows the fragment's create, save and
 * destroy calls.
 */
public abstract class BaseDataBindingPayDialogFragment2<T extends ViewDataBinding> extends BaseDataBindingDialogFragment<T> {
    protected PayHandler mPayHandler;
    protected LoadingDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate comes after attachment, so getActivity is available for the handler.
        mPayHandler = new PayHandler(getActivity());
        super.onCreate(savedInstanceState);
        mPayHandler.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is destroyed with the fragment, matching its creation in onCreate.
        mPayHandler.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored in the bundle that mPayHandler.onCreate receives on recreation.
        mPayHandler.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Just calls super; mPayHandler does not receive activity results here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Skipped when detached; one dialog instance is reused until dismissProgress drops it.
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
        // Setting the field to null makes the next showProgress create a new dialog.
        if (getActivity() != null && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
