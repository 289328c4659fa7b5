/*
 * Sets a new pay password that the user enters twice. Watchers on both fields show each field's
 * clear icon while that field holds text, and they enable the confirm button only when both fields
 * are non-empty. Confirm checks that the trimmed entries are at least six characters and equal
 * before sending the password to the server. On success the screen shows a message, stores the
 * password through LoginPreference and closes.
 */
package com.caldazo.pay.android.controller.mine.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivitySetPayPasswordBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPayPasswordActivity extends BaseDataBindingActivity<ActivitySetPayPasswordBinding> implements TextWatcher {

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.etPayPassword.addTextChangedListener(this);
        mDataBinding.etNewPayPassword.addTextChangedListener(this);
    }

    /**
     * Shows a message and returns false at the first failed rule: first a trimmed first entry
     * shorter than 6 characters, then any difference between the two trimmed entries. For example,
     * "123456" and "123457" pass the length rule but fail the match.
     */
    private boolean checkInputPassword() {
        String newPayPassword = mDataBinding.etPayPassword.getText().toString().trim();
        String newPayPasswordVal = mDataBinding.etNewPayPassword.getText().toString().trim();
        if (newPayPassword.length() < 6) {
            OnlyToast.show(I18nPreference.getText("1800") + I18nPreference.getText("2305"));
            return false;
        }
        if (!TextUtils.equals(newPayPassword, newPayPasswordVal)) {
            OnlyToast.show(I18nPreference.getText("1880"));
            return false;
        }
        return true;
    }

    /**
     * Besides back and confirm, the two clear icons are routed here; each one empties its field
     * and hides itself, and emptying the field also runs afterTextChanged, which then disables
     * confirm.
     */
    @BindClick({R.id.title_bar_left_view, R.id.imgNewPayPassword, R.id.imgPayPassword, R.id.confirm_btn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;

            case R.id.imgPayPassword:
                mDataBinding.etPayPassword.setText("");
                mDataBinding.imgPayPassword.setVisibility(View.INVISIBLE);

                break;
            case R.id.imgNewPayPassword:
                mDataBinding.etNewPayPassword.setText("");
                mDataBinding.imgNewPayPassword.setVisibility(View.INVISIBLE);
                break;

            case R.id.confirm_btn:
                // A failed check returns before any request, so the message from
                // checkInputPassword is the only feedback.
                if (!checkInputPassword()) {
                    return;
                }
                reqSetPayPassword();
                break;
        }
    }

    private void reqSetPayPassword() {
        // Only the first entry is sent, since checkInputPassword has already required the second
        // to equal it; it is final so the success callback can save it.
        final String payPwd = mDataBinding.etPayPassword.getText().toString().trim();

        RetrofitClient.getApiService().setPayPassword(payPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        // Success shows a fixed localized text, not the server message, then
                        // stores the password locally and closes the screen.
                        OnlyToast.show(I18nPreference.getText("1881"));
                        LoginPreference.savePayPassword(payPwd);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String newPayPassword = mDataBinding.etPayPassword.getText().toString().trim();
        String newPayPasswordVal = mDataBinding.etNewPayPassword.getText().toString().trim();
        // Counts non-empty fields out of two; confirm is enabled only at 2, so with one field
        // filled the count is 1 and the button stays disabled.
        int rightNum = 0;

        if (TextUtils.isEmpty(newPayPassword)) {
            mDataBinding.imgPayPassword.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.imgPayPassword.setVisibility(View.VISIBLE);
            rightNum++;
        }
        mDataBinding.imgPayPassword.postInvalidate();

        if (TextUtils.isEmpty(newPayPasswordVal)) {
            mDataBinding.imgNewPayPassword.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.imgNewPayPassword.setVisibility(View.VISIBLE);
            rightNum++;
        }
        if (rightNum < 2) {
            mDataBinding.confirmBtn.setEnabled(false);
        } else {
            mDataBinding.confirmBtn.setEnabled(true);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }
}
