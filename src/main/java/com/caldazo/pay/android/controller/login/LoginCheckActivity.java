/*
 * Runs the second login step: the account and password come from the launching Intent, the user
 * requests a verification code by email or by SMS for a chosen nation, and the login is submitted
 * with that code. A successful code request starts a per-second countdown on the send button. A
 * successful login stores the returned user data in preferences and UserCenter, posts
 * LOGIN_SUCCESS on RxBus, logs into the chat server, sets the push alias, then opens MainActivity
 * and closes this screen. The nation is taken from a SELECT_AREA RxBus event. The bus registration
 * made in initView and any running timer are released in onDestroy.
 */
package com.caldazo.pay.android.controller.login;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.RxBusManager;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.chat.ChatDataUtil;
import com.caldazo.pay.android.controller.message.MessageHelper;
import com.caldazo.pay.android.entity.User;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.ToolUtils;
import com.caldazo.pay.android.utils.secret.AES256Encryption;
import com.talrirel.ui.main.MainActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginCheckActivity extends BaseActivity implements TextWatcher, View.OnClickListener, RxEventAcceptor {


    /**
     * Enabled only while the code field is non-empty; afterTextChanged keeps it in step.
     */
    private Button confimBt;

    private EditText checkedCodeEt;
    private RxBusManager mRxBusManager;

    private Button checkedCodeBt;
    /**
     * The countdown timer, or null when no countdown runs; sendTiemer sets it, and it is cancelled
     * and cleared on countdown end, request failure or destroy.
     */
    private Timer timer;
    /**
     * Seconds left in the countdown; each tick decrements it, and it is set back to 60 when it
     * reaches zero.
     */
    private long second = 60;

    private TextView nationTv;
    /**
     * Null until a SELECT_AREA event arrives; it is sent with the SMS code request.
     */
    private String nationId;
    private TextView msgTv;
    private LinearLayout layoutNation;


    /**
     * Extras from the Intent that started this screen; these return null when the extra is absent.
     */
    private String getAccount() {
        return getIntent().getStringExtra("account");
    }

    private String getPwd() {
        return getIntent().getStringExtra("pwd");
    }

    private boolean getIsChecked() {
        // Defaults to true, so without the extra a successful login remembers the account name.
        return getIntent().getBooleanExtra("isChecked", true);
    }

    /**
     * 是否是邮箱登录
     */
    private boolean getIsEmail() {
        // Defaults to true when the extra is absent, so the screen falls back to the email flow.
        return getIntent().getBooleanExtra("isEmail", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a translucent status bar, content draws beneath it, so the root is padded by the
        // status bar height; both steps apply only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login_check);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            binding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        initView();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so the activity receives SELECT_AREA
        // events only while it is alive.
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();
        layoutNation = (LinearLayout) findViewById(R.id.btn_nation);
        layoutNation.setOnClickListener(this);
        confimBt = (Button) findViewById(R.id.confim_bt);
        msgTv = (TextView) findViewById(R.id.msg_tv);
        nationTv = (TextView) findViewById(R.id.tv_nation);
        checkedCodeBt = (Button) findViewById(R.id.checked_code_bt);
        checkedCodeEt = (EditText) findViewById(R.id.checked_code_et);
        checkedCodeEt.addTextChangedListener(this);
        confimBt.setOnClickListener(this);
        checkedCodeBt.setOnClickListener(this);

        // The nation selector only matters for SMS codes, so email mode hides it.
        if (getIsEmail()) {
            msgTv.setText(I18nPreference.getText("2470"));
            layoutNation.setVisibility(View.GONE);
        } else {
            msgTv.setText(I18nPreference.getText("2469"));
            layoutNation.setVisibility(View.VISIBLE);
        }
    }

    private void reqLogin() {
        // Sends account, password, device id and the typed code; the request runs on the io
        // scheduler and the callbacks run on the main thread, so they may touch views.
        RetrofitClient.getApiService().login(getAccount(), getPwd(), ToolUtils.getDeviceId(), getCheckedCodeEt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<UserInfo>() {
            @Override
            public void onSuccess(String msg, UserInfo data) {
                super.onSuccess(msg, data);
                OnlyToast.show(msg);
                // When remember is on, the account name is saved; otherwise saved login data is
                // cleared.
                if (getIsChecked()) {
                    LoginPreference.saveUserName(getAccount(), true);
                } else {
                    LoginPreference.clearData();
                }
                LoginPreference.savePayPassword(data.memberInfo.paypassword);
                UserCenter.shareInstance().setUserInfo(data);
                LoginPreference.saveInfo(data);
                // Posted after UserCenter and preferences hold the new data, so subscribers see
                // the logged-in user.
                RxBus.get().post(new RxEvent(RxEventType.LOGIN_SUCCESS));
                //保存用户登录信息
                try {
                    // The typed password is stored AES-256 encrypted in the UserCenter user; an
                    // encryption failure is only printed and the login continues.
                    User user = new User();
                    user.pwd = AES256Encryption.encrypt(getPwd());
                    user.repwd = null;
                    UserCenter.shareInstance().setUser(user);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ChatDataUtil.updateDataFromServer();
                // The chat login uses the account and password returned by the server, not the
                // typed ones.
                loginMessage(data.memberInfo.account, data.memberInfo.password);
                JPushInterface.setAlias(getApplicationContext(), data.memberInfo.account, null);

                startActivity(new Intent(LoginCheckActivity.this, MainActivity.class));
                // Finishing removes this screen from the back stack, so Back from MainActivity
                // does not return here.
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
    public void afterTextChanged(Editable editData) {
        // Reads the field directly; this is the same text as editData, since the watcher is
        // attached only to checkedCodeEt.
        String temp = checkedCodeEt.getText().toString();
        View disableView = findViewById(R.id.img_checked_code);
        if (TextUtils.isEmpty(temp)) {
            disableView.setVisibility(View.INVISIBLE);
            confimBt.setEnabled(false);
        } else {
            disableView.setVisibility(View.VISIBLE);
            confimBt.setEnabled(true);
        }
        disableView.postInvalidate();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    public void clearText(View view) {
        switch (view.getId()) {
            case R.id.img_checked_code:
                // Both branches clear the code field; clearing fires afterTextChanged, which also
                // disables the confirm button.
                checkedCodeEt.setText("");
                break;
            default:
                checkedCodeEt.setText("");
                break;
        }
        // Hides whichever view was passed in.
        view.setVisibility(View.INVISIBLE);
        view.postInvalidate();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRxBusManager != null) {
            mRxBusManager.unregister();
        }
        // Cancelling stops further ticks; any tick already posted is dropped because timer no
        // longer matches its captured instance.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void reqSendVerifyCodeOnly() {
        // Failure re-enables the send button and stops the countdown, so the user can request
        // again.
        RetrofitClient.getApiService().sendVerifyCodeOnly(getAccount(), nationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
            @Override
            public void onSuccess(String msg, Object data) {
                super.onSuccess(msg, data);
                OnlyToast.show(msg);
                sendTiemer();
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                checkedCodeBt.setEnabled(true);
                checkedCodeBt.setText(I18nPreference.getText("1819"));
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });
    }

    private void reqSendEmailcodeOnly() {
        // Same as the SMS request but keyed by account only; failure also toasts the server
        // message.
        RetrofitClient.getApiService().sendEmailcodeOnly(getAccount())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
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
                checkedCodeBt.setEnabled(true);
                checkedCodeBt.setText(I18nPreference.getText("1819"));
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });
    }


    @Override
    @RxEventAccept(RxEventType.SELECT_AREA)
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case SELECT_AREA:
                // The event data must be a NationInfo; its id is kept for the SMS request and its
                // title shown.
                NationInfo info = (NationInfo) event.getData();
                nationId = info.nationId;
                nationTv.setText(info.getTitle());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confim_bt:
                reqLogin();
                break;
            case R.id.btn_nation:
                seletionNation();
                break;
            case R.id.checked_code_bt:
                // Email mode sends straight away; SMS mode first requires a nation to be shown.
                if (getIsEmail()) {
                    reqSendEmailcodeOnly();
                } else {
                    // Checks the displayed nation text, not nationId.
                    if (TextUtils.isEmpty(nationTv.getText().toString())) {
                        OnlyToast.show(I18nPreference.getText("1444"));
                    } else {
                        reqSendVerifyCodeOnly();
                    }
                }
                break;
        }
    }


    private void seletionNation() {
        // Shows progress, starts the "getNations" task, then opens the nation picker.
        showProgress();
        doTask("getNations", "");
        presentController(SelectNationActivity.class);
    }

    /**
     * 发送倒计时
     */
    private void sendTiemer() {
        // The TimerTask fires at once and then every 1000 ms on the Timer's thread; each tick is
        // posted to the button so the UI work runs on the main thread, and current tags the tick
        // with the timer that produced it.
        timer = new Timer();
        final Timer current = timer;
        timer.schedule(new TimerTask() {
            public void run() {
                checkedCodeBt.post(new Runnable() {
                    @Override
                    public void run() {
                        // Counted on the UI thread; a tick posted before its timer was cancelled
                        // is dropped.
                        if (timer != current) {
                            return;
                        }
                        // Worked example: the first tick at 0 s turns 60 into 59 and disables the
                        // button showing "(59)"; the tick at 59 s turns 1 into 0, which re-enables
                        // the button and stops the timer.
                        second--;
                        if (second == 0) {
                            checkedCodeBt.setEnabled(true);
                            checkedCodeBt.setText(I18nPreference.getText("1819"));
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            // Reset so the next countdown starts from 60 again.
                            second = 60;
                        } else {
                            checkedCodeBt.setEnabled(false);
                            checkedCodeBt.setText(I18nPreference.getText("1819") + "(" + second + ")");
                        }
                    }
                });

            }
        }, 0, 1000);
    }

    private String getCheckedCodeEt() {
        // Returned untrimmed, exactly as typed.
        return checkedCodeEt.getText().toString();
    }

    /**
     * 登录IM
     */
    private void loginMessage(String currentUsername, String currentPassword) {
        //设置当前用户名
        MessageHelper.getInstance().setCurrentUserName(currentUsername);
        System.currentTimeMillis();
        // 调用sdk登陆方法登陆聊天服务器
        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

            // After the chat login succeeds, local groups and conversations are loaded into the
            // chat SDK.
            @Override
            public void onSuccess() {
                // load all local groups and conversations
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(final int code, final String message) {
                // The callback may arrive off the main thread, so the progress dismissal and toast
                // are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        dismissProgress();
                        OnlyToast.show(I18nPreference.getText("1105") + message);
                    }
                });
            }
        });

    }

}
