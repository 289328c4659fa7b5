/*
 * Confirmation screen where the user enters an amount and remark and pays the recipient passed in
 * under "member" as TransferUserInfo. initView reads memberInfo, which initDataBundle fills from
 * the bundle, for the title, avatar, name and account. The pay channel view's pre-pay callback
 * maps the chosen currency code to an id and calls reqTransferPayment, which builds the
 * transferPayment request and hands it to mPayHandler. A success for the listed pay types opens
 * the chat with the recipient, carrying a transfer message. The currency label and mCurrencyId are
 * shared state: the picker updates them and payment reads them. The embedded balance fragment
 * refreshes at start and on each REFRESH_BALANCE event.
 */
package com.caldazo.pay.android.controller.currency;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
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
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.imageload.URLRoundImageView;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.thirdpay.BasePayActivity;
import com.caldazo.pay.android.common.thirdpay.PayAPI;
import com.caldazo.pay.android.common.thirdpay.PayHandler;
import com.caldazo.pay.android.common.thirdpay.PayInputParams;
import com.caldazo.pay.android.common.thirdpay.PayType;
import com.caldazo.pay.android.common.thirdpay.type.PayChannel;
import com.caldazo.pay.android.common.thirdpay.view.PayChannelView;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.controller.mine.fragment.BalanceFragment;
import com.caldazo.pay.android.databinding.ActivityTransferAccountGlobelPayConfirtBinding;
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.entity.transfer.TransferUserInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 转帐确认页面
 */
public class TransferAccountToGlobelPayConfirtActivity extends BasePayActivity implements TextWatcher, IPickerResultHandler, RxEventAcceptor {

    private URLRoundImageView avatar;
    private TextView mTvName;
    private TextView mTvAccount;
    private TextView mTvCurrencyType;
    private LinearLayout mLlBalance;
    private EditText moneyEt;
    private EditText remarkEt;

    private ActivityTransferAccountGlobelPayConfirtBinding mDataBinding;
    /**
     * currencyTypes and currencys are filled together from the "currencyType" response; a null
     * currencys means not loaded yet and triggers a fetch.
     */
    private List<CurrencyTypeInfo> currencyTypes;
    private List<String> currencys;
    private UserInfo info;
    private TransferUserInfo memberInfo;
    /**
     * This starts as the stored preference currency id and is replaced by the picker. It is sent
     * as the source currency id in every transfer request.
     */
    private String mCurrencyId = CommonPreference.getCurrencyId();


