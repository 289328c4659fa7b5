/*
 * Shows a full-screen, bottom-anchored sign-in dialog from a data-binding layout, seeded with the
 * CheckIn result the caller passes in. The constructor removes the title and then runs init, which
 * inflates the binding, wires the click handler and binds whether the user has already signed in.
 * The sign-in button sends a check-in request on an IO thread, delayed one second. On success it
 * toasts the two returned values and closes the dialog. The rules and record links each open their
 * own dialog on top.
 */
package com.caldazo.pay.android.controller.mine.fragment.message;

import android.databinding.DataBindingUtil;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.customer.CheckIn;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.DialogSignInBinding;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInDialog extends Dialog implements ClickBinder{
    private Context mContext;
    private DialogSignInBinding mDataBinding;
    private CheckIn mCheckIn;

    public SignInDialog(Context context,CheckIn mCheckIn) {
        super(context);
        // Must run before setContentView in init, because Android rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
        this.mCheckIn = mCheckIn;
        init();
    }

    private void init(){
        // Inflated with no parent, so the window size is set explicitly further down instead of
        // coming from the layout root.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_sign_in, null, false);
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
        // With both dimensions at MATCH_PARENT and a transparent background the dialog covers the
        // whole screen, so layout_all acts as a tap-outside area that dismiss is bound to.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // isSign is true only when getHadCheckIn equals exactly "1"; null or any other value
        // counts as not signed in. mCheckIn must be non-null here.
        mDataBinding.setIsSign("1".equals(mCheckIn.getHadCheckIn()));
        mDataBinding.setCheckIn(mCheckIn);
        // Setting even a null listener makes the view clickable, so taps on the content are
        // consumed and do not fall through to layout_all, which would dismiss the dialog.
        mDataBinding.fragmentAll.setOnClickListener(null);
        // ORs the underline flag into the existing paint flags so other flags already on the text
        // stay set.
        mDataBinding.signInRecordTv.getPaint().setFlags(mDataBinding.signInRecordTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    //签到
    private void reqSaveCheckIn(){
        // delay holds the result for one second after it arrives. observeOn moves the callbacks to
        // the main thread, which the toast and dismiss need.
        RetrofitClient.getApiService().saveCheckIn()
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }

                    @Override
                    public void onSuccess(String custIntegral, String customerCheckIn) {
                        super.onSuccess(custIntegral, customerCheckIn);
                        // The two values are joined with a literal plus, e.g. "20" and "3" show as
                        // "20+3". The dialog closes only on success; on failure it stays open with
                        // the error toasted.
                        OnlyToast.show(custIntegral+"+"+customerCheckIn);
                        dismiss();
                    }
                });
    }

    @Override
    @BindClick({R.id.layout_all,R.id.sign_rules_tv,R.id.sign_in_bt,R.id.sign_in_record_tv})
    public void onClickView(View view) {
        // layout_all is the full-screen backdrop and closes the dialog. The rules and record ids
        // stack a new dialog on top without closing this one.
        switch (view.getId()){
            case R.id.layout_all:
                dismiss();
                break;
            case R.id.sign_rules_tv:
                new SignRuleDialog(getContext()).show();
                break;
            case R.id.sign_in_bt:
                reqSaveCheckIn();
                break;
            case R.id.sign_in_record_tv:
                new SignRecordDialog(getContext()).show();
                break;
        }
    }
}
