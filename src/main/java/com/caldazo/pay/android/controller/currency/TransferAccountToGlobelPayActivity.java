/*
 * Screen where the user types a recipient account by hand. A TextWatcher on the field shows the
 * clear icon and enables the next button only while the text is non-empty. next sends a "preCheck"
 * task with the current user id and the typed value. A TransferUserInfo result opens the
 * confirmation screen and closes this one.
 */
package com.caldazo.pay.android.controller.currency;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.entity.transfer.TransferUserInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 转帐到本平台账户
 * 通过输入框输入账户
 */
public class TransferAccountToGlobelPayActivity extends BaseActivity implements TextWatcher {

    private EditText account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_account_globel_pay);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            dataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        initView();
    }

    private void initView() {
        setBackTitle(I18nPreference.getText("1835"));
        account = (EditText) findViewById(R.id.et_account);
        account.addTextChangedListener(this);
    }

    /**
     * 清空输入
     *
     * @param view
     */
    public void clearText(View view) {
        // Setting empty text fires afterTextChanged, which also disables btn_login; the tapped
        // view is then hidden directly.
        account.setText("");
        view.setVisibility(View.INVISIBLE);
        view.postInvalidate();
    }

    public void next(View view) {

        String value = account.getText().toString();

        // The params use the same keys as the friend-list path, customerId and params. The value
        // is sent as typed, without trimming.
        Map params = new HashMap();
        params.put("customerId", UserCenter.getUserId());
        params.put("params", value);
        doTask("preCheck", params);
    }

    @Override
    public void onSuccess(String tag, Response response) {
        switch (tag) {
            case "preCheck":

                // No progress is shown on this path, and data of any other type leaves the screen
                // unchanged.
                if (response.data instanceof TransferUserInfo) {
                    TransferUserInfo memberInfo = (TransferUserInfo) response.data;

                    Intent intent = new Intent();
                    intent.putExtra("member", memberInfo);
                    presentController(TransferAccountToGlobelPayConfirtActivity.class,intent);
                    finish();
                }

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both views are looked up on every change. For example, typing "a" shows the icon and
        // enables the button, and deleting back to "" hides and disables them again.
        String value = s.toString();
        View imgAccount = findViewById(R.id.img_account);
        View btnLogin = findViewById(R.id.btn_login);
        if (TextUtils.isEmpty(value)) {
            imgAccount.setVisibility(View.INVISIBLE);
            btnLogin.setEnabled(false);
        } else {
            imgAccount.setVisibility(View.VISIBLE);
            btnLogin.setEnabled(true);
        }
        imgAccount.postInvalidate();
        btnLogin.postInvalidate();
    }
}
