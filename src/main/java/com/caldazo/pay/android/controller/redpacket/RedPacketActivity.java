/*
 * Screen for sending a red packet: the user enters an amount and an optional remark, picks a
 * currency, and pays through the embedded PayChannelView. Commit checks the input and asks the pay
 * view to pre-pay. The pay view's callback builds the saveRedPacket request and hands it, with
 * PayInputParams, to mPayHandler. On success, mPayHandler's callback returns the packet's remark
 * and id as RESULT_OK and closes the screen. A balance fragment is refreshed on start and on each
 * REFRESH_BALANCE event.
 */
package com.caldazo.pay.android.controller.redpacket;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.thirdpay.BaseDataBindingPayActivity;
import com.caldazo.pay.android.common.thirdpay.PayAPI;
import com.caldazo.pay.android.common.thirdpay.PayHandler;
import com.caldazo.pay.android.common.thirdpay.PayInputParams;
import com.caldazo.pay.android.common.thirdpay.type.PayChannel;
import com.caldazo.pay.android.common.thirdpay.view.PayChannelView;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.mine.fragment.BalanceSupportFragment;
import com.caldazo.pay.android.databinding.ActivityRedPagketBinding;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketMsg;
import com.caldazo.pay.android.entity.redpacket.SaveRedPacket;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description : 发红包界面
 */
public class RedPacketActivity extends BaseDataBindingPayActivity<ActivityRedPagketBinding> implements IPickerResultHandler, TextWatcher, RxEventAcceptor {

    /**
     * Packet type sent with every save request. Nothing in this class changes it.
     */
    private String redPacketType = "1";

    private EditText et_money;//发送金额
    private EditText et_remark;
    /**
     * Picker entries in "symbol code" form. The list stays null until the first currency request
     * succeeds, and selectCurrencyType uses that null to decide whether to fetch.
     */
    private List<String> currencys;
    private TextView mTvCurrencyType;
    private RedPacketMsg msg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_pagket;
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mTvCurrencyType = (TextView) findViewById(R.id.text_currency_type);
        et_money = (EditText) findViewById(R.id.et_money);
        et_remark = (EditText) findViewById(R.id.et_remark);
        // One watcher serves both fields, so afterTextChanged re-checks both clear icons whichever
        // field changed.
        et_money.addTextChangedListener(this);
        et_remark.addTextChangedListener(this);

