/*
 * Collects a group red packet's count, amount, remark, currency and kind, pays for it through the
 * pay channel view, and returns the saved packet to the caller. The commit button runs
 * commitValidation, which fills in a default remark and count and calls prePay on the pay view.
 * The pay view's callback calls reqSaveRedPacket, which hands the save request to the inherited
 * pay handler. When the handler reports success, the listener set in initData stores the returned
 * RedPacketMsg, and startResultForMsgActivity sets the packet id, remark and kind as the activity
 * result and finishes. The kind lives in the type field; the radio buttons set it, and it is read
 * again when the save request and the result are built.
 */
package com.caldazo.pay.android.controller.redpacket.group;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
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
import com.caldazo.pay.android.databinding.ActivityGroupRedPagketBinding;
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
 * Implements TextWatcher so that one afterTextChanged handler serves all three inputs, and
 * RxEventAcceptor so that a balance refresh event reloads the balance fragment.
 */
public class GroupRedPacketActivity extends BaseDataBindingPayActivity<ActivityGroupRedPagketBinding> implements IPickerResultHandler, TextWatcher, RxEventAcceptor {

    private TextView mTvCurrencyType;               //币种
    private EditText et_red_number;
    private EditText et_money;
    private EditText et_remark;
    //默认为群拼手气红包
    private String type = "2";
    private RadioButton radio_fixed, radio_random, radio_manager;

    /**
     * 请求保存红包ID成功后的 红包消息Entity
     */
    private RedPacketMsg msg;

