/*
 * Full-width dialog pinned to the bottom of the screen for entering a payment password. init
 * inflates the binding, lets ClickUtils wire the cancel icon to onClickView, and opens the soft
 * keyboard on the password field once the dialog shows. When the field reports a finished entry,
 * the password goes to the listener set by inputCompleteListener and the dialog closes. The cancel
 * icon closes the dialog without any callback.
 */
package com.caldazo.pay.android.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.controller.redpacket.PwdEditText;
import com.caldazo.pay.android.databinding.DialogPayPasswordBinding;
import com.caldazo.pay.android.utils.InputMethodUtil;

public class PayPasswordDialog extends Dialog implements ClickBinder{
    private DialogPayPasswordBinding mDataBinding;
    private InputCompleteListener mInputCompleteListener;

    public PayPasswordDialog(Context context) {
        super(context);
        // Requested in the constructor before init calls setContentView, since window features
        // must be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init(){
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_pay_password,null,false);
        ClickUtils.invokeClick(this,mDataBinding);
        setContentView(mDataBinding.getRoot());

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // A transparent window background, so only the layout's own drawing shows around the
        // content.
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Deferred to onShow so that the keyboard is requested once the dialog's window is
                // showing.
                InputMethodUtil.popInputMethod(getContext(),mDataBinding.passwordEt);
            }
        });
        mDataBinding.passwordEt.setOnInputFinishListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String password) {
                // The listener is optional; without one, a finished entry only closes the dialog.
                if(mInputCompleteListener != null){
                    mInputCompleteListener.onInputComplete(password);
                }
                PayPasswordDialog.this.dismiss();
            }
        });
    }

    @Override
    @BindClick(R.id.cancel_iv)
    public void onClickView(View view) {
        switch (view.getId()){
            case R.id.cancel_iv:
                PayPasswordDialog.this.dismiss();
                break;
        }
    }


    public interface InputCompleteListener{
        /**
         * @param password password
         */
        void onInputComplete(String password);
    }

    /**
     * Returns this so that calls can be chained, e.g. new
     * PayPasswordDialog(ctx).inputCompleteListener(l).show().
     */
    public PayPasswordDialog inputCompleteListener(InputCompleteListener inputCompleteListener){
        mInputCompleteListener = inputCompleteListener;
        return this;
    }

}
