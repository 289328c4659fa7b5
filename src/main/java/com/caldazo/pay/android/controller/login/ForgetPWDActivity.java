/*
 * Password-reset screen. Choosing a nation fetches the nation list and opens SelectNationActivity;
 * the choice comes back as a SELECT_AREA bus event, which sets nationId and the nation label.
 * Sending a code goes to the email endpoint when the account contains '@', otherwise to the SMS
 * endpoint with nationId. A successful send starts a 60-second countdown on the code button,
 * driven by a Timer. afterTextChanged enables confirm only when all four fields count as filled.
 * Confirm checks the password, calls forgetPwd, and finishes on success. The bus is registered in
 * setWidgets; onDestroy unregisters it and cancels the timer.
 */
package com.caldazo.pay.android.controller.login;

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
import com.caldazo.pay.android.databinding.ActivityForgetPwdBinding;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.PatternUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 忘记密码
 */
public class ForgetPWDActivity extends BaseDataBindingActivity<ActivityForgetPwdBinding> implements TextWatcher, RxEventAcceptor {

    private RxBusManager mRxBusManager;
    /**
     * The running countdown timer, or null when none is running; ticks compare against this
     * reference to tell whether they are stale.
     */
    private Timer timer;
    /**
     * Seconds left on the countdown; reset to 60 once it reaches zero.
     */
    private long second = 60;
    /**
     * Set only by a SELECT_AREA event, so it stays null until a nation is picked; it is sent with
     * the SMS code request.
     */
    private String nationId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    @RxEventAccept({RxEventType.SELECT_AREA})
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case SELECT_AREA:
                // Assumes every SELECT_AREA event carries a NationInfo as its data.
                NationInfo nationInfo = (NationInfo) event.getData();
                nationId = nationInfo.nationId;
                mDataBinding.tvNation.setText(nationInfo.getTitle());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is null if setWidgets never ran.
        if (mRxBusManager != null) {
            mRxBusManager.unregister();
        }
        if (timer != null) {
            timer.cancel();
            // Nulling the field also makes any tick already posted to the UI thread return early,
            // because it no longer matches its captured timer.
            timer = null;
        }
    }

    private String getAccountEt() {
        return mDataBinding.etAccount.getText().toString().trim();
    }

    @BindClick({R.id.title_left_btn, R.id.checked_code_bt, R.id.confirm_bt, R.id.layout_nation})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.layout_nation:
                reqGetNations();
                break;

            case R.id.checked_code_bt:
                sendVerifyCode();
                break;

            case R.id.confirm_bt:
                String pwd = mDataBinding.etPassword.getText().toString();
                String pwdV = mDataBinding.etPasswordVal.getText().toString();
                // Checks the raw, untrimmed text: length is tested first, then equality; for
                // example "abc12" fails on length, and "abc123" against "abc124" fails on
                // mismatch.
                if (pwd.length() < 6) {
                    OnlyToast.show(I18nPreference.getText("1386") + I18nPreference.getText("2305"));
                } else if (!pwd.contentEquals(pwdV)) {
                    OnlyToast.show(I18nPreference.getText("1880"));
                } else {
                    reqForgetPwd();
                }
                break;

            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    private void reqGetNations() {
        RetrofitClient.getApiService().getNations()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<NationInfo>>() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        super.onFail(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(List<NationInfo> listNationInfo) {
                        super.onSuccess(listNationInfo);
                        Intent intent = new Intent(ForgetPWDActivity.this, SelectNationActivity.class);
                        Bundle bundle = new Bundle();
                        // The cast requires the returned list to be Serializable, and the
                        // "listNationInfo" key must match the one the receiving activity reads.
                        bundle.putSerializable("listNationInfo", (Serializable) listNationInfo);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
    }

    private void reqForgetPwd() {
        // The code and password are trimmed before sending, and getAccountEt trims the account as
        // well.
        final String verifyCode = mDataBinding.etVerifyCode.getText().toString().trim();
        final String pwd = mDataBinding.etPassword.getText().toString().trim();
        RetrofitClient.getApiService().forgetPwd(getAccountEt(), verifyCode, pwd)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        super.onFail(errorCode, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onSuccess(String message, Object o) {
                        super.onSuccess(message, o);
                        OnlyToast.show(message);
                        // After showing the server's message, the screen closes.
                        finish();
                    }
                });
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Registering here lets SELECT_AREA events reach onAcceptRxEvent; onDestroy releases the
        // registration.
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();

        initEditText();
    }

    private void initEditText() {
        // All four fields share this watcher, so an edit to any one of them recomputes the clear
        // icons and the confirm button state.
        mDataBinding.etAccount.addTextChangedListener(this);
        mDataBinding.etPassword.addTextChangedListener(this);
        mDataBinding.etPasswordVal.addTextChangedListener(this);
        mDataBinding.etVerifyCode.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the fields that qualify; confirm is enabled only when the count reaches 4.
        int i = 0;

        String account = mDataBinding.etAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            mDataBinding.imgAccount.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.imgAccount.setVisibility(View.VISIBLE);

            // An account with '@' is treated as email and hides the nation row; an invalid email
            // gets i-- here and i++ below, so it adds nothing in total.
            if (account.contains("@")) {
                mDataBinding.layoutNation.setVisibility(View.GONE);
                if (!PatternUtils.isEmail(account)) {
                    i--;
                }
            } else {
                mDataBinding.layoutNation.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(account)) {
                    OnlyToast.show(I18nPreference.getText("1562"));
                    return;
                }
            }
            i++;
        }
        // Each non-empty field shows its clear icon and adds one to the count.
        if (TextUtils.isEmpty(mDataBinding.etPassword.getText().toString())) {
            mDataBinding.imgPassword.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.imgPassword.setVisibility(View.VISIBLE);
            i++;
        }

        if (TextUtils.isEmpty(mDataBinding.etPasswordVal.getText().toString())) {
            mDataBinding.imgPasswordVal.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.imgPasswordVal.setVisibility(View.VISIBLE);
            i++;
        }

        if (TextUtils.isEmpty(mDataBinding.etVerifyCode.getText().toString())) {
            mDataBinding.imgVerifyCode.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.imgVerifyCode.setVisibility(View.VISIBLE);
            i++;
        }

        // Only i == 4 passes this test. For example, "a@b" is not a valid email, so it nets 0;
        // with the other three fields filled, i is 3 and confirm stays disabled.
        if (i > 3) {
            mDataBinding.confirmBt.setEnabled(true);
        } else {
            mDataBinding.confirmBt.setEnabled(false);
        }
    }

    /**
     * Clears the field that matches the tapped icon, then hides the icon directly; setText("")
     * also triggers afterTextChanged, which recomputes the confirm button. An unmatched id still
     * hides v.
     */
    public void clearText(View v) {
        switch (v.getId()) {
            case R.id.img_account:
                mDataBinding.etAccount.setText("");
                break;

            case R.id.img_password:
                mDataBinding.etPassword.setText("");
                break;

            case R.id.img_password_val:
                mDataBinding.etPasswordVal.setText("");
                break;

            case R.id.img_verify_code:
                mDataBinding.etVerifyCode.setText("");
                break;

            default:
                break;
        }
        v.setVisibility(View.INVISIBLE);
        v.postInvalidate();
    }

    /**
     * An empty account has no '@', so it takes the phone path; there an empty nation label is
     * reported before an empty account.
     */
    public void sendVerifyCode() {
        String account = getAccountEt();
        if (account.contains("@")) {
            if (!PatternUtils.isEmail(getAccountEt())) {
                OnlyToast.show(I18nPreference.getText("2304"));
            } else {
                reqSendEmailcodeOnly();
            }
        } else {
            String nationStr = mDataBinding.tvNation.getText().toString();
            if (TextUtils.isEmpty(nationStr)) {
                OnlyToast.show(I18nPreference.getText("1444"));
            } else if (TextUtils.isEmpty(account)) {
                OnlyToast.show(I18nPreference.getText("1562"));
            } else {
                reqSendVerifyCodeOnly();
            }
        }
    }

    private void reqSendVerifyCodeOnly() {
        RetrofitClient.getApiService().sendVerifyCodeOnly(getAccountEt(), nationId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        super.onFail(errorCode, msg);
                        // A failed send restores the button label and cancels any running
                        // countdown so the user can try again.
                        mDataBinding.checkedCodeBt.setEnabled(true);
                        mDataBinding.checkedCodeBt.setText(I18nPreference.getText("1819"));
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                    }

                    @Override
                    public void onSuccess(String message, Object o) {
                        super.onSuccess(message, o);
                        OnlyToast.show(message);
                        sendTiemer();
                    }
                });
    }

    private void reqSendEmailcodeOnly() {
        RetrofitClient.getApiService().sendEmailcodeOnly(getAccountEt())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        super.onFail(errorCode, msg);
                        // Unlike the SMS path, the email failure also shows the server message.
                        OnlyToast.show(msg);
                        mDataBinding.checkedCodeBt.setEnabled(true);
                        mDataBinding.checkedCodeBt.setText(I18nPreference.getText("1819"));
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                    }

                    @Override
                    public void onSuccess(String message, Object o) {
                        super.onSuccess(message, o);
                        OnlyToast.show(message);
                        sendTiemer();
                    }
                });
    }

    private void sendTiemer() {
        // Each call creates a fresh Timer; current captures it so its ticks can detect that the
        // field now points elsewhere.
        timer = new Timer();
        final Timer current = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread; post moves the count and the
                // button update to the UI thread, where second and timer are also changed.
                mDataBinding.checkedCodeBt.post(new Runnable() {
                    @Override
                    public void run() {
                        // Counted on the UI thread; a tick posted before its timer was cancelled
                        // is dropped.
                        if (timer != current) {
                            return;
                        }
                        // The first tick fires with no delay and turns 60 into 59, disabling the
                        // button and showing "(59)"; the 60th tick, about 59 s later, reaches 0,
                        // re-enables the button and stops the timer.
                        second--;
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
}
