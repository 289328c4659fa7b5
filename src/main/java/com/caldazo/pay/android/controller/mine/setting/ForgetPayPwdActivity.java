/*
 * Lets a user reset the pay password by proving control of an email address or a phone number. An
 * intent flag picks which account field is shown, and text watchers on the inputs enable the
 * confirm button only once all four counted fields hold text. The code button asks the server for
 * a verification code; on success a one-second countdown keeps that button disabled until it runs
 * out. Confirm checks the new password's length and its repeat before sending account, code and
 * password. An event bus registered in setWidgets receives the chosen nation, and onDestroy
 * unregisters it and stops the countdown.
 */
package com.caldazo.pay.android.controller.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.rxbus.RxBusManager;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.login.SelectNationActivity;
import com.caldazo.pay.android.databinding.ActivityForgetPayPwdBinding;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.PatternUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPayPwdActivity extends BaseDataBindingActivity<ActivityForgetPayPwdBinding> implements TextWatcher, RxEventAcceptor {

    /**
     * Set only from SELECT_AREA events in onAcceptRxEvent.
     */
    private String nationId;

    private RxBusManager mRxBusManager;
    /**
     * Countdown timer for the code button, null while no countdown runs; it is replaced in
     * sendTiemer and cancelled and cleared on a failed code request, when the count reaches zero,
     * and in onDestroy.
     */
    private Timer timer;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    /**
     * Read again from the launching intent on every call; with no "isEmail" extra it returns true,
     * so email mode is the default.
     */
    private boolean getIsEmail() {
        return getIntent().getBooleanExtra("isEmail", true);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // Registering here lets onAcceptRxEvent receive bus events; onDestroy unregisters to
        // match.
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();

        // Only the field for the current mode gets a watcher, so afterTextChanged counts a single
        // account field. In phone mode the stored user name is filled in before the watcher is
        // attached, so that fill does not run afterTextChanged.
        if (getIsEmail()) {
            mDataBinding.layoutEmail.setVisibility(View.VISIBLE);
            mDataBinding.layoutPhone.setVisibility(View.GONE);
            mDataBinding.etEmail.addTextChangedListener(this);
        } else {
            mDataBinding.layoutEmail.setVisibility(View.GONE);
            mDataBinding.layoutPhone.setVisibility(View.VISIBLE);
            mDataBinding.etPhone.setText(LoginPreference.getUserName());
            mDataBinding.etPhone.addTextChangedListener(this);
        }
        mDataBinding.etPasswordVal.addTextChangedListener(this);
        mDataBinding.etPassword.addTextChangedListener(this);
        mDataBinding.etVerifyCode.addTextChangedListener(this);

        mDataBinding.checkedCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode();
            }
        });
    }

    @RxEventAccept(RxEventType.SELECT_AREA)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        // For SELECT_AREA the event data is cast to NationInfo, its nationId is kept and its title
        // shown; any other event type is ignored.
        switch (event.getType()) {
            case SELECT_AREA:
                NationInfo info = (NationInfo) event.getData();
                nationId = info.nationId;
                mDataBinding.tvNation.setText(info.getTitle());
                break;
            default:
                break;
        }
    }

    /**
     * Returns the trimmed text of whichever account field the current mode shows.
     */
    private String getAccount() {
        if (getIsEmail()) {
            return getEmailText();
        } else {
            return getPhoneText();
        }
    }

    private String getPhoneText() {
        return mDataBinding.etPhone.getText().toString().trim();
    }

    private String getEmailText() {
        return mDataBinding.etEmail.getText().toString().trim();
    }

    public void sendVerifyCode() {
        // In email mode the code request goes out when the text has no "@" at all or passes
        // PatternUtils.isEmail; only text that has an "@" but fails the pattern shows the message.
        // In phone mode any non-empty trimmed text is sent.
        if (getIsEmail()) {
            if (!getEmailText().contains("@") || PatternUtils.isEmail(getEmailText())) {
                reqSendEmailcodeOnly();
            } else {
                OnlyToast.show(I18nPreference.getText("2304"));
            }
        } else {
            if (TextUtils.isEmpty(getPhoneText())) {
                OnlyToast.show(I18nPreference.getText("1562"));
            } else {
                reqSendVerifyCodeOnly();
            }
        }
    }

    /**
     * Empties the field that matches the tapped clear icon, then hides the tapped view; an
     * unmatched id empties nothing but still hides the view.
     */
    public void clearText(View view) {
        switch (view.getId()) {
            case R.id.img_email:
                mDataBinding.etEmail.setText("");
                break;
            case R.id.img_verify_code:
                mDataBinding.etVerifyCode.setText("");
                break;
            case R.id.img_password:
                mDataBinding.etPassword.setText("");
                break;
            case R.id.img_password_val:
                mDataBinding.etPasswordVal.setText("");
                break;
            default:
                break;
        }
        view.setVisibility(View.INVISIBLE);
        view.postInvalidate();
    }

    /**
     * Only the back view and the confirm button are routed here; the code button has its own
     * listener set in setWidgets.
     */
    @BindClick({R.id.title_bar_left_view, R.id.confirm_bt})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.confirm_bt:
                String newPasswordStr = mDataBinding.etPassword.getText().toString().trim();
                String newPasswordStrVal = mDataBinding.etPasswordVal.getText().toString().trim();

                // Length is measured after trimming, so "  12345 " counts as 5 characters and is
                // rejected before the two entries are compared.
                if (newPasswordStr.length() < 6) {
                    OnlyToast.show(I18nPreference.getText("1386") + I18nPreference.getText("2305"));
                } else if (!newPasswordStr.contentEquals(newPasswordStrVal)) {
                    OnlyToast.show(I18nPreference.getText("1880"));
                } else {
                    reqForgetPayPwd();
                }
                break;
            case R.id.title_bar_left_view:
                finish();
                break;

        }
    }

    //发送验证码(忘记密码页用)
    private void reqSendVerifyCodeOnly() {
        // The account follows the current mode, while the nation id is read from LoginPreference,
        // not from the nationId field.
        String account = getAccount();
        String nationId = LoginPreference.getNationId();

        RetrofitClient.getApiService().sendVerifyCodeOnly(account, nationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    // Showing the server message and starting the countdown disables the code
                    // button until the count ends.
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        OnlyToast.show(msg);
                        sendTiemer();
                    }

                    // On failure the button is re-enabled with its plain label, and any running
                    // countdown is stopped so a later tick cannot overwrite that label.
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                        mDataBinding.checkedCodeBt.setEnabled(true);
                        mDataBinding.checkedCodeBt.setText(I18nPreference.getText("1819"));
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                    }
                });
    }

    //发送邮箱验证码(忘记密码页用)
    private void reqSendEmailcodeOnly() {
        // Same flow as the phone request, but only the email account is sent, with no nation id.
        RetrofitClient.getApiService().sendEmailcodeOnly(getAccount())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        OnlyToast.show(msg);
                        sendTiemer();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                        mDataBinding.checkedCodeBt.setEnabled(true);
                        mDataBinding.checkedCodeBt.setText(I18nPreference.getText("1819"));
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                    }
                });
    }

    /**
     * Seconds left in the countdown; it is decremented on the timer thread, read on the main
     * thread, and set back to 60 only when it reaches zero.
     */
    private long second = 60;

    /**
     * Cancels any earlier timer before scheduling a new one, so two timers never decrement second
     * together. The task runs at once and then every 1000 ms: the first tick takes 60 to 59 and
     * labels the button with "(59)"; after 60 ticks second is 0, the button is re-enabled, the
     * timer is cancelled and second is reset to 60.
     */
    private void sendTiemer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                second--;
                // The decrement runs on the timer thread, but the view changes are posted to the
                // button so they run on the main thread.
                mDataBinding.checkedCodeBt.post(new Runnable() {
                    @Override
                    public void run() {
                        if (second == 0) {
                            mDataBinding.checkedCodeBt.setEnabled(true);
                            mDataBinding.checkedCodeBt.setText(I18nPreference.getText("1819"));
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            second = 60;
                        } else {
                            mDataBinding.checkedCodeBt.setEnabled(false);
                            mDataBinding.checkedCodeBt.setText(I18nPreference.getText("1819") + "(" + second + ")");
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    private void reqForgetPayPwd() {
        // The trimmed code and password are sent with the account; the password is final so the
        // success callback can store it.
        String smsCode = mDataBinding.etVerifyCode.getText().toString().trim();
        final String pwd = mDataBinding.etPassword.getText().toString().trim();

        RetrofitClient.getApiService().forgetPayPwd(getAccount(), smsCode, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        OnlyToast.show(msg);
                        // The new password is also saved locally through LoginPreference before
                        // the screen closes.
                        LoginPreference.savePayPassword(pwd);
                        ForgetPayPwdActivity.this.finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    /**
     * Fetches the nation list and opens SelectNationActivity with it in the bundle under
     * "listNationInfo"; the list is cast to Serializable so the bundle can hold it. A failure adds
     * nothing beyond the base subscriber's handling.
     */
    private void reqGetNations() {
        RetrofitClient.getApiService().getNations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<NationInfo>>() {
                    @Override
                    public void onSuccess(List<NationInfo> nationInfo) {
                        super.onSuccess(nationInfo);

                        Intent intent = new Intent(ForgetPayPwdActivity.this, SelectNationActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("listNationInfo", (Serializable) nationInfo);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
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
        // Counts non-empty fields: one account field plus password, repeat and code, so the count
        // is at most 4. The email, password, repeat and code fields show their clear icon only
        // while they hold text.
        int rightNum = 0;
        if (getIsEmail()) {
            if (!TextUtils.isEmpty(mDataBinding.etEmail.getText().toString())) {
                mDataBinding.imgEmail.setVisibility(View.VISIBLE);
                rightNum++;
            } else {
                mDataBinding.imgEmail.setVisibility(View.INVISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(mDataBinding.etPhone.getText().toString())) {
                mDataBinding.imgPhone.setVisibility(View.INVISIBLE);
                rightNum++;
            } else {
                mDataBinding.imgPhone.setVisibility(View.INVISIBLE);
            }
        }

        if (TextUtils.isEmpty(mDataBinding.etPassword.getText().toString())) {
            mDataBinding.imgPassword.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.imgPassword.setVisibility(View.VISIBLE);
            rightNum++;
        }
        if (TextUtils.isEmpty(mDataBinding.etPasswordVal.getText().toString())) {
            mDataBinding.imgPasswordVal.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.imgPasswordVal.setVisibility(View.VISIBLE);
            rightNum++;
        }
        if (TextUtils.isEmpty(mDataBinding.etVerifyCode.getText().toString())) {
            mDataBinding.imgVerifyCode.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.imgVerifyCode.setVisibility(View.VISIBLE);
            rightNum++;
        }
        // Confirm is enabled only when all four counted fields hold text; for example, email,
        // password and repeat filled with the code empty gives 3, so the button stays disabled.
        if (rightNum > 3) {
            mDataBinding.confirmBt.setEnabled(true);
        } else {
            mDataBinding.confirmBt.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering the bus and cancelling the timer stop further events and countdown ticks
        // once the screen is destroyed.
        super.onDestroy();
        if (mRxBusManager != null)
            mRxBusManager.unregister();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pay_pwd;
    }
}
