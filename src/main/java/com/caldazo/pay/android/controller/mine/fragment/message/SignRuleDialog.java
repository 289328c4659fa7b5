/*
 * Shows a static, full-window dialog anchored to the bottom of the screen with a transparent
 * window background; its only behaviour is closing when the close icon is tapped. The constructor
 * removes the title bar before init inflates the layout, registers click handling with ClickUtils
 * and sets the content.
 */
package com.caldazo.pay.android.controller.mine.fragment.message;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.databinding.DialogSignRuleBinding;

public class SignRuleDialog extends Dialog implements ClickBinder {


    private DialogSignRuleBinding mDataBinding;
    private Context mContext;

    public SignRuleDialog(@NonNull Context context) {
        super(context);
        // Window features must be requested before setContentView, which init calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
        init();
    }


    private void init() {
        mDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.dialog_sign_rule,
                null,
                false
        );
        // Needs the inflated binding, so it runs after inflation and before the content is set.
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
        final Window dialogWindow = getWindow();
        dialogWindow.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    @BindClick(R.id.close_iv)
    public void onClickView(View view) {
        // Any click other than the close icon is ignored.
        if (view.getId() == R.id.close_iv) {
            dismiss();
        }
    }


}
