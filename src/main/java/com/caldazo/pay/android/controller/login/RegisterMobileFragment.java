/*
 * Runs phone-number registration: the user enters a phone number, an SMS verification code, a
 * password twice, an optional code and a sex, and picks a nation through SelectNationActivity.
 * Register then sends a "register" task, and on success opens LoginActivity with the phone number
 * filled in. One TextWatcher re-evaluates the clear icons and button states after every edit.
 * Sending a code issues "sendVerifyCodePhone"; on success a java.util.Timer posts one-second ticks
 * to the UI thread that count down from 60 while isSending keeps the send button disabled. The
 * host must be a RegisterActivity, and initView runs only after onCreateView has inflated
 * contentView.
 */
package com.caldazo.pay.android.controller.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseFragment;
import com.caldazo.pay.android.entity.User;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.ToolUtils;
import com.talrirel.ui.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册手机界面
 */
public class RegisterMobileFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code passed when opening SelectNationActivity and matched again in onActivityResult
     * to recognise the returned nation.
     */
    private static final int REQUEST_SELECTED_NATION = 200;

    /**
     * Set in onCreate by casting the host activity, so hosting this fragment in any other activity
     * fails there with a ClassCastException.
     */
    private RegisterActivity activity;

    private View contentView;

    private Button loginButton;
    private Button sendVerifyCodeButton;

    private EditText phoneEditText;
    private EditText verifyCodeEditText;
    private EditText passwordEditText;
    private EditText passwordValEditText;

    private ImageView phoneImageView;
    private ImageView verifyCodeImageView;
    private ImageView passwordImageView;
    private ImageView passwordValImageView;

    private RadioGroup radio_group;
    private RadioButton radioGirl;
    private RadioButton rodioBoy;

    /**
     * Created on each successful code send and cancelled on error, on destroy, when the countdown
     * ends, or when a newer send replaces it.
     */
    private Timer timer;
    /**
     * Seconds left in the resend countdown; reset to 60 before each new timer and again when the
     * count reaches zero.
     */
    private long second = 60L;


    /**
     * True while a countdown is running; isShowSign reads it so that typing in the phone field
     * cannot re-enable the send button early.
     */
    public boolean isSending;
    private TextView nationTextView;
    /**
     * Stays null until a nation comes back from SelectNationActivity; register and sendVerifyCode
     * both stop with a toast while it is empty.
     */
    private String nationId;

    private CheckBox checkbox;

    private EditText codeEditText;
    private ImageView codeValImageView;

    private User user;

    /**
     * 初始化View
     */
    private void initView() {
        // Created here, before the radio listener, because that listener writes user.sex; register
        // fills in the remaining fields later.
        user = new User();
        radio_group = (RadioGroup) contentView.findViewById(R.id.radio_group);
        checkbox = (CheckBox) contentView.findViewById(R.id.check_box);
        rodioBoy = (RadioButton) contentView.findViewById(R.id.radio_boy);
        radioGirl = (RadioButton) contentView.findViewById(R.id.radio_girl);


        // The boy button is checked before the listener is attached, so the listener does not fire
        // for it, and sex is set to "0" by hand to match.
        radio_group.check(R.id.radio_boy);
        user.sex = "0";
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rodioBoy.getId()) {
                    user.sex = "0";
                } else if (checkedId == radioGirl.getId()) {
                    user.sex = "1";
                }
            }
        });

        phoneEditText = (EditText) contentView.findViewById(R.id.et_phone);
        verifyCodeEditText = (EditText) contentView.findViewById(R.id.et_verify_code);
        passwordEditText = (EditText) contentView.findViewById(R.id.et_password);
        passwordValEditText = (EditText) contentView.findViewById(R.id.et_password_val);
        codeEditText = (EditText) contentView.findViewById(R.id.code_et);

        phoneImageView = (ImageView) contentView.findViewById(R.id.img_phone);
        verifyCodeImageView = (ImageView) contentView.findViewById(R.id.img_verify_code);
        passwordImageView = (ImageView) contentView.findViewById(R.id.img_password);
        passwordValImageView = (ImageView) contentView.findViewById(R.id.img_password_val);

        codeValImageView = (ImageView) contentView.findViewById(R.id.clear_code_iv);

        // All five clear icons share this fragment as their click listener; onClick passes any id
        // other than the three buttons on to clearText.
        phoneImageView.setOnClickListener(this);
        verifyCodeImageView.setOnClickListener(this);
        passwordImageView.setOnClickListener(this);
        passwordValImageView.setOnClickListener(this);
        codeValImageView.setOnClickListener(this);

        loginButton = (Button) contentView.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);

        sendVerifyCodeButton = (Button) contentView.findViewById(R.id.btn_verify);
        sendVerifyCodeButton.setOnClickListener(this);

        contentView.findViewById(R.id.btn_nation).setOnClickListener(this);
        nationTextView = (TextView) contentView.findViewById(R.id.tv_nation);

        // One watcher serves all five text fields; only afterTextChanged acts, re-running
        // isShowSign after every edit.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isShowSign();
            }
        };
        phoneEditText.addTextChangedListener(textWatcher);
        verifyCodeEditText.addTextChangedListener(textWatcher);
        passwordEditText.addTextChangedListener(textWatcher);
        passwordValEditText.addTextChangedListener(textWatcher);
        codeEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Counts the non-empty fields among phone, verification code, password and confirmation, and
     * shows each field's clear icon. The login button is enabled only when all four are filled
     * (count above 3). Example: phone, code and password filled with the confirmation empty gives
     * a count of 3, so the button stays disabled.
     */
    private void isShowSign() {
        int count = 0;
        if (!TextUtils.isEmpty(phoneEditText.getText().toString())) {
            count++;
            phoneImageView.setVisibility(View.VISIBLE);
            // The send button needs a phone number and no running countdown.
            sendVerifyCodeButton.setEnabled(!isSending);
        } else {
            phoneImageView.setVisibility(View.INVISIBLE);
            sendVerifyCodeButton.setEnabled(false);
        }

        if (!TextUtils.isEmpty(verifyCodeEditText.getText().toString())) {
            count++;
            verifyCodeImageView.setVisibility(View.VISIBLE);
        } else {
            verifyCodeImageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(passwordEditText.getText().toString())) {
            count++;
            passwordImageView.setVisibility(View.VISIBLE);
        } else {
            passwordImageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(passwordValEditText.getText().toString())) {
            count++;
            passwordValImageView.setVisibility(View.VISIBLE);
        } else {
            passwordValImageView.setVisibility(View.GONE);
        }

        // The optional code field only toggles its clear icon and is not counted toward enabling
        // login.
        if (!TextUtils.isEmpty(codeEditText.getText().toString())) {
            codeValImageView.setVisibility(View.VISIBLE);
        } else {
            codeValImageView.setVisibility(View.GONE);
        }
        if (count > 3) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    /**
     * 注册
     */
    private void register() {
        // The nation check comes first, so nothing is copied into user until a nation has been
        // chosen.
        if (TextUtils.isEmpty(nationId)) {
            showToast(I18nPreference.getText("1235"));
            return;
        }
        user.mobile = phoneEditText.getText().toString();
        user.pwd = passwordEditText.getText().toString();
        user.repwd = passwordValEditText.getText().toString();
        user.mobileCode = verifyCodeEditText.getText().toString();

        // Only this code is trimmed; the phone number, code and passwords are sent exactly as
        // typed.
        user.code = codeEditText.getText().toString().trim();

        // Checks run in order: password length, then confirmation length, then equality. Each
        // password needs at least 6 characters, so "abc12" (5) is rejected here.
        if (user.pwd.length() < 6) {
            showToast(I18nPreference.getText("1386") + I18nPreference.getText("2305"));
            return;
        }
        if (user.repwd.length() < 6) {
            showToast(I18nPreference.getText("1466") + I18nPreference.getText("2305"));
            return;
        }
        // Compares the two passwords character by character, case-sensitive.
        if (!user.pwd.contentEquals(user.repwd)) {
            showToast(I18nPreference.getText("1880"));
            return;
        }
        // Fixed values for this phone flow; isAgent becomes "1" or "0" from the checkbox.
        user.registType = "0";
        user.nationId = nationId;
        user.deviceNumber = ToolUtils.getDeviceId();
        user.isAgent = checkbox.isChecked() ? "1" : "0";
        showProgress();
        // The reply arrives in onSuccess under the "register" action.
        doTask("register", user);
    }

    /**
     * 请求国家列表
     */
    private void seletionNation() {
        // Starts the "getNations" task through the host and at once opens SelectNationActivity for
        // a result; the chosen nation comes back through onActivityResult.
        showProgress();
        activity.doTask("getNations", "");
        presentResultController(SelectNationActivity.class, null, REQUEST_SELECTED_NATION);
    }

    /**
     * Empties the field that belongs to the tapped icon. The setText call fires the watcher
     * synchronously, so isShowSign has already run before the icon is set INVISIBLE below. An
     * unknown id clears nothing but still hides the view.
     */
    public void clearText(View v) {
        switch (v.getId()) {
            case R.id.img_phone:
                phoneEditText.setText("");
                break;
            case R.id.img_password:
                passwordEditText.setText("");
                break;
            case R.id.img_password_val:
                passwordValEditText.setText("");
                break;
            case R.id.img_verify_code:
                verifyCodeEditText.setText("");
                break;
            case R.id.clear_code_iv:
                codeEditText.setText("");
                break;
            default:
                break;
        }
        v.setVisibility(View.INVISIBLE);
        v.postInvalidate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and its Intent is expected to carry a NationInfo under the
        // key "NationInfo".
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECTED_NATION:
                    NationInfo nationInfo = (NationInfo) data.getSerializableExtra("NationInfo");
                    nationId = nationInfo.nationId;
                    nationTextView.setText(nationInfo.title);
                    // White text marks the nation label as chosen.
                    nationTextView.setTextColor(Color.WHITE);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The three buttons are matched by id; every other view, meaning the clear icons, goes to
        // clearText.
        switch (view.getId()) {
            case R.id.btn_login:
                register();
                break;
            case R.id.btn_verify:
                sendVerifyCode();
                break;
            case R.id.btn_nation:
                seletionNation();
                break;
            default:
                clearText(view);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (RegisterActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = DataBindingUtil.inflate(inflater,
                R.layout.fragment_register_mobile, null, false).getRoot();
        // initView looks up views in contentView, so it must follow the inflation above.
        initView();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further countdown ticks after the fragment is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onError(String action, Response response) {
        super.onError(action, response);
        // A failed code send re-enables the button at once and restores its plain label, and any
        // running countdown is stopped.
        if (action.equals("sendVerifyCodePhone")) {
            sendVerifyCodeButton.setEnabled(true);
            sendVerifyCodeButton.setText(I18nPreference.getText("1819"));

            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    @Override
    public void onSuccess(String action, Response response) {
        super.onSuccess(action, response);
        // Finishing the host after starting LoginActivity removes the registration screen from the
        // back stack; the phone number goes along as "account".
        if (action.equals("register")) {
            dismissProgress();
            showToast(response.msg.toString());
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("account", phoneEditText.getText().toString());
            startActivity(intent);
            activity.finish();
        } else if (action.equals("sendVerifyCodePhone")) {
            dismissProgress();
            showToast(response.msg.toString());
            // Any earlier countdown is cancelled before a new one starts from 60.
            if (timer != null) {
                timer.cancel();
            }
            second = 60L;
            timer = new Timer();
            // Captured so each posted tick can check that it still belongs to the timer held in
            // the field.
            final Timer current = timer;
            // Zero delay and a 1000 ms period mean the first tick runs at once and shows 59. The
            // 60th tick, about 59 seconds later, reaches 0 and re-enables the button.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's background thread; posting to the button moves
                    // all view and field updates onto the UI thread.
                    sendVerifyCodeButton.post(new Runnable() {
                        @Override
                        public void run() {
                            // A tick posted before its timer was cancelled or replaced is dropped.
                            if (timer != current) {
                                return;
                            }
                            second--;
                            // Set on the UI thread so that isShowSign keeps the send button disabled
                            // until the countdown ends.
                            isSending = true;
                            // At zero the button is re-enabled with its plain label, the timer is
                            // cancelled and dropped, and second and isSending are reset for the
                            // next send.
                            if (second == 0) {
                                sendVerifyCodeButton.setEnabled(true);
                                sendVerifyCodeButton.setText(I18nPreference.getText("1819"));

                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                second = 60L;
                                isSending = false;
                            } else {
                                sendVerifyCodeButton.setEnabled(false);
                                sendVerifyCodeButton.setText(I18nPreference.getText("1819") + "(" + second + ")");
                            }
                        }
                    });
                }
            }, 0, 1000);
        }
    }


    /**
     * Checks that a phone number and a nation are present, then sends both to
     * "sendVerifyCodePhone". The button is disabled before the request, so repeated taps cannot
     * send twice while waiting; onSuccess or onError decides when it is enabled again.
     */
    public void sendVerifyCode() {
        String phone = phoneEditText.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(I18nPreference.getText("1562"));
            return;
        }
        if (TextUtils.isEmpty(nationId)) {
            showToast(I18nPreference.getText("1235"));
            return;
        }
        sendVerifyCodeButton.setEnabled(false);
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("nationId", nationId);
        doTask("sendVerifyCodePhone", map);
    }

}