        // getCurrencyType later reads the second space-separated token of this label, so the label
        // must hold a symbol and a code separated by a space.
        mTvCurrencyType.setText(CommonPreference.getSymbolCurrencyCode());
        mDataBinding.payChanelView.setPrePayCallback(new PayChannelView.PrePayCallback() {
            @Override
            public void onPrePayCallback(PayChannel channel, String paymentCode, String currency, String amount, String token) {
                // The pay view supplies channel, payment code, currency, amount and token after
                // its own pre-pay step. Only this callback saves the packet.
                reqSaveRedPacket(channel.getType(), paymentCode, currency, amount, token);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPayHandler.setPayResultListener(new PayHandler.PayResultListener() {
            @Override
            public void onPaySuccess(int orderId, int payAPI, Object o) {
                // The payload of a successful payment is cast to RedPacketMsg and kept for the
                // result intent. Cancel and fail do nothing and leave the screen open.
                msg = (RedPacketMsg) o;
                startResultForMsgActivity();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail() {

            }
        });
        refreshList();
    }

    /*刷新交易流水*/
    private void refreshList() {
        // Each call looks up the balance fragment by id in the layout and casts it to
        // BalanceSupportFragment before refreshing its list.
        BalanceSupportFragment fragment = (BalanceSupportFragment) getFragmentManager().findFragmentById(R.id.fragment_balance);
        fragment.refreshList();
    }

    private void commitValidation() {
        // An empty amount stops submission with a toast. An empty remark does not stop it; the
        // field is filled with a default localized text, which the request then carries.
        if (TextUtils.isEmpty(et_money.getText().toString())) {
            OnlyToast.show(I18nPreference.getText("1249"));
            return;
        }
        if (TextUtils.isEmpty(et_remark.getText().toString())) {
            et_remark.setText(I18nPreference.getText("1898"));
        }
        // The currency code and the raw amount text go to the pay view, which later calls back
        // into reqSaveRedPacket.
        mDataBinding.payChanelView.prePay(getCurrencyType(),getMoney(),true);
    }

    @BindClick({R.id.title_bar_left_view, R.id.btn_commit})
    public void onClickView(View v) {
        int i = v.getId();
        if (i == R.id.title_bar_left_view) {
            onBackPressed();

        } else if (i == R.id.btn_commit) {
            commitValidation();

        }
    }

    private void reqCurrency() {

        RetrofitClient.getApiService().currency()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<CurrencyTypeInfo>>() {

                    @Override
                    public void onSuccess(List<CurrencyTypeInfo> currencyTypeInfos) {
                        super.onSuccess(currencyTypeInfos);

                        // Each currency becomes "symbol code". For example, symbol "$" and code
                        // "USD" give "$ USD", which getCurrencyType turns back into "USD".
                        currencys = new ArrayList<String>();
                        for (CurrencyTypeInfo currencyTypeInfo : currencyTypeInfos) {
                            currencys.add(currencyTypeInfo.symbol + " " + currencyTypeInfo.code);
                        }
                        // Calling again now that the list is set opens the picker, so the first
                        // tap both fetches the currencies and shows them.
                        selectCurrencyType(null);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                });
    }

    /*选择货币类型*/
    public void selectCurrencyType(View v) {
        if (currencys == null) {
            reqCurrency();
            return;
        }
        SelectDailog trxTypeDialog = new SelectDailog(this, this, currencys);
        // onPickerResult recognises this picker's result by tag 400.
        trxTypeDialog.setTag(400);
        trxTypeDialog.setSelectType(SelectDailog.SelectType.CURRENCY);
        trxTypeDialog.setOnClickListerner(new IOnClickListerner() {
            @Override
            public void onClickButton(View btnView, Dialog dialog, Object o) {
                dialog.dismiss();
            }
        });
        trxTypeDialog.setTitle(I18nPreference.getText("1036"));
        trxTypeDialog.show();
    }

    @Override
    public void onPickerResult(PickerView pickerView, String text) {
        // Only tag 400 is handled. The chosen "symbol code" text replaces the currency label.
        switch ((int) pickerView.getTag()) {
            case 400:
                mTvCurrencyType.setText(text);
                mTvCurrencyType.postInvalidate();
                break;
        }
    }


    public void clearText(View view) {
        switch (view.getId()) {
            case R.id.img_money:
                et_money.setText("");
                break;
            case R.id.image_remark:
                et_remark.setText("");
                break;
        }
        // Hides the clicked clear icon directly. Clearing the text also fires afterTextChanged,
        // which hides the icon as well.
        view.setVisibility(View.INVISIBLE);
        view.postInvalidate();
    }

    private String getCurrencyType() {
        // Returns the second space-separated token of the label. For example, "$ USD" gives "USD",
        // so the label must contain a space.
        return mTvCurrencyType.getText().toString().split(" ")[1];
    }

    private String getMoney() {
        return et_money.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Each clear icon is shown only while its field has text, and hidden when the field is empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String inputMoney = et_money.getText().toString();
        View imageMoneyClose = findViewById(R.id.img_money);
        if (TextUtils.isEmpty(inputMoney)) {
            imageMoneyClose.setVisibility(View.INVISIBLE);
        } else {
            imageMoneyClose.setVisibility(View.VISIBLE);
        }
        imageMoneyClose.postInvalidate();

        String inputRemark = et_remark.getText().toString();
        View imageRemarkClose = findViewById(R.id.image_remark);
        if (TextUtils.isEmpty(inputRemark)) {
            imageRemarkClose.setVisibility(View.INVISIBLE);
        } else {
            imageRemarkClose.setVisibility(View.VISIBLE);
        }
        imageRemarkClose.postInvalidate();
    }


    private void reqSaveRedPacket(int channel, String paymentCode, String currency, String amount, String token) {
        // The remark is trimmed. The amount and currency are sent twice: once as given by the pay
        // view and once as read from the screen, together with the client IP and the pay token.
        String remake = et_remark.getText().toString().trim();
        Observable<Resp<SaveRedPacket>> observable = RetrofitClient.getApiService().saveRedPacket("1",
                redPacketType, currency, channel + "",
                amount, remake,
                paymentCode, getCurrencyType(), getMoney(), null, ToolUtils.GetIP(this), token);
        PayInputParams payInputParams = new PayInputParams();
        payInputParams.setPayAPI(PayAPI.saveRedPacket);
        payInputParams.setPayType(channel);
        payInputParams.setCurrency(currency);
        payInputParams.setAmount(amount);
        // The observable is not subscribed in this method. doSendRedPackage takes it together with
        // params giving the API, channel, currency and amount.
        mPayHandler.doSendRedPackage(payInputParams,observable);
    }

    /**
     * 发红包成功
     */
    private void startResultForMsgActivity() {
        Intent intent = new Intent();
        // The calling screen receives the packet's remark and id under these keys.
        intent.putExtra("red_packet_remark", msg.getRemark());
        intent.putExtra("red_packet_id", msg.getId());
        setResult(RESULT_OK, intent);
        RedPacketActivity.this.finish();
    }

    @Override
    @RxEventAccept({RxEventType.REFRESH_BALANCE})
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            // A balance change event re-runs refreshList on the balance fragment.
            case REFRESH_BALANCE:
                refreshList();
                break;
        }
    }
}