    @Override
    public void initDataBundle(Bundle bundle) {
        memberInfo = (TransferUserInfo) bundle.getSerializable("member");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_account_globel_pay_confirt);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            mDataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        initView();
        mPayHandler.setPayResultListener(new PayHandler.PayResultListener() {
            @Override
            public void onPaySuccess(int payAPI, int payType, Object data) {
                // 以下状态均视为转账完成，进入聊天
                switch (payType) {
                    case PayType.BALANCE:
                    case PayType.ALIPAY:
                    case PayType.WX:
                    case PayType.PAYPAL:
                    case PayType.STRIPE:
                        // transferSuccess reads the currency label and amount fields, so it runs
                        // before finish.
                        transferSuccess();
                        finish();
                        break;
                    // Any other pay type returns without closing, so the user stays on this screen.
                    default:
                        return;
                }
            }

            // Failure and cancel do nothing, so the entered amount and remark stay on screen.
            @Override
            public void onFail() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void refreshList() {
        // The view at fragment_balance is cast to BalanceFragment and asked to reload its list.
        BalanceFragment fragment = (BalanceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_balance);
        fragment.refreshList();
    }

    private void initView() {
        // With a recipient, the title is the text keyed 2439 with {0} replaced by the nickname;
        // otherwise it is the text keyed 1835.
        setBackTitle(memberInfo!=null?I18nPreference.getText("2439").replace("{0}", memberInfo.member.nickname) : I18nPreference.getText("1835"));
        this.info = UserCenter.shareInstance().getUserInfo();
        avatar = (URLRoundImageView) findViewById(R.id.icon_head);
        mTvName = (TextView) findViewById(R.id.text_name);
        mTvAccount = (TextView) findViewById(R.id.text_account);
        mTvCurrencyType = (TextView) findViewById(R.id.text_currency_type);
        mLlBalance = (LinearLayout) findViewById(R.id.ll_balance);
        moneyEt = (EditText) findViewById(R.id.et_money);
        moneyEt.addTextChangedListener(this);
        remarkEt = (EditText) findViewById(R.id.et_remark);
        remarkEt.addTextChangedListener(this);
        // The label starts as the stored "symbol code" text, the format getCurrencyType later
        // splits.
        mTvCurrencyType.setText(CommonPreference.getSymbolCurrencyCode());

        mDataBinding.payChanelView.setPrePayCallback(new PayChannelView.PrePayCallback() {
            @Override
            public void onPrePayCallback(PayChannel payChannel, String payPassword, String currencyCode, String fromAmt, String token) {
                String currency = "";
                // A code of "CNY" maps to the fixed id "3", and any other code sends whatever
                // mCurrencyId the picker last set.
                if (currencyCode.equals("CNY")) {
                    currency = "3";
                } else {
                    currency = mCurrencyId;
                }
                reqTransferPayment(payChannel.getType(), payPassword, currency, fromAmt, token);
            }
        });
        initData();
        refreshList();
    }

    private void initData() {
        avatar.loadURL(this.memberInfo.member.avatar, R.mipmap.ic_launcher);
        mTvName.setText(this.memberInfo.member.nickname);
        mTvAccount.setText(this.memberInfo.member.account);
    }

    @Override
    public void onSuccess(String tag, Response response) {
        // The parent handles the tag first; only "currencyType" is handled here.
        super.onSuccess(tag, response);
        if (tag.equals("currencyType")) {
            dismissProgress();
            currencyTypes = (List<CurrencyTypeInfo>) response.data;
            currencys = new ArrayList<>();
            // Each entry is formatted as symbol, space, code, the same string that onPickerResult
            // compares and getCurrencyType splits.
            for (CurrencyTypeInfo info : currencyTypes) {
                currencys.add(info.symbol + " " + info.code);
            }
            // Calling itself again now finds currencys filled, so it opens the dialog instead of
            // fetching.
            selectCurrencyType(null);
        }
    }

    /**
     * 切换币别
     *
     * @param view
     */
    public void selectCurrencyType(View view) {
        // The first tap only fetches the list; the dialog opens when the response arrives.
        if (currencys == null) {
            showProgress();
            CurrencyInfo currencyInfo = new CurrencyInfo();
            // This needs the cached user info with memberInfo set.
            currencyInfo.customerId = info.memberInfo.id;
            doTask("currencyType", currencyInfo);
            return;
        }
        SelectDailog selectDailog = new SelectDailog(this, this, currencys);
        // Tag 400 is how onPickerResult recognises this picker.
        selectDailog.setTag(400);
        selectDailog.setSelectType(SelectDailog.SelectType.CURRENCY);
        selectDailog.setOnClickListerner(new IOnClickListerner() {
            @Override
            public void onClickButton(View button, Dialog dialog, Object tag) {
                dialog.dismiss();
            }
        });
        selectDailog.setTitle(I18nPreference.getText("1036"));
        selectDailog.show();
    }


    /**
     * 清空输入
     *
     * @param view
     */
    public void clearText(View view) {
        // The tapped icon's id picks which field to clear; any other id only hides the view.
        int id = view.getId();
        switch (id) {
            case R.id.img_money:
                moneyEt.setText("");
                break;
            case R.id.img_remark:
                remarkEt.setText("");
                break;
        }
        view.setVisibility(View.INVISIBLE);
        view.postInvalidate();
    }

    public void confirmTransfer(View view) {
        // prePay gets the currency code and typed amount, and the channel view later calls the
        // onPrePayCallback set in initView.
        mDataBinding.payChanelView.prePay(getCurrencyType(), getMoney(), true);
    }

    private String getCurrencyType() {
        // The label must hold at least one space, with the code after it, e.g. "¥ CNY" gives
        // "CNY".
        String currencyType = mTvCurrencyType.getText().toString();
        String[] list = currencyType.split(" ");
        return list[1];
    }

    private String getMoney() {
        return moneyEt.getText().toString();
    }

    private void reqTransferPayment(final int payType,
                                    String payPassword,
                                    String currencyIdNew,
                                    String transferAmtNew,
                                    String stripeToken) {

        // The member id and transfer number come from the preCheck result that opened this screen.
        String memberId = memberInfo.member.memberId;
        String tranNo = memberInfo.transferNo;
        String remark = remarkEt.getText().toString();
        // An empty remark is replaced by the text keyed 1838.
        remark = TextUtils.isEmpty(remark) ? I18nPreference.getText("1838") : remark;
        String amount = moneyEt.getText().toString();
        // clientIp stays null for every pay type except WX.
        String clientIp = null;
        if(payType == PayType.WX){  // 仅该支付方式需要传客户端IP
            clientIp = ToolUtils.GetIP(mContext);
        }
        // The handler's params carry the label's code and typed amount. The request sends
        // mCurrencyId and the amount alongside the callback's currencyIdNew and transferAmtNew.
        PayInputParams inputParams = new PayInputParams();
        inputParams.setPayAPI(PayAPI.transferPayment);
        inputParams.setPayType(payType);
        inputParams.setCurrency(getCurrencyType());
        inputParams.setAmount(getMoney());

        Observable<Resp<String>> observable = RetrofitClient.getApiService().transferPayment(memberId, payType, tranNo, remark, mCurrencyId, amount, currencyIdNew, transferAmtNew,payPassword,clientIp,stripeToken);
        mPayHandler.doPay(inputParams, observable);
    }


    @Override
    public void onPickerResult(PickerView view, String value) {
        // The view tag is cast to int, and only tag 400 is handled.
        switch ((int) view.getTag()) {
            case 400:
                mTvCurrencyType.setText(value);
                mTvCurrencyType.postInvalidate();

                // The matching entry's id is stored, and if nothing matches, mCurrencyId keeps its
                // previous value.
                for (CurrencyTypeInfo currencyType : currencyTypes) {
                    if (value.contentEquals(currencyType.symbol + " " + currencyType.code)) {
                        mCurrencyId = currencyType.id;
                        break;
                    }
                }

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Edits to either field land here, but only the amount decides state. For example, typing
        // a remark with an empty amount keeps the button disabled.
        String money = moneyEt.getText().toString();
        View imgMoney = findViewById(R.id.img_money);
        // number counts filled required fields, and only the amount is counted, so the button is
        // enabled once it is non-empty.
        int number = 0;
        if (TextUtils.isEmpty(money)) {
            imgMoney.setVisibility(View.INVISIBLE);
        } else {
            imgMoney.setVisibility(View.VISIBLE);
            number++;
        }
        imgMoney.postInvalidate();

        imgMoney.postInvalidate();
        View btnLogin = findViewById(R.id.btn_login);
        if (number < 1) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
        btnLogin.postInvalidate();
    }

    /**
     * 进入聊天
     */
    private void transferSuccess() {
        String currencyType = getCurrencyType();
        // The code and amount are joined without a separator, e.g. "USD" and "100" give "USD100".
        String currencyInfo = currencyType + getMoney();
        String nickName = memberInfo.member.nickname;
        ChatActivity.toChatAtivity(this, memberInfo.member.account, new TransferMsg(nickName, currencyInfo));
    }

    /**
     * The annotation subscribes this method to REFRESH_BALANCE, and any other event type is
     * ignored by the switch.
     */
    @RxEventAccept(RxEventType.REFRESH_BALANCE)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case REFRESH_BALANCE:
                refreshList();
                break;
        }
    }
}
