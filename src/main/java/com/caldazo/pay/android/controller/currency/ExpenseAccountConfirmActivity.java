/*
 * Confirmation screen for moving money out of the user's balance, in one of two modes picked by
 * the "type" extra: "outAccount" shows an OutAccount, and any other value shows a
 * WithdrawCheckInfo. initDataBundle stores the mode and its entity, initView binds the views, and
 * initData fills them from that entity. Submitting needs a non-empty remark and a stored pay
 * password. The password dialog then writes the remark and password into the same entity and sends
 * it under an action named after the mode. onSuccess and onError react only to those two action
 * names.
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
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.beibei.App;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.dialog.PayPasswordDialog;
import com.caldazo.pay.android.common.dialog.ShowMsgWindow;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.mine.setting.SetPayPasswordActivity;
import com.caldazo.pay.android.entity.home.OutAccount;
import com.caldazo.pay.android.entity.home.WithdrawCheckInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DensityUtils;

public class ExpenseAccountConfirmActivity extends BaseActivity implements TextWatcher {

    private TextView mTvName;
    private TextView mTvBank;
    private TextView mTvBankNumber;
    private TextView mTvMoney;
    private TextView mTvFee;
    private TextView mTvDate;
    private TextView mTvAlipay;
    private LinearLayout mTvAlipayLayout;
    private LinearLayout mTvBankLayout;
    private LinearLayout mTvBankNumberLayout;
    private OutAccount mOutAccount;
    private WithdrawCheckInfo mInfo;
    private String mType;
    private EditText remark;

    @Override
    public void initDataBundle(Bundle b) {
        // The mode string decides which bundle key is read here and, later, which fields initData
        // fills and which action reqSaveOutAccountOrWithdraw sends.
        mType = b.getString("type");
        //outAccount提出帐户
        if ("outAccount".equals(mType)) {
            mOutAccount = (OutAccount) b.getSerializable("outAccount");
            if (mOutAccount == null) return;
        } else {
            mInfo = (WithdrawCheckInfo) b.getSerializable("withdrawCheckInfo");
            if (mInfo == null) return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//Android 4.4以上的版本才能使用
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置状态栏透明色
        }
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_expense_account_confirm);
        // The translucent flag lets the layout draw under the status bar, so the root is padded
        // down by the bar's height to keep content out from under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);//获取状态栏的高度
            View fakeStatusBarView = dataBinding.getRoot();
            fakeStatusBarView.setPadding(0, statusBarHeight, 0, 0);
        }
        initView();
    }

    private void initView() {
        setBackTitle(I18nPreference.getText("1463"));
        mTvName = (TextView) findViewById(R.id.text_name);
        mTvBank = (TextView) findViewById(R.id.text_bank);
        mTvBankNumber = (TextView) findViewById(R.id.text_bank_number);
        mTvMoney = (TextView) findViewById(R.id.text_money);
        mTvFee = (TextView) findViewById(R.id.text_fee);
        mTvDate = (TextView) findViewById(R.id.text_message);
        mTvAlipay = (TextView) findViewById(R.id.text_alipay);
        mTvAlipayLayout = (LinearLayout) findViewById(R.id.text_alipay_layout);
        mTvBankLayout = (LinearLayout) findViewById(R.id.text_bank_layout);
        mTvBankNumberLayout = (LinearLayout) findViewById(R.id.text_bank_number_layout);
        remark = (EditText) findViewById(R.id.et_remark);
        // The activity itself watches the remark, so every edit runs afterTextChanged, which sets
        // the submit button state.
        remark.addTextChangedListener(this);

        // initData reads only the entity for the current mode; the entity for the other mode is
        // never assigned in this class.
        initData(mType);
    }

    public void initData(String type) {
        if ("outAccount".equals(type)) {
            mTvName.setText(mOutAccount.getName());
            // A payType of "1" is shown as an Alipay account: only the Alipay row stays visible.
            // Any other value shows bank name and account number and hides the Alipay row.
            if ("1".equals(mOutAccount.getPayType())) {
                mTvAlipayLayout.setVisibility(View.VISIBLE);
                mTvAlipay.setText(mOutAccount.getAliAccount());
                mTvBankLayout.setVisibility(View.GONE);
                mTvBankNumberLayout.setVisibility(View.GONE);
            } else {
                mTvAlipayLayout.setVisibility(View.GONE);
                mTvBank.setText(mOutAccount.getBankName());
                mTvBankNumber.setText(mOutAccount.getAccount());
            }
            // Amounts are shown as the currency text, a space, then the value; for example
            // currency "USD" and money "100" give "USD 100".
            mTvMoney.setText(mOutAccount.getCurrency() + " " + mOutAccount.getMoney());
            mTvFee.setText(mOutAccount.getCurrency() + " " + mOutAccount.getCommission());
            // In outAccount mode the date row shows a fixed localized text rather than a value
            // from the entity.
            mTvDate.setText(I18nPreference.getText("1096") + ": " +
                    I18nPreference.getText("1609"));
        } else {
            mTvName.setText(mInfo.getName());
            mTvBank.setText(mInfo.getBank());
            mTvBankNumber.setText(mInfo.getBankAccount());
            mTvMoney.setText(mInfo.getCurrency() + " " + mInfo.getWithDrawAmt());
            mTvFee.setText(mInfo.getCurrency() + " " + mInfo.getPecentPrice());
            // Only the part of the deadline before the first space is shown; a deadline with no
            // space is shown whole.
            mTvDate.setText(I18nPreference.getText("1096") + ": " +
                    mInfo.getDeadLine().split(" ")[0]);
        }
    }

    @Override
    public void onSuccess(String action, Response response) {
        super.onSuccess(action, response);
        // Only the two submit actions are handled here; on success the server message is shown and
        // the app returns to its main screen, leaving this flow.
        if (action.equals("withdrawCheck") || action.equals("outAccount")) {
            dismissProgress();
            OnlyToast.show(response.msg);
            App.Companion.getInstance().backToMain();
        }
    }


    @Override
    public void onError(String action, Response response) {
        super.onError(action, response);
        // On failure the message is shown and the screen stays open, so the user can enter the
        // password again and resubmit.
        if (action.equals("withdrawCheck") || action.equals("outAccount")) {
            dismissProgress();
            OnlyToast.show(response.msg);
        }
    }

    private void showPayPwd() {
        // The entered password goes straight to reqSaveOutAccountOrWithdraw once the dialog
        // reports input complete.
        PayPasswordDialog payPasswordDialog = new PayPasswordDialog(this);
        payPasswordDialog.inputCompleteListener(new PayPasswordDialog.InputCompleteListener() {
            @Override
            public void onInputComplete(String psd) {
                reqSaveOutAccountOrWithdraw(psd);
            }
        }).show();
    }

    private void reqSaveOutAccountOrWithdraw(String psd) {
        // The progress indicator shown here is dismissed in onSuccess or onError for the matching
        // action.
        showProgress();
        if ("outAccount".equals(mType)) {
            mOutAccount.setReason(remark.getText().toString());
            mOutAccount.setPayPassword(psd);
            // The action name equals the mode, which is what onSuccess and onError filter on.
            doTask("outAccount", mOutAccount);
        } else {
            mInfo.setRemark(remark.getText().toString());
            mInfo.setPayPassword(psd);
            doTask("withdrawCheck", mInfo);
        }
    }

    /**
     * This public method takes a View, so it acts as a click handler from the layout. A non-empty
     * stored pay password opens the password dialog; otherwise a message window offers to set one.
     */
    public void convertCurrency(View v) {
        String psd = LoginPreference.getPayPassWord();
        if (!TextUtils.isEmpty(psd)) {
            showPayPwd();
        } else {
            showMsgWindow(I18nPreference.getText("1396"));
        }
    }

    public void clearText(View v) {
        // Only the remark clear icon empties the field, but whatever view was clicked is hidden.
        if (v.getId() == R.id.img_remark) {
            remark.setText("");
        }
        v.setVisibility(View.INVISIBLE);
        v.postInvalidate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:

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
        // Reads the remark field rather than s, since the remark is the only field this activity
        // watches. An empty remark hides its clear icon and disables the submit button, so a
        // remark is required before the password dialog can be reached.
        String str = remark.getText().toString();
        View btnLogin = findViewById(R.id.btn_login);
        View img = findViewById(R.id.img_remark);
        if (TextUtils.isEmpty(str)) {
            img.setVisibility(View.INVISIBLE);
            btnLogin.setEnabled(false);
        } else {
            img.setVisibility(View.VISIBLE);
            btnLogin.setEnabled(true);
        }
        img.postInvalidate();
        btnLogin.postInvalidate();
    }

    private void showMsgWindow(String message) {
        ShowMsgWindow window = new ShowMsgWindow(this, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the message window opens the pay password setup screen.
                startActivity(new Intent(ExpenseAccountConfirmActivity.this, SetPayPasswordActivity.class));
            }
        });
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);// 设置layout在PopupWindow中显示的位置
    }
}
