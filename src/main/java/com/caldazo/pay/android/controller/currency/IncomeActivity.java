/*
 * Screen that starts a money request in one of two modes, set by the "type" extra. In TYPE_INCOME
 * mode, the default, the amount and currency come fixed from the extras, and the user names a
 * payer and a reason; these are sent with the order number as "designatedPayer". In
 * TYPE_SET_AMOUNT mode the user types an amount and picks a currency from a list fetched once from
 * the server. The "getQRCode" reply then opens QRCodeActivity and closes this screen. One
 * TextWatcher on three fields keeps the clear icons and the submit button in step with the input,
 * and a friends list can fill the payer field through onActivityResult.
 */
package com.caldazo.pay.android.controller.currency;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.beibei.App;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.CommonActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.entity.currency.IncomeInfo;
import com.caldazo.pay.android.entity.currency.QrCodeInfo;
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeActivity extends BaseActivity implements TextWatcher, IOnClickListerner, IPickerResultHandler {
    /**
     * TYPE_INCOME is the default when the extra is missing; any other value matches neither branch
     * in checkType or convertCurrency.
     */
    public static final int TYPE_SET_AMOUNT = 1002, TYPE_INCOME = 1001;
    private int type;
    private UserInfo info;
    private TextView currencyType;
    private LinearLayout llAccount, llBecause;
    private EditText account, money, remark;
    private Button summit;
    private ImageView ivArrow;
    /**
     * currencyTypes holds the server list and currencys its display strings in the same order.
     * currencys stays null until the first "currencyType" reply, which is how selectCurrencyType
     * knows whether to fetch.
     */
    private List<CurrencyTypeInfo> currencyTypes;
    private List<String> currencys;
    private QrCodeInfo qrcodeInfo;
    /**
     * Request code for the friends list, matched in onActivityResult.
     */
    public static final int TYPE_TRANFERS_ACCOUNT_REQ = 11;
    /**
     * price, currency and orderNo come from the extras and are used only in TYPE_INCOME mode.
     */
    private String price;
    private String currency;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置状态栏透明色
        }
        super.onCreate(savedInstanceState);

        // The layout is looked up by id rather than set here, so it must already be in place when
        // super.onCreate returns; its root is then padded by the status bar height.
        ViewDataBinding dataBinding = DataBindingUtil.bind(findViewById(R.id.income_root));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);//获取状态栏的高度
            View fakeStatusBarView = dataBinding.getRoot();
            fakeStatusBarView.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public void initDataBundle(Bundle b) {
        type = b.getInt("type", TYPE_INCOME);
        price = b.getString("price");
        currency = b.getString("currency");
        orderNo = b.getString("orderNo");
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_income;
    }

    @Override
    public void initContentView() {
        // The logged-in user is read here because both requests send its member id as customerId.
        info = UserCenter.shareInstance().getUserInfo();
        account = (EditText) findViewById(R.id.et_account);
        money = (EditText) findViewById(R.id.et_money);
        remark = (EditText) findViewById(R.id.et_because);
        summit = (Button) findViewById(R.id.btn_submit);
        llAccount = (LinearLayout) findViewById(R.id.ll_account);
        llBecause = (LinearLayout) findViewById(R.id.ll_because);
        currencyType = (TextView) findViewById(R.id.text_currency_type);
        ivArrow = (ImageView) findViewById(R.id.iv_arrow);
        // Listeners are added before checkType, so writing the price into the money field in
        // TYPE_INCOME mode already runs afterTextChanged and sets the first button state.
        account.addTextChangedListener(this);
        money.addTextChangedListener(this);
        remark.addTextChangedListener(this);
        checkType();
    }

    private void checkType() {
        if (type == TYPE_INCOME) {
            setBackTitle(I18nPreference.getText("1547"));
            llAccount.setVisibility(View.VISIBLE);
            llBecause.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.GONE);
            summit.setText(I18nPreference.getText("1467"));
            money.setText(price);
            currencyType.setText(currency);
            // The fixed amount cannot be edited, and afterTextChanged neither counts it nor shows
            // its clear icon in this mode.
            money.setEnabled(false);
        } else if (type == TYPE_SET_AMOUNT) {
            setBackTitle(I18nPreference.getText("1518"));
            // This label is what convertCurrency later splits on a space, unless the picker
            // replaces it.
            currencyType.setText(CommonPreference.getSymbolCurrencyCode());
            llAccount.setVisibility(View.GONE);
            llBecause.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
            money.setEnabled(true);
            summit.setText(I18nPreference.getText("1462"));
        }
    }

    @Override
    public void onSuccess(String action, Response response) {
        super.onSuccess(action, response);
        if (action.equals("currencyType")) {//获取币种回调
            dismissProgress();
            // The cast takes the reply data as a list of CurrencyTypeInfo; their show texts become
            // the picker entries in the same order.
            currencyTypes = (List<CurrencyTypeInfo>) response.data;
            currencys = new ArrayList<>();
            for (CurrencyTypeInfo item : currencyTypes) {
                currencys.add(item.getShowText());
            }
            // Calling selectCurrencyType again now finds currencys filled and opens the picker, so
            // the first tap both fetches and shows the list.
            selectCurrencyType(null);
        } else if (action.equals("getQRCode")) {//获取二维码回调
            dismissProgress();
            qrcodeInfo = (QrCodeInfo) response.data;
            // Amount and currency are read from the screen, not from the reply, and are forwarded
            // with the server's QR code URL and order number; this screen then closes.
            String price = money.getText().toString();
            String currency = currencyType.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("price", price);
            intent.putExtra("currency", currency);
            intent.putExtra("qrCodeUrl", qrcodeInfo.qrcodeUrl);
            intent.putExtra("orderNo", qrcodeInfo.orderNo);
            presentController(QRCodeActivity.class, intent);
            finish();
        } else if (action.equals("designatedPayer")) {//指定付款（账务单）
            dismissProgress();
            OnlyToast.show(response.msg.toString());
            App.Companion.getInstance().backToMain();
        }
    }

    public void selectCurrencyType(View v) {
        // Only TYPE_SET_AMOUNT lets the user change the currency; in TYPE_INCOME mode the arrow is
        // hidden and this does nothing.
        if (type == TYPE_SET_AMOUNT) {
            if (currencys == null) {
                showProgress();
                CurrencyInfo currencyInfo = new CurrencyInfo();
                currencyInfo.customerId = info.memberInfo.id;
                doTask("currencyType", currencyInfo);
            } else {
                SelectDailog dailog = new SelectDailog(this, this, currencys);
                // Tag 400 is what onPickerResult switches on to route the chosen entry to the
                // currency label.
                dailog.setTag(400);
                dailog.setSelectType(SelectDailog.SelectType.CURRENCY);
                dailog.setOnClickListerner(this);
                dailog.setTitle(I18nPreference.getText("1036"));
                dailog.show();
            }
        }
    }

    public void convertCurrency(View v) {//再次确定
        if (type == TYPE_SET_AMOUNT) {
            String currency = currencyType.getText().toString();
            if (TextUtils.isEmpty(currency)) {
                ToastUtils.showLongToast(this, I18nPreference.getText("1038"));
            } else {
                String amount = money.getText().toString();
                IncomeInfo info = new IncomeInfo();
                // The label must be a symbol, a space and a code, the same form onPickerResult
                // compares against; for example "$ USD" sends "USD".
                info.currency = currency.split(" ")[1];
                info.transferAmt = amount;
                info.customerId = this.info.memberInfo.id;
                showProgress();
                doTask("getQRCode", info);
            }
        } else if (type == TYPE_INCOME) {
            IncomeInfo info = new IncomeInfo();
            info.customerId = this.info.memberInfo.id;
            // The payer is whatever the account field holds, either typed or filled from the
            // friends list.
            info.designatedPayer = account.getText().toString();
            info.reason = remark.getText().toString();
            info.orderNo = orderNo;
            showProgress();
            doTask("designatedPayer", info);
        }
    }


    public void clearText(View v) {
        // Each clear icon empties its own field, and the clicked icon is then hidden. Emptying a
        // field also reruns afterTextChanged.
        switch (v.getId()) {
            case R.id.img_account:
                account.setText("");
                break;
            case R.id.img_money:
                money.setText("");
                break;

            case R.id.img_remark:
                remark.setText("");
                break;
        }
        v.setVisibility(View.INVISIBLE);
        v.postInvalidate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == TYPE_TRANFERS_ACCOUNT_REQ) {
                    // A returned phone number takes priority; the email is used only when the
                    // phone extra is empty or missing.
                    String transferPhone = data.getStringExtra("transfer_phone");
                    if (!TextUtils.isEmpty(transferPhone)) {
                        account.setText(transferPhone);
                    } else {
                        String transferEmail = data.getStringExtra("transfer_email");
                        account.setText(transferEmail);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickButton(View v, Dialog dialog, Object tag) {
        // Dialog buttons only close the dialog; the choice itself arrives through onPickerResult.
        dialog.dismiss();
    }

    @Override
    public void onPickerResult(PickerView fromView, String result) {
        int tag = (int) fromView.getTag();
        switch (tag) {
            case 400: {

                // The chosen display string becomes the currency label that convertCurrency later
                // splits.
                currencyType.setText(result);
                currencyType.postInvalidate();

                for (CurrencyTypeInfo item : currencyTypes) {
                    String temp = item.symbol + " " + item.code;
                    if (result.contentEquals(temp)) {
                        break;
                    }
                }
                break;
            }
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
        // count tallies the fields that make the form sendable: a non-empty account, plus a
        // non-empty amount in TYPE_SET_AMOUNT mode only. The remark is watched but never counted.
        // For example, in TYPE_INCOME mode with a prefilled amount and an empty account, count is
        // 0 and submit stays disabled.
        int count = 0;
        String str = account.getText().toString();
        View img = findViewById(R.id.img_account);
        if (TextUtils.isEmpty(str)) {
            img.setVisibility(View.INVISIBLE);
        } else {
            count++;
            img.setVisibility(View.VISIBLE);
        }
        img.postInvalidate();

        str = money.getText().toString();
        img = findViewById(R.id.img_money);
        if (TextUtils.isEmpty(str) || type == TYPE_INCOME) {
            img.setVisibility(View.INVISIBLE);
        } else {
            count++;
            img.setVisibility(View.VISIBLE);
        }
        img.postInvalidate();
        // One counted field is enough. So in TYPE_SET_AMOUNT mode, where the account row is
        // hidden, typing any amount enables submit.
        if (count < 1) {
            summit.setEnabled(false);
        } else {
            summit.setEnabled(true);
        }
        summit.postInvalidate();
    }

    /**
     * 转账到我的好友
     *
     * @param view
     */
    public void transferMyFriends(View view) {
        // The friends list is opened for a result under TYPE_TRANFERS_ACCOUNT_REQ, and its reply
        // fills the payer field in onActivityResult.
        Intent data = new Intent();
        data.putExtra("from", "transfer");
        data.putExtra("transfer_code", "transfer_code");
        CommonActivity.newInstance(this, data,
                CommonActivity.ActivityType.mt_friend, TYPE_TRANFERS_ACCOUNT_REQ);
    }
}
