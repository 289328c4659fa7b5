/*
 * Drives a form for sending money to a bank account: payee name, mobile, account, bank, city,
 * SWIFT code, amount, fee rate, deadline, remark, country and currency. The chosen nation id (from
 * SelectNationActivity or an RxBus member event) decides which bank list is offered, whether the
 * SWIFT row shows and which currency is preset. Every edit runs afterTextChanged, which counts
 * filled fields, toggles clear icons, recomputes the fee and enables the submit button. The
 * currency list is fetched once through the "currencyType" task and then cached. On submit,
 * checkInfo copies the form into the reused mData, which goes to the confirm screen.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.dialog.TimeDialog;
import com.caldazo.pay.android.common.rxbus.RxBusManager;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.controller.login.SelectNationActivity;
import com.caldazo.pay.android.controller.mine.MyAccountActivity;
import com.caldazo.pay.android.controller.mine.fragment.BalanceFragment;
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.home.WithdrawCheckInfo;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.entity.mine.MemberEntity;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.InputMethodUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Serves as its own picker, dialog-button, click, text and RxBus listener, so the tags 200 and 400
 * are what separate its dialog results.
 */
public class ExpenseAccountActivity extends BaseActivity implements IPickerResultHandler, IOnClickListerner, View.OnClickListener, TextWatcher, RxEventAcceptor {
    private EditText mEtName;
    private EditText mEtAccount;
    private EditText mEtMobile;
    private EditText mEtCity;
    private EditText mEtMoney;
    private EditText mEtBank;
    private EditText mEtFeeRate;
    private EditText mEtRemark;
    private EditText mEtSwift;
    private TextView mTvFee;
    private TextView mTvCountry;
    private TextView mTvDate;
    private TextView mTvCurrency;
    /**
     * The code half of the "symbol code" label text, such as "USD" from "$ USD"; it is sent as the
     * request currency.
     */
    private String mCurrencyType;
    private String mSymbol;
    /**
     * A single instance reused for every submit, so fields not overwritten keep earlier values.
     */
    private WithdrawCheckInfo mData;
    private UserInfo userInfo;
    /**
     * Null until a country is picked; onClick and onSuccess both test it.
     */
    private String nationId;
    private LinearLayout mLlBalance;
    private LinearLayout mSwift;
    /**
     * Built on first use and reused; only its data list changes between shows.
     */
    private SelectDailog mBankDialog;

    private RxBusManager mRxBusManager;
    private ArrayList<String> mDomesticBank = new ArrayList<>();//国内银行list
    private ArrayList<String> mOverseasBank = new ArrayList<>();//国外银行list

