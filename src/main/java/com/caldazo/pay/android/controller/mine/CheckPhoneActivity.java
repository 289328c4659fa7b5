/*
 * Phone-confirmation step for adding or updating bank information. It receives a MemberEntity
 * through the intent, prefills its phone, lets the user request an SMS code, and then submits the
 * entity with the phone and code. The intent's "type" extra chooses save or update, and doTask,
 * onSuccess and onError match server calls by action name. The isSending and second fields tie the
 * resend countdown to afterTextChanged, which also enables Next only when both fields hold text. A
 * successful save or update opens MyAccountActivity and finishes this screen.
 */
package com.caldazo.pay.android.controller.mine;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.entity.mine.MemberEntity;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CheckPhoneActivity extends BaseActivity implements TextWatcher {

    private Button mModileBt;
    private Timer timer;
    private EditText mPhoneEt;
    private EditText mVerificationCodeEt;
    /**
     * Seconds left in the resend countdown. It is decremented once per tick on the timer thread
     * and set back to 60 when the countdown ends or the send fails.
     */
    private long second = 60;
    /**
     * True while a countdown is running. afterTextChanged reads it so that typing in the phone
     * field cannot re-enable the code button mid-countdown.
     */
    private boolean isSending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_check_phone);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A translucent status bar lets the layout draw underneath it, so the root view is
            // padded down by the status bar height.
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            binding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        setBackTitle(I18nPreference.getText("1566"));
        initData();

    }

    private String getType() {
        return getIntent().getStringExtra("type");
    }

    private MemberEntity getAddInfo() {
        return (MemberEntity) getIntent().getSerializableExtra("addInfo");
    }

    private MemberEntity getUpdateInfo() {
        return (MemberEntity) getIntent().getSerializableExtra("updateInfo");
    }

    private void initData() {
        mModileBt = (Button) findViewById(R.id.btn_verification_code);
        mPhoneEt = (EditText) findViewById(R.id.phone_et);
        mVerificationCodeEt = (EditText) findViewById(R.id.verification_code_et);
        mPhoneEt.addTextChangedListener(this);
        mVerificationCodeEt.addTextChangedListener(this);
        // Update info is applied first; if add info of type "2" is also present, its phone
        // overwrites that value. setText fires afterTextChanged, so the icon and code button
        // reflect the prefilled number.
        if (getUpdateInfo() != null) {
            mPhoneEt.setText(getUpdateInfo().getPhone());
        }
        if (getAddInfo() != null && "2".equals(getAddInfo().getType())) {
            mPhoneEt.setText(getAddInfo().getPhone());
        }
    }

    public void clearText(View view) {
        switch (view.getId()) {
            case R.id.img_phone:
                mPhoneEt.setText("");
                break;
            case R.id.img_verification_code:
                mVerificationCodeEt.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Sends the phone and a fixed nationId under the action name "sendVerifyCodeOnly", which
     * onSuccess and onError match to start or reset the countdown.
     */
    public void getMobileCode(View view) {
        String phone = mPhoneEt.getText().toString();
        View viewById = findViewById(R.id.btn_verification_code);
        // The button's enabled state follows whether a phone was entered, but the request below is
        // sent in either case.
        if (!TextUtils.isEmpty(phone)) {
            viewById.setEnabled(true);
        } else {
            viewById.setEnabled(false);
        }
        viewById.postInvalidate();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("nationId", "11275");
        showProgress();
        doTask("sendVerifyCodeOnly", map);
    }

    /**
     * The type extra chooses which intent entity gets the phone and code and which action name is
     * sent. A type other than "add" or "update" sends nothing.
     */
    public void next(View view) {
        showProgress();
        String phoneNumber = mPhoneEt.getText().toString();
        String mobileCode = mVerificationCodeEt.getText().toString();
        if ("add".equals(getType())) {
            MemberEntity memberEntity = getAddInfo();
            memberEntity.setPhone(phoneNumber);
            memberEntity.setMobileCode(mobileCode);
            doTask("saveBankInfo", memberEntity);
        } else if ("update".equals(getType())) {
            MemberEntity memberEntity = getUpdateInfo();
            memberEntity.setPhone(phoneNumber);
            memberEntity.setMobileCode(mobileCode);
            doTask("updateBankInfo", memberEntity);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence cs, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // n counts how many of the two fields are non-empty, and Next is enabled only when n
        // reaches 2. For example, a filled phone with an empty code gives n = 1, so Next stays
        // disabled.
        int n = 0;
        String phone = mPhoneEt.getText().toString();
        View viewById = findViewById(R.id.img_phone);
        if (TextUtils.isEmpty(phone)) {
            viewById.setVisibility(View.INVISIBLE);
            mModileBt.setEnabled(false);
        } else {
            n++;
            viewById.setVisibility(View.VISIBLE);
            // Equivalent to !isSending: with a phone present, the code button stays disabled while
            // a countdown is running.
            mModileBt.setEnabled(!(true == isSending));
        }
        viewById.postInvalidate();
        String verificationCode = mVerificationCodeEt.getText().toString();
        View img_verification_code = findViewById(R.id.img_verification_code);
        if (TextUtils.isEmpty(verificationCode)) {
            img_verification_code.setVisibility(View.INVISIBLE);
        } else {
            img_verification_code.setVisibility(View.VISIBLE);
            n++;
        }
        img_verification_code.postInvalidate();

        View btn_next = findViewById(R.id.btn_next);
        if (n < 2) {
            btn_next.setEnabled(false);
        } else {
            btn_next.setEnabled(true);
        }
        btn_next.postInvalidate();
    }

    @Override
    public void onSuccess(String action, Response response) {
        super.onSuccess(action, response);
        // Save returns early. Update has no return, but it cannot match the later branch because
        // the action names differ.
        if (action.equals("saveBankInfo")) {
            dismissProgress();
            presentController(MyAccountActivity.class);
            finish();
            return;
        }
        if (action.equals("updateBankInfo")) {
            dismissProgress();
            presentController(MyAccountActivity.class);
            finish();
        }
        if (action.equals("sendVerifyCodeOnly")) {
            dismissProgress();
            showToast(response.msg);
            // Count down once per second until the code can be requested again
            if (timer != null) {
                // Cancelling an earlier timer stops two timers from decrementing second at the
                // same time when a code is requested again.
                timer.cancel();
            }
            timer = new Timer();
            // Ticks start at once (delay 0) and repeat every 1000 ms on the Timer's background
            // thread, so view changes are posted to the button's UI thread. The first tick turns
            // 60 into 59, so the label counts 59 down to 1. The button re-enables when second
            // reaches 0, about 60 seconds after the send.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    second--;
                    isSending = true;
                    mModileBt.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reaching zero restores the plain label, stops and drops the timer,
                            // and resets second and isSending for the next request.
                            if (second == 0) {
                                View viewById = findViewById(R.id.btn_verification_code);
                                viewById.setEnabled(true);
                                mModileBt.setText(I18nPreference.getText("1819"));
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                second = 60;
                                isSending = false;
                            } else {
                                mModileBt.setEnabled(false);
                                mModileBt.setText(I18nPreference.getText("1819") + "(" + second + ")");
                            }
                        }
                    });
                }
            }, 0, 1000);
            return;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from posting view updates after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onError(String action, Response response) {
        super.onError(action, response);
        // A failed send restores the same button, timer and counter state as a finished countdown,
        // so the user can request a code again at once.
        if (action.equals("sendVerifyCodeOnly")) {
            mModileBt.setEnabled(true);
            mModileBt.setText(I18nPreference.getText("1819"));
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            second = 60;
            isSending = false;
            return;
        }
    }
}
