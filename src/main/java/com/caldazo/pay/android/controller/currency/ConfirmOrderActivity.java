/*
 * Lets the user confirm a payment order passed in through the "payment" intent extra: it shows the
 * payer's name and avatar, takes an amount, lets the user pick a currency and sends the
 * confirmation. The currency list is fetched lazily. The first selectCurrencyType call starts a
 * "currencyType" task, and onSuccess fills the lists and calls selectCurrencyType again to open
 * the picker. The picker reports back through onPickerResult, matched by the tag 400 set on the
 * dialog. A successful "paymentConfirmOrder" shows the server message and returns to the main
 * screen.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sollazo.beibei.App;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.home.Payment;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.ImageUtils;
import com.caldazo.pay.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderActivity extends BaseActivity implements TextWatcher, IOnClickListerner, IPickerResultHandler {

    private EditText mEtMoney;
    private Button mConfirmOrderBt;
    //货币类型
    private TextView mCurrencyType;
    /**
     * Display strings built from currencyTypes in the same order; null until the first fetch
     * succeeds, which is what selectCurrencyType tests to decide whether to fetch.
     */
    private List<String> currencys;
    private List<CurrencyTypeInfo> currencyTypes;
    private UserInfo info;

    private TextView mName;
    private URLImageView mImageView;

    /**
     * Payment from the intent; its nickname and avatar fill the header, and its payer id and order
     * number go into the confirmation request.
     */
    private Payment bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a translucent status bar the layout starts underneath it, so the root view is
        // padded down by the status bar height below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout
                .activity_confirm_order);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            dataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        setBackTitle(I18nPreference.getText("1922"));
        initView();
    }

    private void initView() {
        info = UserCenter.shareInstance().getUserInfo();
        mEtMoney = (EditText) findViewById(R.id.et_money);
        mConfirmOrderBt = (Button) findViewById(R.id.confirm_order_bt);
        mCurrencyType = (TextView) findViewById(R.id.currency_type_tv);
        // Starts with the saved currency code, so a currency is shown before any is picked.
        mCurrencyType.setText(CommonPreference.getSymbolCurrencyCode());
        mEtMoney.addTextChangedListener(this);
        mName = (TextView) findViewById(R.id.text_name);
        mImageView = (URLImageView) findViewById(R.id.icon_head);
        // bean is only assigned when the intent carries the extra.
        if (getPayment() != null) {
            bean = getPayment();
        }
        mName.setText(bean.getNickName());
        ImageUtils.getAvatar(this, bean.getAvatar(), mImageView);
    }

    public void selectCurrencyType(View view) {
        // First call: request the currency list and return; onSuccess calls this method again once
        // the list is ready, and that call shows the dialog.
        if (currencys == null) {
            showProgress();
            CurrencyInfo currencyInfo = new CurrencyInfo();
            currencyInfo.customerId = info.memberInfo.id;
            doTask("currencyType", currencyInfo);
            return;
        }
        SelectDailog selector = new SelectDailog(ConfirmOrderActivity.this, this, currencys);
        // Tag 400 is how onPickerResult tells this picker's result apart from other pickers.
        selector.setTag(Integer.valueOf(400));
        selector.setSelectType(SelectDailog.SelectType.CURRENCY);
        selector.setOnClickListerner(this);
        selector.setTitle(I18nPreference.getText("1036"));
        selector.show();
    }

    private Payment getPayment() {
        return (Payment) getIntent().getSerializableExtra("payment");

    }

    public void convertCurrency(View view) {
        String currencyTypeStr = mCurrencyType.getText().toString();
        if (TextUtils.isEmpty(currencyTypeStr)) {
            ToastUtils.showLongToast(this, I18nPreference.getText("1038"));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("customerId", info.memberInfo.id);
            map.put("fromCustomerId", bean.getFromCustomerId());
            map.put("orderNo", bean.getOrderNo());
            map.put("receivablesAmt", mEtMoney.getText().toString());
            // Only the part after the first space of the shown currency text is sent as the
            // currency, so the text must contain at least one space.
            map.put("receivablesCurrency", currencyTypeStr.split(" ")[1]);
            doTask("paymentConfirmOrder", map);
        }
    }

    @Override
    public void onClickButton(View v, Dialog dialog, Object tag) {
        dialog.dismiss();
    }

    @Override
    public void onPickerResult(PickerView pickerView, String result) {
        Integer code = (Integer) pickerView.getTag();
        if (code.intValue() == 400) {
            setCurrencyTypeResult(result);
        }
    }

    /**
     * @param result 选择了币种
     */
    private void setCurrencyTypeResult(String result) {
        mCurrencyType.setText(result);
        mCurrencyType.postInvalidate();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The confirm button is enabled and the clear icon shown only while the amount field has
        // text.
        int has = 0;
        String moneyStr = mEtMoney.getText().toString();

        View imgBtn = findViewById(R.id.img_money);
        if (TextUtils.isEmpty(moneyStr)) {
            has = 0;
            imgBtn.setVisibility(View.INVISIBLE);
        } else {
            imgBtn.setVisibility(View.VISIBLE);
            has++;
        }
        imgBtn.postInvalidate();
        if (has < 1) {
            mConfirmOrderBt.setEnabled(false);
        } else {
            mConfirmOrderBt.setEnabled(true);
        }
        mConfirmOrderBt.postInvalidate();
    }

    public void clearText(View view) {
        if (view.getId() == R.id.img_money) {
            // Emptying the field triggers afterTextChanged, which disables the confirm button; the
            // tapped view is hidden either way.
            mEtMoney.setText("");
        }
        view.setVisibility(View.INVISIBLE);
        view.postInvalidate();
    }

    @Override
    public void onSuccess(String tag, Response response) {
        super.onSuccess(tag, response);
        if (tag.equals("currencyType")) {
            dismissProgress();
            // The currency list reply is turned into display strings in server order, then the
            // picker is reopened, which now finds currencys set and shows the dialog instead of
            // fetching again.
            currencyTypes = (List<CurrencyTypeInfo>) response.data;
            currencys = new ArrayList<>();
            for (CurrencyTypeInfo currencyType : currencyTypes) {
                currencys.add(currencyType.getShowText());
            }
            selectCurrencyType(null);
        } else if (tag.equals("paymentConfirmOrder")) {
            OnlyToast.show(response.msg);
            App.Companion.getInstance().backToMain();
        }
    }
}
