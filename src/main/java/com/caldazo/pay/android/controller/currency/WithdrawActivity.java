/*
 * Runs a withdrawal form: it binds the text fields, and every edit re-runs one watcher that
 * toggles each field's clear icon, computes a commission from the typed amount and a rate fetched
 * from the server, and enables the submit button once enough fields are filled. The account type
 * chosen in a drop-down decides which layout shows and how many filled fields the button needs.
 * Member data arriving over the Rx bus fills the bank fields and forces the bank type, while a
 * balance-refresh event reloads the embedded BalanceFragment. On submit, checkInfo copies the form
 * into one shared OutAccount, which is handed to the confirmation activity. initData must run
 * first, because every other method reads the views it binds.
 */
package com.caldazo.pay.android.controller.currency;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragmentActivity;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.DropDownView;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.mine.MyAccountActivity;
import com.caldazo.pay.android.controller.mine.fragment.BalanceFragment;
import com.caldazo.pay.android.databinding.ActivityWithdrawBinding;
import com.caldazo.pay.android.databinding.RecyclerItemDropDownTransactionTypeBinding;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.home.OutAccount;
import com.caldazo.pay.android.entity.mine.MemberEntity;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.InputMethodUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现
 */

public class WithdrawActivity extends BaseDataBindingFragmentActivity<ActivityWithdrawBinding> implements IPickerResultHandler,
        IOnClickListerner, TextWatcher, RxEventAcceptor {
    private EditText et_name;
    private EditText et_mobile;
    private EditText et_account;
    private EditText et_bank;
    private EditText et_city;
    private EditText et_money;
    private EditText et_remark;
    private EditText et_swift;
    private List<CurrencyTypeInfo> currencyTypes;
    private List<String> currencys;
    private TextView tv_currency;
    private TextView tv_country;
    private LinearLayout mSwift;
    private TextView tv_fee_money;
    private TextView tv_fee_lv;
    /**
     * Start values are kept until setMemberMsg replaces both fields with the member's country.
     * isShowSwift compares nationId against this same literal, and checkInfo sends both values.
     */
    private String nationId = "11275";
    private String countryName = "中国";
    /**
     * Created once in initData and reused by every checkInfo call, so each submit overwrites the
     * same object rather than building a new one.
     */
    private OutAccount mData;
    private String mCurrencyType;
    private String mSymbol;
    /**
     * Only setMemberMsg sets this, and nothing in this class clears it. Once any member has been
     * picked, every later switch to the second type wipes the form.
     */
    private boolean flag;
    private DropDownView<String> mAccountPop;
    private static final String TYPE_BANK = "0"; //银行
    private static final String TYPE_PAY = "1"; //支付宝
    /**
     * Labels are read from I18nPreference when the activity object is constructed. Index 0 maps to
     * TYPE_BANK and index 1 to TYPE_PAY through the switch in onItemSelected.
     */
    private String[] types = { I18nPreference.getText("3273"), I18nPreference.getText("3272") };
    /**
     * Stays empty until a type is picked or member data arrives. While it is empty,
     * afterTextChanged applies the bank threshold of 7.
     */
    private String mAccountType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void initData() {

        // Panning instead of resizing keeps the focused field visible above the keyboard without
        // relaying out the long form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        et_name = ((EditText) findViewById(R.id.et_name));
        et_mobile = ((EditText) findViewById(R.id.et_mobile));
        et_account = ((EditText) findViewById(R.id.et_account));
        et_bank = ((EditText) findViewById((R.id.et_bank)));
        et_swift = ((EditText) findViewById(R.id.et_swift));
        et_city = ((EditText) findViewById(R.id.et_city));
        et_money = ((EditText) findViewById(R.id.et_money));
        et_remark = ((EditText) findViewById(R.id.et_remark));

        // One watcher is shared by all nine fields, so any single edit re-evaluates the whole form
        // rather than only the field that changed.
        et_name.addTextChangedListener(this);
        et_mobile.addTextChangedListener(this);
        et_account.addTextChangedListener(this);
        et_bank.addTextChangedListener(this);
        et_swift.addTextChangedListener(this);
        et_city.addTextChangedListener(this);
        et_money.addTextChangedListener(this);
        et_remark.addTextChangedListener(this);
        mDataBinding.etAlipay.addTextChangedListener(this);

        tv_currency = ((TextView) findViewById(R.id.tv_currency));

        tv_country = ((TextView) findViewById(R.id.tv_country));
        tv_fee_money = ((TextView) findViewById(R.id.tv_fee_money));
        tv_fee_lv = ((TextView) findViewById(R.id.tv_fee_lv));
        mSwift = (LinearLayout) findViewById(R.id.swift_layout);
        tv_currency.setText("CNY");
        // The stored preference is "symbol code" separated by one space, so "$ USD" gives mSymbol
        // "$" and mCurrencyType "USD". A value with no space throws ArrayIndexOutOfBoundsException
        // on the second split.
        mSymbol = getCurrency().split(" ")[0];
        mCurrencyType = getCurrency().split(" ")[1];
        mData = new OutAccount();
        refreshList();
        // The rate returned by this request lands in tv_fee_lv, and afterTextChanged multiplies it
        // by the amount. Until it arrives, no commission is shown.
        reqGetCommissionConfigCount(mCurrencyType);
    }

    private void refreshList() {
        // The cast requires the layout to host a BalanceFragment under fragment_balance. Without
        // it, the lookup returns null and the next call throws.
        BalanceFragment balanceFragment = (BalanceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_balance);
        balanceFragment.refreshList();
    }

    /**
     * The reminder block appears only with the second account type. Each layout call sets all
     * three blocks, so the result does not depend on the previous state.
     */
    private void showBankLayout() {
        mDataBinding.layoutReminder.setVisibility(View.GONE);
        mDataBinding.layoutBank.setVisibility(View.VISIBLE);
        mDataBinding.layoutAlipay.setVisibility(View.GONE);
    }

    private void showAlipayLayout() {
        mDataBinding.layoutReminder.setVisibility(View.VISIBLE);
        mDataBinding.layoutAlipay.setVisibility(View.VISIBLE);
        mDataBinding.layoutBank.setVisibility(View.GONE);
    }
    private void showTransactionTypePop() {
        // The popup is built once, on first tap, and then reused. Its rows come from the types
        // labels in array order, which the position switch below relies on.
        if (mAccountPop == null) {
            mAccountPop = new DropDownView<>(this, R.layout.recycler_item_drop_down_transaction_type,
                    new DropDownView.ConvertCallback<String>() {
                        @Override
                        public void convert(DataBindingViewHolder helper, int position, String data) {
                            ((RecyclerItemDropDownTransactionTypeBinding)helper.getDataBinding()).setText(data);
                        }

                        @Override
                        public void onItemSelected(int pos, String itemText) {
                            switch (pos) {
                                case 0:
                                    mAccountType = TYPE_BANK;
                                    showBankLayout();
                                    break;
                                case 1:
                                    // flag is set once member data has filled the bank fields, so
                                    // switching to the second type wipes them. Changing the type
                                    // reruns afterTextChanged, so the button threshold applies at
                                    // once.
                                    if (flag) {
                                        cleanEditText();
                                    }
                                    mAccountType = TYPE_PAY;
                                    showAlipayLayout();
                                    break;
                                default:
                                    break;
                            }
                            // The label shows the tapped item's text for every position, including
                            // ones the switch ignores.
                            mDataBinding.accountTypeTv.setText(itemText);
                            afterTextChanged(et_money.getText());
                        }
                    });
            List<String> typeTitles = new ArrayList<>();
            for (String mTitle : types) {
                typeTitles.add(mTitle);
            }
            mAccountPop.setData(typeTitles);
        }
        // The popup is anchored under accountTypeTv with a fixed dimen width and no vertical
        // offset.
        int width = DensityUtils.dimenToPx(this, R.dimen.margin_300);
        int itemHeight = DensityUtils.dimenToPx(this, R.dimen.margin_20);
        mAccountPop.showAtBottom(mDataBinding.accountTypeTv, width, 0);
    }

    private String getCurrency() {
        return CommonPreference.getSymbolCurrencyCode();
    }

    /**
     * 查询手续费比例
     */
    private void reqGetCommissionConfigCount(String currency) {
        // The spinner shown here is dismissed in onFinally, so it closes whether the request
        // succeeds or fails.
        showProgress();
        RetrofitClient.getApiService()
                .getCommissionConfigCount(currency)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        super.onSuccess(msg);
                        // The message string itself is taken as the rate. afterTextChanged later
                        // parses it with Double.parseDouble, so a non-numeric message makes that
                        // parse throw.
                        tv_fee_lv.setText(msg);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure tv_fee_lv keeps its previous text, empty on first load, so no
                        // commission is computed from it.
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * Reads raw text with no checks. Bank fields and the second type's account are both copied
     * whatever the type, and payType tells which set applies. The commission is whatever
     * tv_fee_money shows, possibly empty.
     */
    public OutAccount checkInfo() {
        String name = et_name.getText().toString(); //真实姓名
        String mobile = et_mobile.getText().toString();
        String account = et_account.getText().toString();
        String bankName = et_bank.getText().toString();
        String city = et_city.getText().toString();
        String money = et_money.getText().toString();
        String commission = tv_fee_money.getText().toString();
        String remark = et_remark.getText().toString();

        mData.setCustomerId(LoginPreference.getCustomerId());
        mData.setPayType(mAccountType);
        mData.setName(name);
        mData.setPhone(mobile);
        mData.setAliAccount(mDataBinding.etAlipay.getText().toString());
        mData.setCity(city);
        mData.setAccount(account);
        mData.setBankName(bankName);
        mData.setCountryId(nationId);
        // The country name and the country id both follow member selection.
        mData.setCountry(countryName);
        mData.setMoney(money);
        mData.setPostscript(remark);
        mData.setCommission(commission);
        mData.setCurrency(mCurrencyType);
        mData.setSymbol(mSymbol);

        return mData;
    }


    /**
     * BindClick routes these four view ids into this single switch.
     */
    @BindClick({R.id.title_bar_right_view, R.id.btn_withdraw, R.id.title_bar_left_view,R.id.account_type_tv})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.title_bar_right_view:
                Intent intent = new Intent(this, MyAccountActivity.class);
                intent.putExtra("winthdraw", "winthdraw");
                startActivity(intent);
                break;
            case R.id.account_type_tv:
                showTransactionTypePop();
                break;
            case R.id.btn_withdraw:
                // Nothing is validated here. The button's enabled state, set at the end of
                // afterTextChanged, is the only gate before submitting.
                convertCurrency(v);
                break;
            default:
                break;
        }
    }


    private void showCommission() {
        cleanEditText();
    }

    @RxEventAccept({
            RxEventType.SELECT_MEMBER_ENTITY,
            RxEventType.SELECT_AREA,
            RxEventType.REFRESH_BALANCE
    })
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case SELECT_MEMBER_ENTITY:
                // The cast requires that SELECT_MEMBER_ENTITY events carry a MemberEntity as their
                // data.
                MemberEntity memberEntity = (MemberEntity) event.getData();
                setMemberMsg(memberEntity);
                break;
            case REFRESH_BALANCE: //刷新余额
                refreshList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPickerResult(PickerView pickerView, String s) {
        // Each picker must carry an Integer tag. 400 marks the currency picker, and any other tag
        // is ignored.
        int num = ((Integer)pickerView.getTag()).intValue();
        switch (num) {
            case 400: // 切换币种
                tv_currency.setText(s);
                // The picker text is matched against "symbol code", the same shape getCurrency
                // returns. The first match wins, and with no match the previous code and symbol
                // stay.
                for (CurrencyTypeInfo item : currencyTypes) {
                    if (s.contentEquals(item.symbol + " " + item.code)) {
                        mCurrencyType = item.code;
                        mSymbol = item.symbol;
                        break;
                    }
                }
                break;

        }
    }

    @Override
    public void onClickButton(View v, Dialog dialog, Object tag) {
        // Every dialog button just closes the dialog, whatever the tag.
        dialog.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the filled fields among the eight checked below, then compares the count with the
        // threshold for the current account type.
        int count = 0;
        //真实姓名
        String name = et_name.getText().toString();
        // Each block follows one pattern: an empty field hides its clear icon with INVISIBLE,
        // which keeps its space in the layout, and a non-empty field shows the icon and adds one
        // to count.
        View view = findViewById(R.id.img_name);
        if (TextUtils.isEmpty(name)) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            count++;
        }
        view.postInvalidate();

        //手机号
        String mobile = et_mobile.getText().toString();
        View view2 = findViewById(R.id.img_mobile);
        if (TextUtils.isEmpty(mobile)) {
            view2.setVisibility(View.INVISIBLE);
        } else {
            view2.setVisibility(View.VISIBLE);
            count++;
        }
        view2.postInvalidate();

        //银行卡号
        String account = et_account.getText().toString();
        View view3 = findViewById(R.id.img_account);
        if (TextUtils.isEmpty(account)) {
            view3.setVisibility(View.INVISIBLE);
        } else {
            view3.setVisibility(View.VISIBLE);
            count++;
        }
        view3.postInvalidate();

        //银行名称
        String bank = et_bank.getText().toString();
        View view4 = findViewById(R.id.img_bank);
        if (TextUtils.isEmpty(bank)) {
            view4.setVisibility(View.INVISIBLE);
        } else {
            view4.setVisibility(View.VISIBLE);
            count++;
        }
        view4.postInvalidate();

        String city = et_city.getText().toString();
        View view6 = findViewById(R.id.img_city);
        if (TextUtils.isEmpty(city)) {
            view6.setVisibility(View.INVISIBLE);
        } else {
            view6.setVisibility(View.VISIBLE);
            count++;
        }
        view6.postInvalidate();

        //输入金额
        String money = et_money.getText().toString();
        View view7 = findViewById(R.id.img_money);
        if (TextUtils.isEmpty(money)) {
            view7.setVisibility(View.INVISIBLE);
            // An emptied amount also clears the shown commission, so a stale fee never stays
            // beside a blank amount.
            tv_fee_money.setText("");
        } else {

            String moneyAmount = et_money.getText().toString();
            String countStr = tv_fee_lv.getText().toString();
            // An amount of "0", or "0." followed only by zeros, is let through so a decimal can
            // still be typed. Any other amount that parses to zero or less, or fails to parse,
            // clears the field.
            if (!TextUtils.isEmpty(moneyAmount) && !TextUtils.isEmpty(s.toString()) && !moneyAmount.matches("0(\\.0*)?")) {
                try {
                    // Both the toast-and-clear paths return early. setText("") fires
                    // afterTextChanged again with an empty amount, and that nested pass already
                    // hides the icon, clears the fee and sets the button.
                    if (Double.parseDouble(moneyAmount) <= 0) {
                        OnlyToast.show("金额必须大于0");
                        et_money.setText("");
                        return;
                    }
                } catch (Exception e) {
                    OnlyToast.show("金额输入错误");
                    et_money.setText("");
                    return;
                }

                // The amount is parsed again because the first parse only served the check inside
                // try. The rate text must also parse, or NumberFormatException escapes this
                // method.
                double mMoneyValue = Double.parseDouble(moneyAmount);
                if (!TextUtils.isEmpty(countStr)) {
                    double mCountValue = Double.parseDouble(countStr);
                    // The commission is amount × rate, rounded to three decimals with
                    // DecimalFormat's default HALF_EVEN. For example, 200 × 0.006 = 1.2 is shown
                    // as "1.200".
                    DecimalFormat df = new DecimalFormat("0.000");
                    String commision = df.format(mMoneyValue * mCountValue);
                    tv_fee_money.setText(commision);
                }

            }
            view7.setVisibility(View.VISIBLE);
            count++;
        }
        view7.postInvalidate();

        //描述
        String remark = et_remark.getText().toString();
        View view8 = findViewById(R.id.img_remark);
        if (TextUtils.isEmpty(remark)) {
            view8.setVisibility(View.INVISIBLE);
        } else {
            view8.setVisibility(View.VISIBLE);
            count++;
        }
        view8.postInvalidate();
        String payNum = mDataBinding.etAlipay.getText().toString();
        View view9 = findViewById(R.id.img_alipay);
        if (TextUtils.isEmpty(payNum)) {
            view9.setVisibility(View.INVISIBLE);
        } else {
            view9.setVisibility(View.VISIBLE);
            count++;
        }
        view9.postInvalidate();

        View btn = findViewById(R.id.btn_withdraw);
        // The second type needs 5 of the counted fields, while bank or an unset type needs 7. For
        // example, with only name, mobile, money, remark and the pay account filled, the count is
        // 5, which enables the button in the second type but not in bank mode.
        int num = "1".equals(mAccountType) ? 5 : 7;
        if (count < num) {
            btn.setEnabled(false);
        } else {
            btn.setEnabled(true);
        }
        btn.postInvalidate();
    }

    /**
     * 删除输入的内容
     *
     * @param v
     */
    public void clearText(View v) {
        // Maps a clear icon to the field it belongs to. Ids not listed only hide the icon.
        switch (v.getId()) {
            case R.id.img_name:
                et_name.setText("");
                break;
            case R.id.img_mobile:
                et_mobile.setText("");
                break;
            case R.id.img_account:
                et_account.setText("");
                break;
            case R.id.img_bank:
                et_bank.setText("");
                break;
            case R.id.img_swift:
                et_swift.setText("");
                break;
            case R.id.img_city:
                et_city.setText("");
                break;
            case R.id.img_money:
                et_money.setText("");
                // The fee is cleared directly as well, so it disappears even before the watcher
                // pass triggered by the emptied amount.
                tv_fee_money.setText("");
                break;
            case R.id.img_remark:
                et_remark.setText("");
                break;
            case R.id.img_alipay:
                mDataBinding.etAlipay.setText("");
                break;

            default:
                break;
        }
        // The watcher would also hide this icon once its field is empty. Hiding it here covers ids
        // whose field is not watched for that icon.
        v.setVisibility(View.INVISIBLE);
        v.postInvalidate();
    }

    /**
     * Hides the keyboard first. Each field is cleared only when it has text, which skips watcher
     * passes that would change nothing. Each real clear re-runs afterTextChanged and recounts.
     */
    private void cleanEditText() {
        InputMethodUtil.hideInputMethod(this, et_name);
        if (!TextUtils.isEmpty(et_name.getText().toString())) {
            et_name.setText("");
        }
        if (!TextUtils.isEmpty(et_mobile.getText().toString())) {
            et_mobile.setText("");
        }
        if (!TextUtils.isEmpty(et_account.getText().toString())) {
            et_account.setText("");
        }
        if (!TextUtils.isEmpty(et_bank.getText().toString())) {
            et_bank.setText("");
        }
        if (!TextUtils.isEmpty(et_swift.getText().toString())) {
            et_swift.setText("");
        }
        if (!TextUtils.isEmpty(et_city.getText().toString())) {
            et_city.setText("");
        }
        if (!TextUtils.isEmpty(et_money.getText().toString())) {
            et_money.setText("");
        }
        if (!TextUtils.isEmpty(et_remark.getText().toString())) {
            et_remark.setText("");
        }
        if (!TextUtils.isEmpty(mDataBinding.etAlipay.getText().toString())) {
            mDataBinding.etAlipay.setText("");
        }
    }

    /**
     * 根据国家选择  判断是否显示 Swift 码
     */
    private void isShowSwift() {
        // The Swift row is hidden, and the currency reset to CNY, only for this nation id or the
        // second type. Otherwise visibility is left as it was. setMemberMsg calls this after
        // forcing the bank type, so there only the nation check can match.
        if ("11275".equals(nationId) || "1".equals(mAccountType)) {
            mSwift.setVisibility(View.GONE);
            tv_currency.setText("CNY");
        }
    }

    private void setMemberMsg(MemberEntity mMemberEntity) {
        // Each setText below fires afterTextChanged, which updates the icons and the button.
        // accountTypeTv shows types[0] and the bank layout, and mAccountType is set to match.
        flag = true;
        mAccountType = TYPE_BANK;
        // Both values are kept so that checkInfo sends the member's country, not the defaults.
        nationId = mMemberEntity.getCountry();
        countryName = mMemberEntity.getCountryName();
        mDataBinding.accountTypeTv.setText(types[0]);
        showBankLayout();
        isShowSwift();
        tv_country.setText(mMemberEntity.getCountryName());
        et_name.setText(mMemberEntity.getRealName()); //真实姓名
        et_mobile.setText(mMemberEntity.getMobile());
        et_account.setText(mMemberEntity.getBankAccount());
        et_bank.setText(mMemberEntity.getBankName());
        et_city.setText(mMemberEntity.getBankCity());
    }

    public void convertCurrency(View v) {
        // Passes the shared mData under the key "outAccount", with the type extra set to the same
        // string.
        OutAccount data = checkInfo();
        Intent intent = new Intent(this, ExpenseAccountConfirmActivity.class);
        intent.putExtra("type", "outAccount");
        intent.putExtra("outAccount", data);
        startActivity(intent);
    }
}
