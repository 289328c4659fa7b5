/*
 * Lets the user convert an amount between two currencies chosen from a picker, shows live quotes
 * as either amount is typed, and then confirms the exchange. Each amount field's focus listener
 * records which side is active, and only the focused field's text watcher sends a quote request,
 * so writing a quote into the opposite field does not start another request. The shared flag field
 * records which side sent the request and decides where the quote is written. The currency list is
 * fetched once through doTask and cached, and an embedded balance fragment is refreshed on start,
 * after a confirmed exchange and on a bus event.
 */
package com.caldazo.pay.android.controller.currency;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.rxbus.RxBusManager;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.controller.mine.fragment.BalanceFragment;
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own picker result handler, dialog button listener and bus acceptor, so the dialogs
 * and RxBusManager call back into this instance.
 */
public class ConvertCurrencyActivity extends BaseActivity implements IOnClickListerner, IPickerResultHandler ,RxEventAcceptor{
    /**
     * Raw currency entries from the last currencyType reply; currencys holds their display labels
     * in the same order.
     */
    private List<CurrencyTypeInfo> currencyTypes;
    private ImageView mOldCurrencyIv;
    private TextView mOldCurrencyTv;
    private EditText mOldCurrencyEt;
    private TextView mNewCurrencyTv;
    private EditText mNewCurrencyEt;
    private ImageView mNewCurrencyIv;
    private Button mConfirmBtn;
    /**
     * Display labels shown by the picker; null until the first currencyType reply, and refreshData
     * uses that null to choose between fetching the list and showing the dialog.
     */
    private List<String> currencys;
    /**
     * Read once in initView; if it or its memberInfo is null, quote and picker calls show a toast
     * instead of sending a request.
     */
    private UserInfo info;
    /**
     * Direction of the latest quote: true when the old-currency amount was typed and the quote
     * goes into the new field, false for the reverse. It is set just before each
     * reqExchangeCurrency call and read when the reply arrives.
     */
    private boolean flag = false;
    /**
     * Which picker refreshData was last asked for, so the currencyType reply can reopen that same
     * picker.
     */
    private boolean mIsFlag = false;
    /**
     * Set by the focus listeners; each focus gain sets one of the pair and clears the other, and
     * the text watchers and onPickerResult request quotes only for the side whose flag is set.
     */
    private boolean mOldhasFocus = false;
    private boolean mNewhasFocus = false;
    /**
     * Single request object reused by every call; getCurrencyInfo overwrites its fields in place
     * rather than creating a new one.
     */
    private CurrencyInfo mCurrencyInfo;