    /**
     * Display strings in the form "symbol code", built from the fetched currency list. It stays
     * null until the first successful fetch, and selectCurrencyType uses that to decide whether to
     * request the list.
     */
    private List<String> currencys;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    /**
     * Read from the launching intent's GROUP_ID extra on each save request, so the caller must
     * supply it.
     */
    private String getGroupId() {
        return getIntent().getStringExtra("GROUP_ID");
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mTvCurrencyType = (TextView) findViewById(R.id.text_currency_type);
        radio_fixed = (RadioButton) findViewById(R.id.radio_fixed);
        radio_random = (RadioButton) findViewById(R.id.radio_random);
        radio_manager = (RadioButton) findViewById(R.id.radio_manager);
        et_red_number = (EditText) findViewById(R.id.et_red_number);
        et_money = (EditText) findViewById(R.id.et_money);
        et_remark = (EditText) findViewById(R.id.et_remark);
        // One listener on all three fields, so an edit to any of them re-evaluates every clear
        // icon in afterTextChanged.
        et_red_number.addTextChangedListener(this);
        et_money.addTextChangedListener(this);
        et_remark.addTextChangedListener(this);
        // getCurrencyType later takes the second space-separated token of this text.
        mTvCurrencyType.setText(CommonPreference.getSymbolCurrencyCode());

        // The pay view calls back with the channel, pay password, currency, amount and Stripe
        // token in that order, and reqSaveRedPacket takes them in the same order.
        mDataBinding.payChanelView.setPrePayCallback(new PayChannelView.PrePayCallback() {
            @Override
            public void onPrePayCallback(PayChannel channel, String payPassword, String currency, String amount, String token) {
                reqSaveRedPacket(channel.getType(), payPassword, currency, amount, token);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Only success is handled; the empty failure and cancel callbacks leave the screen open
        // with its inputs unchanged.
        mPayHandler.setPayResultListener(new PayHandler.PayResultListener() {
            @Override
            public void onPaySuccess(int resultApi, int payType, Object postData) {
                // Assumes the handler's save path delivers a RedPacketMsg as postData; any other
                // object would throw ClassCastException on this cast.
                msg = (RedPacketMsg) postData;
                startResultForMsgActivity();
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onCancel() {
            }
        });

        // Loads balances on start; the same call runs again on each REFRESH_BALANCE event.
        refreshList();
    }

    @BindClick({R.id.btn_commit, R.id.radio_fixed, R.id.radio_manager, R.id.radio_random, R.id.title_bar_left_view})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                commitValidation();
                break;
            case R.id.radio_fixed:
                // Each radio case sets all three buttons by hand so that exactly one stays
                // checked, and each resets the count to "1".
                type = "1";

                radio_fixed.setChecked(true);
                radio_manager.setChecked(false);
                radio_random.setChecked(false);

                et_remark.setText("");
                et_remark.setEnabled(true);
                et_red_number.setText("1");
                et_red_number.setEnabled(true);
                break;
            case R.id.radio_manager:
                // type is assigned before the setText calls below because each setText triggers
                // afterTextChanged, which reads type to decide whether the clear icons show.
                type = "3";

                radio_manager.setChecked(true);
                radio_fixed.setChecked(false);
                radio_random.setChecked(false);

                // The manager kind locks the count at 1 and the remark to a fixed localized text,
                // and hides the count's clear icon, so neither field can be edited.
                et_red_number.setText("1");
                et_red_number.setEnabled(false);
                findViewById(R.id.image_red_number).setVisibility(View.GONE);

                et_remark.setText(I18nPreference.getText("1899"));
                et_remark.setEnabled(false);
                break;
            case R.id.radio_random:
                type = "2";
                radio_random.setChecked(true);
                radio_fixed.setChecked(false);
                radio_manager.setChecked(false);
                // Re-enables the fields that the manager case locks and clears the remark text it
                // filled in.
                et_remark.setText("");
                et_remark.setEnabled(true);
                et_red_number.setText("1");
                et_red_number.setEnabled(true);
                break;
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
        }
    }

    /**
     * 选择好币种之后，提交之前验证
     */
    private void commitValidation() {
        // Amount is the only required field; if it is empty, a toast is shown and nothing is sent.
        // An empty remark or count gets a default (a localized text or "1") written back into the
        // field, because reqSaveRedPacket reads these fields later.
        if (TextUtils.isEmpty(et_money.getText().toString())) {
            OnlyToast.show(I18nPreference.getText("1249"));
            return;
        }
        if (TextUtils.isEmpty(et_remark.getText().toString())) {
            et_remark.setText(I18nPreference.getText("1898"));
        }
        if (TextUtils.isEmpty(et_red_number.getText().toString())) {
            et_red_number.setText("1");
        }
        // Passes the currency code and the raw amount text to the pay view; the save request
        // starts only from its PrePayCallback.
        mDataBinding.payChanelView.prePay(getCurrencyType(), getMoney(), true);
    }

    /**
     * 获取币种接口
     */
    private void reqCurrency() {
        // The list is fetched off the main thread and handled on it, because the callback touches
        // views.
        RetrofitClient.getApiService().currency()
                .subscribeOn(Schedulers.io()) //订阅在新线程中
                .observeOn(AndroidSchedulers.mainThread()) //返回主线程处理
                .subscribe(new SimpleSubscriber<List<CurrencyTypeInfo>>() {
                    @Override
                    public void onSuccess(List<CurrencyTypeInfo> currencyTypeInfos) {
                        super.onSuccess(currencyTypeInfos);
                        // Builds entries such as "$ USD" from symbol and code; getCurrencyType
                        // splits exactly this format.
                        currencys = new ArrayList<>();
                        for (CurrencyTypeInfo info : currencyTypeInfos) {
                            currencys.add(info.symbol + " " + info.code);
                        }

                        // Calls back into selectCurrencyType, which now finds currencys set and
                        // opens the dialog. On failure currencys stays null, so the next tap
                        // fetches the list again.
                        selectCurrencyType(null);
                    }

                    @Override
                    public void onFail(int error, String message) {
                        super.onFail(error, message);
                        OnlyToast.show(message);
                    }
                });
    }

    /**
     * 选择币种类型
     */
    public void selectCurrencyType(View v) {
        if (currencys == null) {
            reqCurrency();
        } else {
            // The REQUEST_CURRENCY tag lets onPickerResult recognise this dialog. The button
            // listener only dismisses; the chosen value arrives through onPickerResult.
            SelectDailog dailog = new SelectDailog(this, this, currencys);
            dailog.setSelectType(SelectDailog.SelectType.CURRENCY);
            dailog.setTag(REQUEST_CURRENCY);
            dailog.setOnClickListerner(new IOnClickListerner() {
                @Override
                public void onClickButton(View button, Dialog dialog, Object item) {
                    dialog.dismiss();
                }
            });
            dailog.setTitle(I18nPreference.getText("1036"));
            dailog.show();
        }
    }

    private static final int REQUEST_CURRENCY = 400;

    @Override
    public void onPickerResult(PickerView pickerView, String content) {
        final int tag = (int) pickerView.getTag();
        if (tag == REQUEST_CURRENCY) {
            //货币 选择结果
            mTvCurrencyType.setText(content);
            mTvCurrencyType.postInvalidate();
        }
    }

    /**
     * 清空 输入框文字
     */
    public void clearText(View v) {
        // Empties the field that belongs to the tapped icon and hides the icon itself; the text
        // change also runs afterTextChanged, which keeps the icon hidden while the field is empty.
        switch (v.getId()) {
            case R.id.img_money:
                et_money.setText("");
                break;
            case R.id.image_remark:
                et_remark.setText("");
                break;
            case R.id.image_red_number:
                et_red_number.setText("");
                break;
        }
        v.setVisibility(View.INVISIBLE);
        v.postInvalidate();
    }

    /**
     * 返回发送信息给聊天组
     */
    private void startResultForMsgActivity() {
        Intent intent = new Intent();
        // Remark and id come from the server's message; the kind is the one chosen on this screen.
        intent.putExtra("group_red_packet_remark", msg.getRemark());
        intent.putExtra("group_red_packet_id", msg.getId());
        intent.putExtra("group_customer_type", type);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Ignores which field changed and recomputes all three clear icons. An icon shows only
        // when its field is non-empty; the count and remark icons also stay hidden while type is
        // "3", because those fields are locked then.
        String moneyString = et_money.getText().toString();
        View imgMoney = findViewById(R.id.img_money);
        if (TextUtils.isEmpty(moneyString))
            imgMoney.setVisibility(View.INVISIBLE);
        else
            imgMoney.setVisibility(View.VISIBLE);
        imgMoney.postInvalidate();

        String redNumberString = et_red_number.getText().toString();
        View imgRedNumber = findViewById(R.id.image_red_number);
        if (TextUtils.isEmpty(redNumberString)) {
            imgRedNumber.setVisibility(View.INVISIBLE);
        } else if ("3".equals(type)) {
            imgRedNumber.setVisibility(View.INVISIBLE);
        } else
            imgRedNumber.setVisibility(View.VISIBLE);
        imgRedNumber.postInvalidate();

        String remarkString = et_remark.getText().toString();
        View imgRemark = findViewById(R.id.image_remark);
        if (TextUtils.isEmpty(remarkString)) {
            imgRemark.setVisibility(View.INVISIBLE);
        } else if ("3".equals(type)) {
            imgRemark.setVisibility(View.INVISIBLE);
        } else
            imgRemark.setVisibility(View.VISIBLE);
        imgRemark.postInvalidate();
    }

    private String getCurrencyType() {
        // Returns the second space-separated token, e.g. "$ USD" gives "USD". Text without a space
        // throws ArrayIndexOutOfBoundsException here.
        return mTvCurrencyType.getText().toString().split(" ")[1];
    }

    private String getMoney() {
        return et_money.getText().toString();
    }

    //保存红包ID
    private void reqSaveRedPacket(int types, String payPassword, String currency, String amount, String token) {
        // types is the pay channel's type from the pay view, while type is the packet kind; both
        // go to saveRedPacket, the channel as a string (3 becomes "3"). Currency and amount are
        // sent twice: as the pay view gave them, and as read again from the screen.
        String rec_number = et_red_number.getText().toString().trim();
        String remark = et_remark.getText().toString().trim();
        Observable<Resp<SaveRedPacket>> redPacketObservable = RetrofitClient.getApiService().saveRedPacket(rec_number, type, currency, types + "", amount, remark, payPassword, getCurrencyType(), getMoney(), null, ToolUtils.GetIP(this), token, getGroupId());

        // The request Observable is only built here. doSendRedPackage receives it together with
        // these params, and success comes back through the listener set in initData.
        PayInputParams params = new PayInputParams();
        params.setPayAPI(PayAPI.saveRedPacket);
        params.setPayType(types);
        params.setCurrency(currency);
        params.setAmount(amount);
        mPayHandler.doSendRedPackage(params, redPacketObservable);
    }


    @Override
    @RxEventAccept(value = RxEventType.REFRESH_BALANCE)
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case REFRESH_BALANCE: {
                //批量刷新货币余额
                refreshList();
                break;
            }
        }
    }

    private void refreshList() {
        // Looks the fragment up on each call and assumes the layout holds a BalanceSupportFragment
        // with id fragment_balance.
        BalanceSupportFragment balanceSupportFragment = (BalanceSupportFragment) getFragmentManager().findFragmentById(R.id.fragment_balance);
        balanceSupportFragment.refreshList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_red_pagket;
    }
}