    private List<CurrencyTypeInfo> currencyTypes;
    /**
     * Null until the first "currencyType" response; after that it serves as the cache for the
     * currency dialog.
     */
    private List<String> currencys;
    private NationInfo nationInfo;
    /**
     * Full string returned by the time picker; the date label shows only its first space-separated
     * part.
     */
    private String mDataTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the layout fixed while the keyboard shifts the focused field into view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_expense_account);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // With a translucent status bar the content would otherwise start underneath it, so
            // the root is padded by the bar height.
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            binding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        initView();
    }

    private void initView() {
        mRxBusManager = new RxBusManager(this);
        // Must be paired with the unregister in onDestroy.
        mRxBusManager.register();

        setTitleAndRightText(I18nPreference.getText("1348"), I18nPreference.getText("1659"));

        Collections.addAll(mDomesticBank, getResources().getStringArray(R.array.domestic_bank));
        Collections.addAll(mOverseasBank, getResources().getStringArray(R.array.overseas_bank));

        mData = new WithdrawCheckInfo();
        userInfo = UserCenter.shareInstance().getUserInfo();

        mEtName = (EditText) findViewById(R.id.et_name);
        mEtAccount = (EditText) findViewById(R.id.et_account);
        mEtMobile = (EditText) findViewById(R.id.et_mobile);
        mEtCity = (EditText) findViewById(R.id.et_city);
        mEtMoney = (EditText) findViewById(R.id.et_money);
        mEtBank = (EditText) findViewById(R.id.et_bank);
        mEtFeeRate = (EditText) findViewById(R.id.et_feev_rate);
        mEtRemark = (EditText) findViewById(R.id.et_remark);
        mEtSwift = (EditText) findViewById(R.id.et_swift);
        mEtName.addTextChangedListener(this);
        mEtSwift.addTextChangedListener(this);
        mEtAccount.addTextChangedListener(this);
        mEtMobile.addTextChangedListener(this);
        mEtCity.addTextChangedListener(this);
        mEtMoney.addTextChangedListener(this);
        mEtBank.addTextChangedListener(this);
        mEtFeeRate.addTextChangedListener(this);
        mEtRemark.addTextChangedListener(this);


        mTvFee = (TextView) findViewById(R.id.tv_fee);
        mTvCountry = (TextView) findViewById(R.id.tv_country);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvCurrency = (TextView) findViewById(R.id.tv_currency);
        mLlBalance = (LinearLayout) findViewById(R.id.ll_balance);
        mSwift = (LinearLayout) findViewById(R.id.swift_layout);
        // The label must contain a space, or the [1] index below throws; for example "$ USD" gives
        // mSymbol "$" and mCurrencyType "USD".
        mTvCurrency.setText(CommonPreference.getSymbolCurrencyCode());
        mSymbol = getCurrency().split(" ")[0];
        mCurrencyType = getCurrency().split(" ")[1];
        mTvCurrency.setOnClickListener(this);
        refreshList();
    }

    private String getCurrency() {
        return mTvCurrency.getText().toString().trim();
    }

    @Override
    public void onSuccess(String action, Response res) {
        super.onSuccess(action, res);
        // Only the currency-type response is handled here; other actions go only to the base
        // class.
        if (action.equals("currencyType")) {
            dismissProgress();
            currencyTypes = (List<CurrencyTypeInfo>) res.data;
            currencys = new ArrayList<>();
            for (CurrencyTypeInfo currencyTypeInfo : this.currencyTypes) {
                // This test does not depend on the item; onClick starts this request only when it
                // passes. CNY entries are dropped, and each kept entry uses the same "symbol code"
                // form that onPickerResult matches against.
                if (nationId != null && !"11275".equals(nationId)) {
                    if (!"CNY".equals(currencyTypeInfo.code) && !"RMB￥".equals(currencyTypeInfo.symbol)) {
                        this.currencys.add(currencyTypeInfo.symbol + " " + currencyTypeInfo.code);
                    }
                }
            }
            showCurrencyDialog();
        }
    }

    private void refreshList() {
        // The balance fragment must be in this layout, or the cast result is null and refreshList
        // throws.
        BalanceFragment balanceFragment = (BalanceFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_balance);
        balanceFragment.refreshList();
    }

    public void selectBank(View v) {
        // A bank list depends on the country, so picking a bank before a country only shows a
        // toast.
        if (TextUtils.isEmpty(mTvCountry.getText().toString())) {
            showToast(I18nPreference.getText("1878"));
            return;
        }
        if ("11275".equals(nationId)) { // 11275,中国国内
            showBankDialog(mDomesticBank);
        } else {
            showBankDialog(mOverseasBank);
        }

    }

    private void showBankDialog(ArrayList<String> banks) {
        // The picked bank is written into mEtBank, which fires afterTextChanged like typing would.
        if (mBankDialog == null) {
            mBankDialog = new SelectDailog(this, new IPickerResultHandler() {
                @Override
                public void onPickerResult(PickerView pv, String mDataTv) {
                    mEtBank.setText(mDataTv);
                }
            }, null);
            mBankDialog.setOnClickListerner(new IOnClickListerner() {
                @Override
                public void onClickButton(View view, Dialog dialog, Object tag) {
                    dialog.dismiss();
                }
            });
            mBankDialog.setTitle(I18nPreference.getText("1720"));
        }
        // Resetting the data on every show makes a reused dialog follow the current country's
        // list.
        mBankDialog.setData(banks);
        mBankDialog.show();
    }

    public void selectNation(View v) {
        showProgress();
        doTask("getNations", "");
        // Request code 200 routes the chosen nation to onActivityResult.
        presentResultController(SelectNationActivity.class, null, 200);
    }

    public void selectTime(View v) {
        Calendar now = Calendar.getInstance();
        String startTime = DateUtils.format(now.getTime(), "yyyy-MM-dd HH:mm:ss");
        // The selectable range runs from now to the same moment ten years on.
        now.set(Calendar.YEAR, now.get(Calendar.YEAR) + 10);
        String endTime = DateUtils.format(now.getTime(), "yyyy-MM-dd HH:mm:ss");
        TimeDialog mTimeDialog = new TimeDialog(this, this, startTime, endTime);
        mTimeDialog.initTimerDialog();
        // Tag 200 sends the picked time to the deadline branch of onPickerResult.
        mTimeDialog.setTag(200);
        mTimeDialog.show();
    }

    /**
     * Copies the raw field texts with no checks into the shared mData and returns that same
     * object.
     */
    public WithdrawCheckInfo checkInfo() {
        String name = mEtName.getText().toString();
        String account = mEtAccount.getText().toString();
        String mobile = mEtMobile.getText().toString();
        String bankName = mEtBank.getText().toString();
        String bankCity = mEtCity.getText().toString();
        String nation = mTvCountry.getText().toString();
        String swiftCode = mEtSwift.getText().toString();
        String amout = mEtMoney.getText().toString();
        String feeRate = mEtFeeRate.getText().toString();
        String date = mTvDate.getText().toString();
        String remark = mEtRemark.getText().toString();
        String Fee = mTvFee.getText().toString();
        // Requires a logged-in user whose memberInfo is set, or this throws.
        String id = userInfo.memberInfo.id;
        mData.setCustomerId(id);
        mData.setName(name);
        mData.setPhone(mobile);
        mData.setBankAccount(account);
        mData.setCountryId(nationId);
        mData.setSwiftCode(swiftCode); // 银行swift码
        mData.setBank(bankName);
        mData.setBankNation(nation);
        mData.setWithDrawAmt(amout);
        mData.setCity(bankCity);
        mData.setMessage(remark); // 附言
        // The computed fee text goes to setPecentPrice; the percentage typed by the user goes to
        // setFeePecent.
        mData.setPecentPrice(Fee);
        mData.setFeePecent(feeRate);
        // If no deadline was picked, mData keeps whatever deadline it already held.
        if (!TextUtils.isEmpty(mDataTv)) {
            mData.setDeadLine(mDataTv); // 截止日期
        }
        mData.setCurrency(mCurrencyType);
        mData.setSymbol(mSymbol);
        return mData;
    }

    public void convertCurrency(View v) {
        WithdrawCheckInfo data = checkInfo(); // 获取表单信息
        Intent intent = new Intent();
        intent.putExtra("type", "expense");
        intent.putExtra("withdrawCheckInfo", data);
        presentController(ExpenseAccountConfirmActivity.class, intent);
    }

    public void clearText(View v) {
        // Each clear icon maps to one field; setting empty text triggers afterTextChanged, which
        // updates icons and the button.
        switch (v.getId()) {
            case R.id.img_account:
                mEtAccount.setText("");
                break;
            case R.id.img_bank:
                mEtBank.setText("");
                break;
            case R.id.img_city:
                mEtCity.setText("");
                break;
            case R.id.img_fee_rate:
                mEtFeeRate.setText("");
                break;
            case R.id.img_mobile:
                mEtMobile.setText("");
                break;
            case R.id.img_money:
                mEtMoney.setText("");
                // The fee depends on the amount, so clearing the amount also blanks the fee.
                mTvFee.setText("");
                break;
            case R.id.img_name: // 姓名
                mEtName.setText("");
                break;
            case R.id.img_remark: // 附言
                mEtRemark.setText("");
                break;
            case R.id.img_swift://银行swift码
                mEtSwift.setText("");
                break;
        }

        // The tapped icon hides itself right away, without waiting for the watcher.
        v.setVisibility(View.INVISIBLE);
        v.postInvalidate();
    }

    @Override
    public void nextOnClick(View v) {
        // Opened from the title bar's right-hand text, with a marker extra for the next screen.
        Intent intent = new Intent(this, MyAccountActivity.class);
        intent.putExtra("winthdraw", "winthdraw");
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 200) {
            nationInfo = (NationInfo) data.getSerializableExtra("NationInfo");
            if (nationInfo != null) {
                nationId = nationInfo.getNationId();
                mTvCountry.setText(nationInfo.title);
                // The country text is set before cleanEditText, so the cleared fields' watcher
                // calls find a country and neither toast nor clear again.
                isShowSwift();
                //选择不同的国家, 默认内容清空
                cleanEditText();
            }
        }
    }

    private void isShowSwift() {
        // Nation 11275 hides the SWIFT row and fixes the label to "RMB￥ CNY"; any other nation
        // shows the row and presets "$ USD".
        if ("11275".equals(nationId)) { // 11275,中国国内
            mSwift.setVisibility(View.GONE);
            mTvCurrency.setText("RMB￥ CNY");
        } else {
            mTvCurrency.setText("$ USD");
            mSwift.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mEtSwift.getText().toString())) {
                // With an empty SWIFT code the submit button stays off until afterTextChanged
                // enables it again.
                findViewById(R.id.btn_expense).setEnabled(false);
            }
        }
        // The symbol and code are re-read so they match the label just set.
        mSymbol = getCurrency().split(" ")[0];
        mCurrencyType = getCurrency().split(" ")[1];
    }

    @Override
    public void onPickerResult(PickerView picker, String mDataTv) {
        // 200 marks the time dialog and 400 the currency dialog; the bank dialog has its own
        // handler and never reaches here.
        int tag = (int) picker.getTag();
        if (tag == 200) {
            this.mDataTv = mDataTv;
            TextView textView = (TextView) findViewById(R.id.tv_date);
            // For a value in "yyyy-MM-dd HH:mm:ss" form, only the yyyy-MM-dd part is shown, while
            // mDataTv keeps the whole string.
            textView.setText(mDataTv.split(" ")[0]);
            textView.postInvalidate();
        } else if (tag == 400) {
            mTvCurrency.setText(mDataTv);
            // If no entry matches the picked text, the label changes but mCurrencyType and mSymbol
            // keep their earlier values.
            for (CurrencyTypeInfo currencyTypeInfo : currencyTypes
                    ) {
                if (mDataTv.contentEquals(currencyTypeInfo.symbol + " " + currencyTypeInfo.code)) {
                    mCurrencyType = currencyTypeInfo.code;
                    mSymbol = currencyTypeInfo.symbol;
                    return;
                }
            }
        }
    }

    @Override
    public void onClickButton(View view, Dialog dialog, Object tag) {
        // The currency dialog's buttons only close it.
        dialog.dismiss();
    }

    //货币种类
    private void showCurrencyDialog() {
        // A new dialog is built each time from the cached currencys list.
        SelectDailog currencyTypeDialog = new SelectDailog(this, this, currencys);
        currencyTypeDialog.setTag(400);
        currencyTypeDialog.setSelectType(SelectDailog.SelectType.CURRENCY);
        currencyTypeDialog.setOnClickListerner(this);
        currencyTypeDialog.setTitle(I18nPreference.getText("1036"));
        currencyTypeDialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_currency) {
            // Currency does nothing before a country is chosen, and for nation 11275 it stays
            // fixed.
            if (nationId == null) return;
            if ("11275".equals(nationId)) {
                return;
            } else {
                // The first tap fetches the list and onSuccess opens the dialog; later taps reuse
                // the cached list.
                if (currencys == null) {
                    showProgress();
                    CurrencyInfo info = new CurrencyInfo();
                    info.customerId = userInfo.memberInfo.id;
                    doTask("currencyType", info);
                } else {
                    showCurrencyDialog();
                }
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
        // One watcher serves all nine edit texts. Any edit made before a country is set clears the
        // whole form.
        if (TextUtils.isEmpty(mTvCountry.getText().toString())) {
            showToast(I18nPreference.getText("1878"));
            cleanEditText(); // 清空输入框数据
            return;
        }
        // Editing non-ASCII input for countries other than 11275 changes s, which runs this method
        // again.
        if (!"11275".equals(nationId)) { // 非中国国内时只允许ASCII字符
            validationEditText(s);
        }

        // Counts filled fields out of the nine watched ones, the remark included.
        int totoal = 0;
        String userName = mEtName.getText().toString();
        View imgName = findViewById(R.id.img_name);
        if (TextUtils.isEmpty(userName)) {
            imgName.setVisibility(View.INVISIBLE);
        } else {
            totoal++;
            imgName.setVisibility(View.VISIBLE);
        }
        imgName.postInvalidate();

        String phone = mEtMobile.getText().toString();
        View imgMobile = findViewById(R.id.img_mobile);
        if (TextUtils.isEmpty(phone)) {
            imgMobile.setVisibility(View.INVISIBLE);
        } else {
            totoal++;
            imgMobile.setVisibility(View.VISIBLE);
        }
        imgMobile.postInvalidate();

        String account = mEtAccount.getText().toString();
        View imgAccount = findViewById(R.id.img_account);
        if (TextUtils.isEmpty(account)) {
            imgAccount.setVisibility(View.INVISIBLE);
        } else {
            totoal++;
            imgAccount.setVisibility(View.VISIBLE);
        }
        imgAccount.postInvalidate();

        String bank = mEtBank.getText().toString();
        View imgBank = findViewById(R.id.img_bank);
        if (TextUtils.isEmpty(bank)) {
            imgBank.setVisibility(View.INVISIBLE);
        } else {
            if (TextUtils.isEmpty(mTvCountry.getText().toString())) {
                showToast(I18nPreference.getText("1878"));
                return;
            }
            totoal++;
            imgBank.setVisibility(View.VISIBLE);
        }
        imgBank.postInvalidate();

        String city = mEtCity.getText().toString();
        View imgCity = findViewById(R.id.img_city);
        if (TextUtils.isEmpty(city)) {
            imgCity.setVisibility(View.INVISIBLE);
        } else {
            totoal++;
            imgCity.setVisibility(View.VISIBLE);
        }
        imgCity.postInvalidate();

        String swift = mEtSwift.getText().toString(); // 银行swift码判断
        View imgSwift = findViewById(R.id.img_swift);
        if (TextUtils.isEmpty(swift)) {
            imgSwift.setVisibility(View.INVISIBLE);
        } else {
            totoal++;
            imgSwift.setVisibility(View.VISIBLE);
        }
        imgSwift.postInvalidate();

        String money = mEtMoney.getText().toString();
        View imgMoney = findViewById(R.id.img_money);
        if (TextUtils.isEmpty(money)) {
            imgMoney.setVisibility(View.INVISIBLE);
        } else {
            totoal++;
            imgMoney.setVisibility(View.VISIBLE);
        }
        imgMoney.postInvalidate();

        String feeRate = mEtFeeRate.getText().toString();
        View imgFeeRate = findViewById(R.id.img_fee_rate);
        if (TextUtils.isEmpty(feeRate)) {
            mTvFee.setText("");
            imgFeeRate.setVisibility(View.INVISIBLE);
        } else {
            // The rate is a percentage: an amount of 200 with a rate of 1.5 gives 200 × 0.015 =
            // "3.00". The bare "0." is skipped, and text like "." fails to parse, so the fee is
            // blanked.
            if (!TextUtils.isEmpty(mEtMoney.getText().toString()) && !TextUtils.isEmpty(feeRate) && !"0.".equals(feeRate)) {
                try {
                    double feeRate_1 = Double.parseDouble(feeRate.toString()) / 100; // 百分比转为小数
                    double temp = Double.parseDouble(mEtMoney.getText().toString());
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String textFee = decimalFormat.format(temp * feeRate_1);
                    mTvFee.setText(textFee);
                } catch (NumberFormatException e) {
                    mTvFee.setText("");
                }
            } else {
                mTvFee.setText("");
            }
            // A filled rate counts even when no fee could be computed.
            totoal++;
            imgFeeRate.setVisibility(View.VISIBLE);
        }
        imgFeeRate.postInvalidate();

        String remark = mEtRemark.getText().toString();
        View imgRemark = findViewById(R.id.img_remark);
        if (TextUtils.isEmpty(remark)) {
            imgRemark.setVisibility(View.INVISIBLE);
        } else {
            totoal++;
            imgRemark.setVisibility(View.VISIBLE);
        }
        imgRemark.postInvalidate();

        View btnChange = findViewById(R.id.btn_expense);
        // A filled SWIFT code raises the need to all nine fields; with it empty, all eight others
        // must be filled, so for example a hidden SWIFT row needs the other eight.
        if (totoal < (TextUtils.isEmpty(mEtSwift.getText().toString()) ? 8 : 9)) {
            btnChange.setEnabled(false);
        } else {
            btnChange.setEnabled(true);
        }
        btnChange.postInvalidate();
    }

    private void cleanEditText() {   //清空已输入的内容
        // The keyboard is hidden first so it does not stay up over a cleared form.
        InputMethodUtil.hideInputMethod(this, mEtName);
        // Each setText re-enters afterTextChanged, and these emptiness checks stop that re-entry
        // from clearing again without end.
        if (!TextUtils.isEmpty(mEtName.getText().toString())) {
            mEtName.setText("");
        }
        if (!TextUtils.isEmpty(mEtMobile.getText().toString())) {
            mEtMobile.setText("");
        }
        if (!TextUtils.isEmpty(mEtAccount.getText().toString())) {
            mEtAccount.setText("");
        }
        if (!TextUtils.isEmpty(mEtBank.getText().toString())) {
            mEtBank.setText("");
        }
        if (!TextUtils.isEmpty(mEtCity.getText().toString())) {
            mEtCity.setText("");
        }
        if (!TextUtils.isEmpty(mEtMoney.getText().toString())) {
            mEtMoney.setText("");
        }
        if (!TextUtils.isEmpty(mEtFeeRate.getText().toString())) {
            mEtFeeRate.setText("");
            mTvFee.setText("");
        }
        if (!TextUtils.isEmpty(mEtRemark.getText().toString())) {
            mEtRemark.setText("");
        }
        if (!TextUtils.isEmpty(mEtSwift.getText().toString())) {
            mEtSwift.setText("");
        }
    }

    private void validationEditText(Editable s) { // 只能输入数字，字母，半角特殊字符
        String str = s.toString();
        // getBytes uses the platform charset, which is UTF-8 on Android, so a byte count above the
        // char count means a multi-byte character; the last character is assumed to be it and is
        // removed.
        if (s.toString().getBytes().length != s.length()) { // 判断是否含多字节字符
            s.delete(str.length() - 1, str.length());
        }
        char[] ch = null;
        try {
            String temp = s.toString();
            int tempSelection = temp.length();
            // Takes the last character; on empty text substring(-1, 0) throws and the empty catch
            // swallows it.
            ch = s.toString().substring(tempSelection - 1, tempSelection).toCharArray();//最后输入的字符
            int val = ch[0];//获取其在ASCII码表中的顺序
            // Printable ASCII from space (32) to tilde (126) is kept; anything else typed last is
            // deleted.
            if (val >= 32 && val <= 126) {
                return;
            }
            s.delete(temp.length() - 1, temp.length());
        } catch (Exception e) {
        }
    }

    @Override
    @RxEventAccept(value = {RxEventType.SELECT_MEMBER_ENTITY,RxEventType.REFRESH_BALANCE})
    public void onAcceptRxEvent(RxEvent event) {
        // SELECT_MEMBER_ENTITY fills the form from a chosen member; REFRESH_BALANCE reloads the
        // balance fragment.
        switch (event.getType()){
            case SELECT_MEMBER_ENTITY:
                setMemberMsg((MemberEntity)event.getData());
                break;
            case REFRESH_BALANCE:
                refreshList();
                break;
        }
    }

    private void setMemberMsg(MemberEntity memberEntity) {
        if (memberEntity != null) {
            // nationId is set before the field texts, so the watcher calls those texts fire see
            // the new country's rules.
            nationId = memberEntity.getCountry();
            isShowSwift();
            mTvCountry.setText(memberEntity.getCountryName());
            mEtName.setText(memberEntity.getRealName());
            mEtMobile.setText(memberEntity.getMobile());
            mEtAccount.setText(memberEntity.getBankAccount());
            mEtBank.setText(memberEntity.getBankName());
            mEtCity.setText(memberEntity.getBankCity());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because registration happens in initView, after the base onCreate.
        if (null != mRxBusManager) mRxBusManager.unregister();
    }

}