    //等到订阅
    private RxBusManager mRxBusManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later the status bar is made translucent, so the layout would draw under
        // it; the root view then gets top padding equal to the status bar height to make up for
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_convert_currency);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            dataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        // The fragment is looked up by id in the layout just set, so this call must come after
        // setContentView.
        refreshList();
        // Registered here and unregistered in onDestroy, pairing each registration with one
        // release.
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();
        initView();


    }

    private void refreshList() {
        // The cast expects the fragment with this id to be a BalanceFragment; the list reload
        // itself happens inside the fragment.
        BalanceFragment fragment = (BalanceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_balance);
        fragment.refreshList();
    }

    private void initView() {
        // A fresh request object; refreshData and getCurrencyInfo later write the customer id and
        // amounts into it.
        mCurrencyInfo = new CurrencyInfo();
        info = UserCenter.shareInstance().getUserInfo();
        setBackTitle(I18nPreference.getText("1260"));

        mOldCurrencyEt = (EditText) findViewById(R.id.old_currency_et);
        mNewCurrencyEt = (EditText) findViewById(R.id.new_currency_et);

        mOldCurrencyIv = (ImageView) findViewById(R.id.old_currency_iv);
        mNewCurrencyIv = (ImageView) findViewById(R.id.new_currency_iv);

        mOldCurrencyTv = (TextView) findViewById(R.id.old_currency_tv);
        mNewCurrencyTv = (TextView) findViewById(R.id.new_currency_tv);

        mConfirmBtn = (Button) findViewById(R.id.confirm_btn);
        // The old-currency label starts with the stored symbol currency code, while the new label
        // keeps its layout text until a currency is picked.
        mOldCurrencyTv.setText(CommonPreference.getSymbolCurrencyCode());


        // Gaining focus on an empty, "0" or hint field clears it and moves the hint into the other
        // field. For example, focusing an old field that reads "0" empties it and puts the hint
        // text in the new field, which keeps the confirm button disabled until both sides hold
        // real amounts.
        mOldCurrencyEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    mOldhasFocus = true;
                    mNewhasFocus = false;
                    if("".equals(getOldEt()) || "0".equals(getOldEt()) || isHint(getOldEt())){
                        mOldCurrencyIv.setVisibility(View.INVISIBLE);
                        mNewCurrencyIv.setVisibility(View.INVISIBLE);
                        mOldCurrencyEt.setText("");
                        mNewCurrencyEt.setText(getResources().getString(R.string.new_currency_hint));
                    }else {
                        // When the field holds the localized text with key 1440, the clear icon
                        // stays hidden, the same way an empty field is handled.
                        if (!getOldEt().equals(I18nPreference.getText("1440"))) {
                            mOldCurrencyIv.setVisibility(View.VISIBLE);
                            mNewCurrencyIv.setVisibility(View.INVISIBLE);
                        }else{
                            mOldCurrencyIv.setVisibility(View.INVISIBLE);
                        }
                    }
                }else{
                    // Losing focus hides only this field's icon; mNewhasFocus is set by the other
                    // listener when that field gains focus.
                    mOldhasFocus = false;
                    mOldCurrencyIv.setVisibility(View.INVISIBLE);
                }
            }
        });
         // Mirror of the old-field listener with the roles of the two fields swapped.
         mNewCurrencyEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    mNewhasFocus = true;
                    mOldhasFocus = false;
                    if("".equals(getNewEt()) || "0".equals(getNewEt()) || isHint(getNewEt())){
                        mOldCurrencyIv.setVisibility(View.INVISIBLE);
                        mNewCurrencyIv.setVisibility(View.INVISIBLE);
                        mNewCurrencyEt.setText("");
                        mOldCurrencyEt.setText(getResources().getString(R.string.new_currency_hint));
                    }else {
                        if (!getNewEt().equals(I18nPreference.getText("1440"))) {
                            mOldCurrencyIv.setVisibility(View.INVISIBLE);
                            mNewCurrencyIv.setVisibility(View.VISIBLE);
                        }else{
                            mNewCurrencyIv.setVisibility(View.INVISIBLE);
                        }
                    }
                }else{
                    mNewhasFocus = false;
                    mNewCurrencyIv.setVisibility(View.INVISIBLE);
                }
            }
        });

        mOldCurrencyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldEt = s.toString();
                if (!TextUtils.isEmpty(oldEt)) {
                    mOldCurrencyIv.setVisibility(View.VISIBLE);
                    // The focus check stops feedback: when a quote or the hint is written into
                    // this field while the other field has focus, mOldhasFocus is false and no
                    // request goes out. Both currency labels must be non-empty because
                    // reqExchangeCurrency takes their last three characters.
                    if (!TextUtils.isEmpty(getNewTv()) && !TextUtils.isEmpty(getOldTv()) && mOldhasFocus) {
                        if (!getOldEt().equals(I18nPreference.getText("1440")) && !"".equals(getOldEt())) {
                            mOldCurrencyIv.setVisibility(View.VISIBLE);
                            mNewCurrencyIv.setVisibility(View.INVISIBLE);
                            // true sends the old amount from the old currency to the new currency
                            // and routes the reply into the new field.
                            flag = true;
                            reqExchangeCurrency(getOldTv(), getNewTv(), getOldEt());
                        } else {
                            mOldCurrencyIv.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    mOldCurrencyIv.setVisibility(View.INVISIBLE);
                }
                // A bare "0" hides both clear icons, though showConfirmBtn still counts it as
                // content.
                if ("0".equals(oldEt)) {
                    mNewCurrencyIv.setVisibility(View.INVISIBLE);
                    mOldCurrencyIv.setVisibility(View.INVISIBLE);
                }
                // Runs on every change, including text set by code, so the button state also
                // follows quotes and hint swaps.
                showConfirmBtn();

            }
        });

        mNewCurrencyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newEt = s.toString();
                if (!TextUtils.isEmpty(newEt)) {
                    mNewCurrencyIv.setVisibility(View.VISIBLE);
                    // Same gate as the old field: only typing into the focused new field sends a
                    // request.
                    if (!TextUtils.isEmpty(getNewTv()) && !TextUtils.isEmpty(getOldTv()) && mNewhasFocus) {
                        if (!getNewEt().equals(I18nPreference.getText("1440")) && !"".equals(getNewEt())) {
                            mOldCurrencyIv.setVisibility(View.INVISIBLE);
                            mNewCurrencyIv.setVisibility(View.VISIBLE);
                            // false sends the new amount from the new currency to the old currency
                            // and routes the reply into the old field.
                            flag = false;
                            reqExchangeCurrency(getOldTv(), getNewTv(), getNewEt());
                        } else {
                            mNewCurrencyIv.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    mNewCurrencyIv.setVisibility(View.INVISIBLE);
                }
                if ("0".equals(newEt)) {
                    mNewCurrencyIv.setVisibility(View.INVISIBLE);
                    mOldCurrencyIv.setVisibility(View.INVISIBLE);
                }
                showConfirmBtn();
            }
        });

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete empties the focused field and puts the hint into the other field; the event is
        // still passed on to the superclass afterwards.
        if(keyCode == KeyEvent.KEYCODE_DEL){
            if(mOldhasFocus){
            mOldCurrencyEt.setText("");
            mNewCurrencyEt.setText(getResources().getString(R.string.new_currency_hint));
            }else if(mNewhasFocus){
                mNewCurrencyEt.setText("");
                mOldCurrencyEt.setText(getResources().getString(R.string.new_currency_hint));
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 清除文本
     * @param view
     */
    public void clearText(View view){
        // Chooses the field by the clicked icon's id; any other id changes no text but still hides
        // the clicked view.
        if(view.getId() == R.id.old_currency_iv){
            mOldCurrencyEt.setText("");
            mNewCurrencyEt.setText(getResources().getString(R.string.new_currency_hint));
        }else if(view.getId() == R.id.new_currency_iv){
            mNewCurrencyEt.setText("");
            mOldCurrencyEt.setText(getResources().getString(R.string.new_currency_hint));
        }
        view.setVisibility(View.INVISIBLE);
        view.postInvalidate();
    }

    /**
     * 显示确定按钮
     */
    private void showConfirmBtn() {
        // The hint text does not count as content here, so after a field is cleared the button
        // stays disabled while the other field shows the hint.
        if (TextUtils.isEmpty(getOldEt()) || TextUtils.isEmpty(getNewEt())|| TextUtils.isEmpty(getNewTv())|| TextUtils.isEmpty(getOldTv())
                || isHint(getOldEt()) || isHint(getNewEt())) {
            mConfirmBtn.setEnabled(false);
        } else {
            mConfirmBtn.setEnabled(true);
        }
        mConfirmBtn.postInvalidate();
    }

    /**
     * Labels and amounts are read trimmed, so leading or trailing spaces never count as content.
     */
    private String getOldTv() {
        return mOldCurrencyTv.getText().toString().trim();
    }

    private String getNewTv() {
        return mNewCurrencyTv.getText().toString().trim();
    }

    private String getOldEt() {
        return mOldCurrencyEt.getText().toString().trim();
    }

    private String getNewEt() {
        return mNewCurrencyEt.getText().toString().trim();
    }

    /**
     * Compares against the trimmed hint string, matching the trimmed text that the getters return.
     */
    private boolean isHint(String text) {
        return getResources().getString(R.string.new_currency_hint).trim().equals(text);
    }

    /**
     * Takes the last three characters of a picker label as the currency code; for example a label
     * ending in "EUR" gives "EUR". A label shorter than three characters makes substring throw.
     */
    private String subCurrencyType(String currencyType) {
        return currencyType.substring(currencyType.length() - 3);
    }

    /**
     * 获取兑换的货币
     */
    private void reqExchangeCurrency(String oldCurrency, String newCurrency, String amount) {
        // The codes come from the labels, so both labels must be set before this is called.
        String fromCurrency = subCurrencyType(oldCurrency);
        String toCurrency = subCurrencyType(newCurrency);
        if (info != null && info.memberInfo != null) {
            // Example: the old label ends in "USD", the new one in "EUR", and 10 is typed in the
            // new field, so flag is false and the request converts 10 EUR to USD, with the quote
            // written into the old field.
            if (flag) {
                mCurrencyInfo = getCurrencyInfo(fromCurrency, toCurrency,amount, null);
            } else {
                mCurrencyInfo = getCurrencyInfo(toCurrency, fromCurrency,amount, null);
            }
            // A quote carries no toAmt; that is only filled when confirming.
            reqQuerySub(mCurrencyInfo);
        }else{
            showToast(I18nPreference.getText("1883"));
        }

    }

    /**
     * 汇率转换接口
     * @param mCurrencyInfo
     */
    private void reqQuerySub(CurrencyInfo mCurrencyInfo) {
        // Captures the direction at send time so the reply handler can compare it with the current
        // flag.
        final boolean sentFlag = flag;
        // Sent on the io scheduler and handled on the main thread, because the reply writes to
        // views.
        RetrofitClient.getApiService().querySub(mCurrencyInfo.fromCurrency,mCurrencyInfo .toCurrency,mCurrencyInfo. fromAmt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        // A reply is ignored once the other side has started a request since it
                        // was sent. Otherwise the result goes to the field opposite the side that
                        // sent it.
                        if (sentFlag != flag) {
                            return;
                        }
                        // Writing into the unfocused field fires its watcher, but that watcher's
                        // focus gate stops another request.
                        if (flag) {
                            mNewCurrencyEt.setText(data);
                            mNewCurrencyIv.setVisibility(View.INVISIBLE);
                        } else {
                            mOldCurrencyEt.setText(data);
                            mOldCurrencyIv.setVisibility(View.INVISIBLE);
                        }
                        showConfirmBtn();
                    }
                });
    }

    /**
     * @param requestCode 400为原有货币，500为新得货币
     */
    private void refreshData(int requestCode,boolean flag) {

        // The parameter named flag shadows the field of the same name; only mIsFlag changes here
        // and the quote direction stays as it was.
        mIsFlag = flag;
        if (null == currencys) {
            if (info == null || info.memberInfo == null) {
                showToast(I18nPreference.getText("1883"));
                return;
            }
            // The picker is not shown yet; the currencyType reply fills currencys and calls back
            // into this method, which then takes the dialog branch.
            showProgress();
            mCurrencyInfo.customerId = info.memberInfo.id;
            doTask("currencyType", mCurrencyInfo);
        } else {
            SelectDailog selectDailog = new SelectDailog(this, this, currencys);
            // The request code is stored as the dialog's tag; onPickerResult reads the code from
            // the picker's tag to decide which label to set.
            selectDailog.setTag(requestCode);
            selectDailog.setSelectType(SelectDailog.SelectType.CURRENCY);
            selectDailog.setOnClickListerner(this);
            selectDailog.setTitle(I18nPreference.getText("1036"));
            selectDailog.show();
        }

    }

    /**
     * 转让的货币
     */
    public void choiceCurrencyType(View view) {
        // The view argument is not read, so onSuccess can call this and showCurrencyType with
        // null.
        refreshData(400,true);
    }

    /**
     * 兑换的货币
     */
    public void showCurrencyType(View view) {
        refreshData(500,false);
    }


    /**
     * Reads info.memberInfo.id without a null check, so the user info must already be loaded; the
     * reply to this task only dismisses the progress indicator.
     */
    private void reqGetCurrencyRate(String currencyCode) {

        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", info.memberInfo.id);
        params.put("currencyCode", subCurrencyType(currencyCode));
        doTask("getCurrencyRate", params);
    }

    /**
     * 货币类型回调
     *
     * @param pickerView
     * @param s
     */
    @Override
    public void onPickerResult(PickerView pickerView, String s) {
        // The tag must be an Integer, or the unboxing cast throws.
        int requestCode = (Integer) pickerView.getTag();
        if (requestCode == 400) {
            mOldCurrencyTv.setText(s);
            mOldCurrencyTv.postInvalidate();

            // Nothing is requested until the new label is set and the old amount has text; the
            // hint counts as text here.
            if (TextUtils.isEmpty(getNewTv()) || TextUtils.isEmpty(getOldEt())){
                return;
            }
            // After a currency change the quote is redone for whichever field has focus, in the
            // same direction that typing there would use.
            if(mOldhasFocus){
                if(getOldEt().equals(I18nPreference.getText("1440")) || "".equals(getOldEt())){
                    mOldCurrencyIv.setVisibility(View.INVISIBLE);
                }else{
                    mOldCurrencyIv.setVisibility(View.VISIBLE);
                    mNewCurrencyIv.setVisibility(View.INVISIBLE);
                    flag = true;
                    reqExchangeCurrency(getOldTv(), getNewTv(), getOldEt());
                }
            }
            if(mNewhasFocus){
                if(getNewEt().equals(I18nPreference.getText("1440"))|| "".equals(getNewEt())) {
                    mNewCurrencyIv.setVisibility(View.INVISIBLE);
                }else{
                    mOldCurrencyIv.setVisibility(View.INVISIBLE);
                    mNewCurrencyIv.setVisibility(View.VISIBLE);
                    flag = false;
                    reqExchangeCurrency(getOldTv(), getNewTv(), getNewEt());
                }
            }


        } else if (requestCode == 500) {
            mNewCurrencyTv.setText(s);
            mNewCurrencyTv.postInvalidate();
            // Same checks as the 400 branch, except that here the new amount must have text.
            if (TextUtils.isEmpty(getOldTv()) || TextUtils.isEmpty(getNewEt())) {
                return;
            }
            if (mOldhasFocus) {
                if (getOldEt().equals(I18nPreference.getText("1440")) || "".equals(getOldEt())) {
                    mOldCurrencyIv.setVisibility(View.INVISIBLE);
                }else {
                mOldCurrencyIv.setVisibility(View.VISIBLE);
                mNewCurrencyIv.setVisibility(View.INVISIBLE);
                flag = true;
                reqExchangeCurrency(getOldTv(), getNewTv(), getOldEt());
                }
            }

            if (mNewhasFocus) {
                if (getNewEt().equals(I18nPreference.getText("1440")) || "".equals(getNewEt())) {
                    mNewCurrencyIv.setVisibility(View.INVISIBLE);
                }else {
                mOldCurrencyIv.setVisibility(View.INVISIBLE);
                mNewCurrencyIv.setVisibility(View.VISIBLE);
                flag = false;
                reqExchangeCurrency(getOldTv(), getNewTv(), getNewEt());
                }

            }
        }
    }

    /**
     * 确认兑换货币
     * @param view
     */
    public void convertCurrency(View view) {
        // The button is enabled only once showConfirmBtn has found both amounts and both labels
        // set.
        showProgress();
        // Unlike a quote, both amounts are sent and the direction is always old to new.
        mCurrencyInfo = getCurrencyInfo(subCurrencyType(getOldTv()), subCurrencyType(getNewTv()),getOldEt(),getNewEt());
        doTask("confirmExchangeCurrency", mCurrencyInfo);
    }

    /**
     * Writes into the shared mCurrencyInfo and returns that same object; info.memberInfo must be
     * non-null.
     */
    private CurrencyInfo getCurrencyInfo(String fromCurrency, String toCurrency,String fromAmt,String toAmt){
        mCurrencyInfo.customerId = info.memberInfo.id;
        mCurrencyInfo.fromCurrency = fromCurrency;
        mCurrencyInfo.toCurrency = toCurrency;
        mCurrencyInfo.fromAmt = fromAmt;
        mCurrencyInfo.toAmt = toAmt;
        return  mCurrencyInfo;
    }

    /**
     * 选择类型对话框取消键监听
     * @param dialog
     */
    @Override
    public void onClickButton(View view, Dialog dialog, Object tag) {
        // Only dismisses the dialog; no currency is chosen through this button.
        dialog.dismiss();

    }

    @Override
    public void onSuccess(String tag, Response response) {
        super.onSuccess(tag, response);
        if (tag.equals("currencyType")) {
            dismissProgress();
            // The unchecked cast expects the reply data to be a list of CurrencyTypeInfo.
            currencyTypes = (List<CurrencyTypeInfo>) response.data;
            currencys = new ArrayList<>();
            for (CurrencyTypeInfo bean : currencyTypes) {
                currencys.add(bean.getShowText());
            }
            // Reopens the picker the user asked for; currencys is now non-null, so refreshData
            // shows the dialog instead of fetching again.
            if(mIsFlag){
               choiceCurrencyType(null);
            }else{
               showCurrencyType(null);
            }
        }else if("exchangeCurrency".equals(tag)){//得到交换货币的汇率
            dismissProgress();
            // Same routing as the quote reply in reqQuerySub, but without the check for a stale
            // reply.
            String data = response.data.toString();
            if (flag) {
                mNewCurrencyEt.setText(data);
                mNewCurrencyIv.setVisibility(View.INVISIBLE);
            } else {
                mOldCurrencyEt.setText(data);
                mOldCurrencyIv.setVisibility(View.INVISIBLE);
            }
            showConfirmBtn();
        }else if (tag.equals("confirmExchangeCurrency")) {//确认交易货币
            dismissProgress();
            ToastUtils.showLongToast(this, response.msg);
            // Clearing both fields makes the watchers disable the confirm button, and empty text
            // sends no quote.
            mOldCurrencyEt.setText("");
            mNewCurrencyEt.setText("");
            // Reloads the embedded balances after the exchange.
            refreshList();
        }else if (tag.equals("getCurrencyRate")) {
            dismissProgress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this activity once it is destroyed.
        if(mRxBusManager != null){
            mRxBusManager.unregister();
        }
    }

    /**
     * Reloads the embedded balance list when a REFRESH_BALANCE event is delivered; other event
     * types are ignored.
     */
    @RxEventAccept(RxEventType.REFRESH_BALANCE)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case REFRESH_BALANCE:
                refreshList();
                break;
            default:
                break;
        }
    }
}
