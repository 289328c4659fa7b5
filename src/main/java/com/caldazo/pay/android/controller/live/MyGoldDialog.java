/*
 * Full-screen dialog for buying gold: it shows the account's balances, offers six preset amounts
 * or a custom gold amount, and starts a payment through the embedded channel view. initData fills
 * the preset grid and wires the listeners, and the preset items and the custom field keep
 * needMoney (gold count) and payMoney (price text) in step. The recharge button validates any
 * custom entry and calls prePay. The channel view's callback then sends the order to one of two
 * server endpoints, and mPayHandler's result listener refreshes the balance and closes the dialog.
 * Choosing a preset clears and unfocuses the custom field, and focusing the field deselects every
 * preset, so only one source of the amount is active at a time.
 */
package com.caldazo.pay.android.controller.live;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.api.resp.live.LiveGold;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingPayDialogFragment;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.thirdpay.PayAPI;
import com.caldazo.pay.android.common.thirdpay.PayHandler;
import com.caldazo.pay.android.common.thirdpay.PayInputParams;
import com.caldazo.pay.android.common.thirdpay.type.PayChannel;
import com.caldazo.pay.android.common.thirdpay.view.PayChannelView;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.DialogMyGoldBinding;
import com.caldazo.pay.android.databinding.RecyclerItemMyGoldBinding;
import com.caldazo.pay.android.entity.currency.Balance;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.ToolUtils;
import com.caldazo.pay.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyGoldDialog extends BaseDataBindingPayDialogFragment<DialogMyGoldBinding> implements ClickBinder {
    private DataBindingRecyclerAdapter<LiveGold> mAdapter;

    private List<LiveGold> mListGold = new ArrayList<>();
    /**
     * True while the custom amount field has focus; the recharge button checks the typed value
     * only in that case and otherwise trusts the preset's payMoney.
     */
    private boolean mHasFocus;
    /**
     * Gold amount sent to savePurchaseAcc; initData overwrites this default, and later a preset
     * click or a custom entry does.
     */
    private String needMoney = "70";
    /**
     * Price string passed to prePay; it is null until initData sets it from the first preset.
     */
    private String payMoney;
    /**
     * Full language code read in initData; only "zh-cn" switches to yuan presets, the yuan sign
     * and the divide-by-10 rate, and every other value uses dollars.
     */
    private String mLanguageCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A normal style with a light, title-less theme.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's own window, which exists once the dialog is started.
        Window window = getDialog().getWindow();
        // Stretching the window to fill the screen with a transparent background and no dim makes
        // the dialog look like a full page.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setDimAmount(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_my_gold;
    }

    private String getEtGoldMoney() {
        return mDataBinding.etGoldMoney.getText().toString().trim();
    }

    private String getMoneyTv() {
        // Takes the token after the first space, so "¥ 7.0" yields "7.0"; this relies on moneyTv
        // always being written as a currency sign, one space, then the amount.
        return mDataBinding.moneyTv.getText().toString().trim().split(" ")[1];
    }

    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view, R.id.recharge_bt, R.id.user_agreement_tv})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                dismiss();
                break;
            case R.id.title_bar_right_view:
                showRechargeRecordDialog();
                break;
            case R.id.recharge_bt:
                // The custom field is validated only while it has focus, because a preset click
                // clears and unfocuses it.
                if (mHasFocus) {
                    if (TextUtils.isEmpty(getEtGoldMoney())) {
                        OnlyToast.show(I18nPreference.getText("1328"));
                        return;
                    } else if (Integer.parseInt(getEtGoldMoney())<70){
                        // The {0} placeholder in the localized message is filled with the minimum,
                        // 70.
                        OnlyToast.show(I18nPreference.getText("3084").replace("{0}", "70"));
                        mDataBinding.etGoldMoney.setText("70");
                        return;
                    }
                }
                // Currency follows the same language check as the presets: CNY for "zh-cn", USD
                // otherwise.
                if ("zh-cn".equals(mLanguageCode)) {
                    mDataBinding.payChanelView.prePay("CNY", payMoney, true, true);
                } else {
                    mDataBinding.payChanelView.prePay("USD", payMoney, true, true);
                }
                break;
            case R.id.user_agreement_tv:
                showRechargeProtocolDialog();
                break;
        }
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mAdapter = new DataBindingRecyclerAdapter<LiveGold>() {
            @Override
            public int getItemLayoutId(int viewType, LiveGold data) {
                return R.layout.recycler_item_my_gold;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, final int itemPosition, final LiveGold item) {
                RecyclerItemMyGoldBinding dataBinding = (RecyclerItemMyGoldBinding) holder.getDataBinding();
                // The price prefix given to each item's layout follows the dialog's language: the
                // yuan sign for "zh-cn", the dollar sign otherwise.
                if ("zh-cn".equals(mLanguageCode)) {
                    dataBinding.setIsZhCn("\u00a5 ");
                } else {
                    dataBinding.setIsZhCn("$ ");
                }
                dataBinding.setLiveGold(item);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A preset click copies its gold and money into needMoney and payMoney.
                        // For example, the zh-cn preset 7 gives needMoney "70" and payMoney "7".
                        needMoney = item.getGoldNumber() + "";
                        payMoney = item.getMoney() + "";
                        // Clearing the text fires afterTextChanged with an empty field, which only
                        // resets moneyTv to zero and leaves the values just set here alone.
                        mDataBinding.etGoldMoney.setText("");
                        // Losing focus sets mHasFocus to false through the focus listener, so the
                        // recharge button skips custom validation and uses this preset.
                        mDataBinding.etGoldMoney.clearFocus();
                        // Deselects any other selected item and selects the clicked one, redrawing
                        // only the items whose state changed.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            LiveGold liveGold = mAdapter.getData().get(i);
                            if (i != itemPosition) {
                                if (liveGold.isSelectedIndex()) {
                                    liveGold.setSelectedIndex(false);
                                    mAdapter.notifyItemChanged(i);
                                }
                                continue;
                            }
                            liveGold.setSelectedIndex(true);
                            mAdapter.notifyItemChanged(itemPosition);
                        }
                    }
                });
            }

        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        // Three columns, so the six presets form two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Transparent 10dp gaps, with left and right edges included, only space the grid items
        // apart.
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration()
                .color(Color.TRANSPARENT)
                .dpSize(10)
                .drawLeft(true)
                .drawRight(true));
        recyclerView.setAdapter(mAdapter);

        mDataBinding.payChanelView.setPrePayCallback(new PayChannelView.PrePayCallback() {
            @Override
            public void onPrePayCallback(PayChannel payChannel, String orderId, String currency, String amount, String remark) {
                // The ACERPAY channel is charged directly with the amount, and every other channel
                // goes through savePurchaseAcc and mPayHandler.
                if (payChannel.getType() == PayChannel.ACERPAY.getType()) {
                    reqYbChargeAcc(amount);
                } else {
                    reqSavePurchaseAcc(payChannel.getType(), orderId, currency, amount, remark);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The balance request runs asynchronously; its result fills the balance views later,
        // independent of the preset setup below.
        reqSelectBalance();
        int[] moneys;
        mLanguageCode = CommonPreference.getLanguageCodeFull();
        if ("zh-cn".equals(mLanguageCode)) {
            // Each preset's gold count is ten times its price; for example, 35 yuan gives 350
            // gold, and the dollar preset 16 gives 160 gold.
            moneys = new int[]{7, 21, 35, 70, 112, 322};
            // The starting payMoney and needMoney match the first preset, which is preselected below.
            payMoney = "7";
            needMoney = "70";
            mDataBinding.moneyTv.setText("\u00a5 0");
        } else {
            moneys = new int[]{1, 3, 5, 10, 16, 46};
            payMoney = "1";
            needMoney = "10";
            mDataBinding.moneyTv.setText("$ 0");
        }

        for (int i = 0; i < moneys.length; i++) {
            LiveGold liveGold = new LiveGold();
            // Only the first preset starts selected, which matches the payMoney and needMoney
            // chosen above.
            if (i == 0) {
                liveGold.setSelectedIndex(true);
            }
            liveGold.setGoldNumber(moneys[i] * 10);
            liveGold.setMoney(moneys[i]);
            mListGold.add(liveGold);
        }
        mAdapter.refresh(mListGold);
        // The agreement box starts checked, so the recharge button is usable at once; unchecking
        // it disables the button.
        mDataBinding.checkBox.setChecked(true);
        mDataBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                mDataBinding.rechargeBt.setEnabled(checked);
            }
        });

        mDataBinding.etGoldMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The binding's isSelected flag follows the field's focus so the layout can mark
                // the custom entry as active.
                mDataBinding.setIsSelected(hasFocus);
                mHasFocus = hasFocus;
                // Gaining focus deselects every preset, so payMoney and needMoney then come only
                // from the typed amount.
                if (hasFocus) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        LiveGold item = mAdapter.getData().get(i);
                        if (item.isSelectedIndex()) {
                            item.setSelectedIndex(false);
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });

        mDataBinding.etGoldMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(getEtGoldMoney())) {
                    // needMoney holds the typed gold as a double string, so "70" becomes "70.0".
                    needMoney = Double.parseDouble(getEtGoldMoney()) + "";
                    String money;
                    if ("zh-cn".equals(mLanguageCode)) {//Double类型数据转换成字符串
                        // Yuan price is gold divided by 10, so 70 gold gives 7.0 before
                        // DateUtils.getAmount formats it.
                        money = DateUtils.getAmount(Double.parseDouble(getEtGoldMoney()) / 10 + "");
                        mDataBinding.moneyTv.setText("\u00a5 " + money);
                    } else {
                        // Dollar price is gold divided by 490, so 490 gold gives 1.0 before
                        // formatting.
                        money = DateUtils.getAmount(Double.parseDouble(getEtGoldMoney()) / 490 + "");
                        mDataBinding.moneyTv.setText("$ " + money);
                    }
                    // payMoney is read back from the label just written, so it carries the
                    // formatted amount.
                    payMoney = getMoneyTv();
                } else {
                    // An empty field only resets the label to zero, and payMoney keeps its last
                    // value.
                    if ("zh-cn".equals(mLanguageCode)) {
                        mDataBinding.moneyTv.setText("\u00a5 0");
                    } else {
                        mDataBinding.moneyTv.setText("$ 0");
                    }
                }
            }
        });

        mPayHandler.setPayResultListener(new PayHandler.PayResultListener() {
            @Override
            public void onPaySuccess(int payStatus, int payType, Object payResult) {
                // Only these five pay types react to success, and the other types are ignored.
                // Type 0 skips the toast, and all five post REFRESH_BALANCE and close the dialog.
                switch (payType) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 6:
                        if (payType != 0) {
                            OnlyToast.show(I18nPreference.getText("2737") + I18nPreference.getText("1067"));
                        }
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_BALANCE));
                        dismiss();
                        break;
                }
            }

            // Cancel and failure leave the dialog open with nothing changed.
            @Override
            public void onCancel() {

            }

            @Override
            public void onFail() {

            }
        });
    }

    private void reqSelectBalance() {
        // The progress indicator is dismissed in onFinally, so it closes after either success or
        // failure.
        showProgress();
        RetrofitClient.getApiService().balance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Balance>>() {
                    @Override
                    public void onSuccess(List<Balance> balances) {
                        super.onSuccess(balances);
                        setBalance(balances);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    private void setBalance(List<Balance> list) {
        // Old currency rows are removed and the gold count is reset to "0" before filling, so a
        // repeated load or a list without a gold entry leaves no stale values.
        mDataBinding.layoutBalance.removeAllViews();
        mDataBinding.moneyBalanceTv.setText("0");
        for (Balance balance : list) {
            // The entry whose currency name contains the gold-coin label fills the main balance,
            // and every other currency becomes an extra text row.
            if (balance.getCurrency().contains("金币")) {
                // The balance string is parsed as a float and cast to int, which truncates, so
                // "123.9" shows as 123.
                mDataBinding.moneyBalanceTv.setText((int) Float.parseFloat(balance.getBalance()) + "");
            } else {
                TextView tv = new TextView(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each extra currency row is indented 30dp and spaced 5dp from the row above.
                layoutParams.leftMargin = UIUtils.dip2px(30);
                layoutParams.topMargin = UIUtils.dip2px(5);
                tv.setLayoutParams(layoutParams);
                tv.setTextColor(getResources().getColor(R.color.gray_06));
                tv.setText(balance.getCurrency() + "  " + balance.getBalance());
                mDataBinding.layoutBalance.addView(tv);
            }
        }
    }

    private void reqYbChargeAcc(String amounts) {
        // Unlike the balance request, this charge call shows no progress indicator.
        RetrofitClient.getApiService().ybChargeAcc(amounts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object o) {
                        // On success the server's message is shown, other screens are told to
                        // refresh the balance, and the dialog closes; a failure only shows the
                        // message and keeps the dialog open.
                        super.onSuccess(msg, o);
                        OnlyToast.show(msg);
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_BALANCE));
                        dismiss();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void reqSavePurchaseAcc(int payType, String orderId, final String currency, final String amount, String remark) {
        // paymentClient is 1 for pay type 0 and 0 for every other type.
        int paymentClient = payType == 0 ? 1 : 0;
        PayInputParams payInputParams = new PayInputParams();
        payInputParams.setPayAPI(PayAPI.savePurchaseAcc);
        payInputParams.setPayType(payType);
        payInputParams.setCurrency(currency);
        payInputParams.setAmount(amount);
        // The request carries the device IP and needMoney, the gold amount from the preset or the
        // custom field, along with the channel's order id, currency, amount and remark.
        Observable<Resp<String>> respObservable = RetrofitClient.getApiService().savePurchaseAcc(ToolUtils.GetIP(getActivity()),
                needMoney, "ACC", payType, currency, amount, orderId, paymentClient, remark);

        // mPayHandler runs the request and reports through the result listener set in initData.
        mPayHandler.doPay(payInputParams, respObservable);
    }

    private void showRechargeProtocolDialog() {
        RechargeProtocolDialog rechargeProtocolDialog = new RechargeProtocolDialog();
        String languageCodeS = CommonPreference.getLanguageCode();
        // Any language other than "zh" falls back to "en", so the agreement name is either
        // "zh/..." or "en/...".
        if (!"zh".equals(languageCodeS)) {
            languageCodeS = "en";
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", languageCodeS + "/goplay_recharge_protocol");
        rechargeProtocolDialog.setArguments(bundle);
        // Both child dialogs use the child fragment manager, which ties them to this dialog's
        // lifecycle.
        rechargeProtocolDialog.show(getChildFragmentManager(), "");
    }

    private void showRechargeRecordDialog() {
        RechargeRecordDialog rechargeRecordDialog = new RechargeRecordDialog();
        rechargeRecordDialog.show(getChildFragmentManager(), "");
    }
}
