/*
 * A screen for buying gold, which loads the account balances from the server and offers a 3-column
 * grid of preset gold tiles plus a field for a custom gold amount. Prices and currency depend on
 * the language code: CNY with "¥" for "zh-cn", USD with "$" for anything else. A tile tap or typed
 * text writes the shared fields needMoney (gold) and payMoney (price), and the recharge button
 * passes payMoney to the pay channel view's prePay. The pre-pay callback then sends ACERPAY to
 * reqYbChargeAcc and every other channel to reqSavePurchaseAcc. A successful payment posts
 * REFRESH_BALANCE and closes the screen. initData uses mAdapter, which setWidgets creates, so
 * setWidgets has to run first.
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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.beibei.common.pref.AppPref;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.api.resp.live.LiveGold;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.thirdpay.BaseDataBindingPayActivity;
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

public class MyGoldDialog2 extends BaseDataBindingPayActivity<DialogMyGoldBinding> implements ClickBinder {

    /**
     * The price sent to prePay as the amount. It is set by initData, by a tile tap, or by
     * afterTextChanged from the number part of moneyTv.
     */
    private String payMoney;
    /**
     * Filled in initData. "zh-cn" selects the CNY price table and the "¥ " prefix, and any other
     * value selects USD and "$ ".
     */
    private String mLanguageCode;
    /**
     * The six tiles that initData builds and hands to mAdapter.refresh.
     */
    private List<LiveGold> mListGold = new ArrayList();

    private DataBindingRecyclerAdapter<LiveGold> mAdapter;

    /**
     * Set by initData to the gold of the preselected first tile. Tile taps and typed amounts
     * overwrite it.
     */
    private String needMoney = "70";


    /**
     * The trimmed custom gold text, which is empty when nothing has been typed.
     */
    private String getEtGoldMoney() {
        return mDataBinding.etGoldMoney.getText().toString().trim();
    }

    private String getMoneyTv() {
        // Returns the part after the first space, so "¥ 7.0" gives "7.0". moneyTv must keep the
        // "symbol space amount" form that initData and afterTextChanged write, or index 1 is out
        // of bounds.
        return mDataBinding.moneyTv.getText().toString().trim().split(" ")[1];
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // Each bound tile gets a currency prefix and its LiveGold. A tap makes it the only
        // selected tile.
        mAdapter = new DataBindingRecyclerAdapter<LiveGold>() {

            @Override
            public void convertView(final DataBindingViewHolder holder, int viewType, final int position, final LiveGold item) {
                final RecyclerItemMyGoldBinding binding = (RecyclerItemMyGoldBinding) holder.getDataBinding();

                // mLanguageCode is only set in initData, so the prefix reflects it once the tiles
                // are refreshed there.
                if ("zh-cn".equals(mLanguageCode)) {
                    binding.setIsZhCn("¥ ");
                } else {
                    binding.setIsZhCn("$ ");
                }

                binding.setLiveGold(item);

                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap copies the tile's gold and price into the shared fields, e.g. tile
                        // 35 gives needMoney "350" and payMoney "35". Clearing the field makes the
                        // text watcher reset moneyTv to 0. Dropping focus clears mHasFocus, so
                        // recharge skips the custom-amount checks.
                        needMoney = "" + item.getGoldNumber();
                        payMoney = "" + item.getMoney();
                        mDataBinding.etGoldMoney.setText("");
                        mDataBinding.etGoldMoney.clearFocus();
                        // Only rows whose selection actually changes are redrawn, apart from the
                        // tapped row, which is always set and notified.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {

                            LiveGold interest = mAdapter.getData().get(i);
                            if (i != position) {

                                if (interest.isSelectedIndex()) {
                                    interest.setSelectedIndex(false);
                                    mAdapter.notifyItemChanged(i);
                                }
                            } else {
                                interest.setSelectedIndex(true);
                                mAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, LiveGold liveGold) {
                return R.layout.recycler_item_my_gold;
            }
        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        // Three columns, so the six tiles make two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Transparent 10dp gaps, including at the left and right edges.
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration()
                .color(Color.TRANSPARENT)
                .dpSize(10)
                .drawLeft(true)
                .drawRight(true)
        );
        recyclerView.setAdapter(mAdapter);

        // prePay from the recharge button comes back here with the chosen channel. ACERPAY sends
        // only the amount, and every other channel gets the full purchase request.
        mDataBinding.payChanelView.setPrePayCallback(new PayChannelView.PrePayCallback() {

            @Override
            public void onPrePayCallback(PayChannel payChannel, String currencyCustomized, String currency, String amount, String remark) {
                if (payChannel.getType() == PayChannel.ACERPAY.getType()) {
                    reqYbChargeAcc(amount);
                } else {
                    reqSavePurchaseAcc(payChannel.getType(), currencyCustomized, currency, amount, remark);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The balance request starts before the tiles are built, and its result is applied later
        // on the main thread.
        reqSelectBalance();
        mLanguageCode = CommonPreference.getLanguageCodeFull();

        // Price per tile, with gold equal to price × 10, e.g. 7 → 70 gold and 46 → 460 gold.
        // payMoney and needMoney start at the first tile because tile 0 starts selected.
        int[] needMoneys;
        if ("zh-cn".equals(mLanguageCode)) {
            needMoneys = new int[]{7, 21, 35, 70, 112, 322};
            payMoney = "7";
            needMoney = "70";
            // moneyTv shows only the custom-entry price, so it starts at 0 even though tile 0 is
            // preselected.
            mDataBinding.moneyTv.setText("¥ 0");
        } else {
            needMoneys = new int[]{1, 3, 5, 10, 16, 46};
            payMoney = "1";
            needMoney = "10";
            mDataBinding.moneyTv.setText("$ 0");
        }

        for (int i = 0; i < needMoneys.length; i++) {
            LiveGold liveGold = new LiveGold();
            // Only tile 0 starts selected, matching the starting payMoney and needMoney.
            if (i == 0) {
                liveGold.setSelectedIndex(true);
            }
            liveGold.setGoldNumber(needMoneys[i] * 10);
            liveGold.setMoney(needMoneys[i]);
            mListGold.add(liveGold);
        }
        mAdapter.refresh(mListGold);

        // The checkbox starts checked, and unchecking it disables the recharge button.
        mDataBinding.checkBox.setChecked(true);
        mDataBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mDataBinding.rechargeBt.setEnabled(b);
            }
        });

        // Focusing the custom field sets mHasFocus and deselects every tile. payMoney and
        // needMoney keep the last tile's values until something is typed.
        mDataBinding.etGoldMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                mDataBinding.setIsSelected(b);
                mHasFocus = b;
                if (b) {

                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        LiveGold interest = mAdapter.getData().get(i);
                        if (interest.isSelectedIndex()) {
                            interest.setSelectedIndex(false);
                            mAdapter.notifyItemChanged(i);
                        }
                    }

                }
            }
        });
        mDataBinding.etGoldMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(getEtGoldMoney())) {
                    // needMoney takes the double form, so typed "70" becomes "70.0". In zh-cn, 70
                    // gold converts to 70/10 = 7.0 yuan. Otherwise 490 gold converts to 490/490 =
                    // 1.0 dollar. payMoney is then read back from moneyTv.
                    needMoney = "" + Double.parseDouble(getEtGoldMoney());
                    if ("zh-cn".equals(mLanguageCode)) {
                        String amount = DateUtils.getAmount("" + Double.parseDouble(getEtGoldMoney()) / 10 );
                        mDataBinding.moneyTv.setText("¥ " + amount);
                    } else {
                        String amount = DateUtils.getAmount("" + Double.parseDouble(getEtGoldMoney()) / 490);
                        mDataBinding.moneyTv.setText("$ " + amount);
                    }
                    payMoney = getMoneyTv();
                } else {
                    // Emptying the field resets only moneyTv. needMoney and payMoney keep their
                    // previous values.
                    if ("zh-cn".equals(mLanguageCode)) {
                        mDataBinding.moneyTv.setText("¥ 0");
                    } else {
                        mDataBinding.moneyTv.setText("$ 0");
                    }
                }

            }
        });

        mPayHandler.setPayResultListener(new PayHandler.PayResultListener() {
            @Override
            public void onPaySuccess(int payType, int payResult, Object data) {
                // Results 0, 1, 2, 3 and 6 refresh the balance and close the screen, and the
                // non-zero ones among them show a toast first. Any other result leaves the screen
                // as it is.
                switch (payResult) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 6:
                        if (payResult != 0) {
                            OnlyToast.show(I18nPreference.getText("2737") + I18nPreference.getText("1067"));
                        }
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_BALANCE));
                        finish();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onCancel() {
            }
        });


    }

    /**
     * The progress indicator is dismissed in onFinally, after both success and failure.
     */
    private void reqSelectBalance() {
        showProgress();
        RetrofitClient.getApiService().balance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Balance>>() {
                    @Override
                    public void onSuccess(List<Balance> list) {
                        super.onSuccess(list);
                        setBalance(list);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        super.onFail(errorCode, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * Removing the old rows first means a repeated load does not stack them. The gold entry, found
     * by the currency text tested below, is shown truncated to an int, so "12.9" shows as "12".
     * Every other currency gets its own gray row, e.g. "USD  3.5". With no gold entry the balance
     * stays "0".
     */
    private void setBalance(List<Balance> balances) {
        mDataBinding.layoutBalance.removeAllViews();

        mDataBinding.moneyBalanceTv.setText("0");
        for (Balance b : balances) {
            if (b.getCurrency().contains("金币")) {
                mDataBinding.moneyBalanceTv.setText(((int) Float.parseFloat(b.getBalance())) + "");
            } else {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = UIUtils.dip2px(30);
                lp.topMargin = UIUtils.dip2px(5);
                textView.setLayoutParams(lp);
                textView.setTextColor(getResources().getColor(R.color.gray_06));
                textView.setText(b.getCurrency() + "  " + b.getBalance());
                mDataBinding.layoutBalance.addView(textView);
            }
        }
    }

    /**
     * On success it shows the server message, posts REFRESH_BALANCE and closes. On failure only a
     * toast is shown and the screen stays open.
     */
    private void reqYbChargeAcc(String amount) {
        RetrofitClient.getApiService()
                .ybChargeAcc(amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        OnlyToast.show(msg);
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_BALANCE));
                        finish();
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        super.onFail(errorCode, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void reqSavePurchaseAcc(int payType, String currencyCustomized, String currency, String amount, String remark) {
        // isNeedHtml is 1 only for payType 0.
        int isNeedHtml = payType == 0 ? 1 : 0;

        PayInputParams payInputParams = new PayInputParams();
        payInputParams.setPayAPI(PayAPI.savePurchaseAcc);
        payInputParams.setPayType(payType);
        payInputParams.setCurrency(currency);
        payInputParams.setAmount(amount);

        // The request carries the device IP, needMoney as the gold count, the fixed "ACC" tag and
        // the amount chosen in prePay. It is handed unsubscribed to mPayHandler together with the
        // params.
        Observable<Resp<String>> observable = RetrofitClient.getApiService()
                .savePurchaseAcc(ToolUtils.GetIP(this), needMoney, "ACC", payType, currency, amount, currencyCustomized, isNeedHtml, remark);
        mPayHandler.doPay(payInputParams, observable);

    }

    /**
     * Mirrors the custom field's focus. When true, recharge checks the typed amount instead of
     * relying on a tile.
     */
    private boolean mHasFocus;

    @Override
    @BindClick({R.id.title_bar_right_view, R.id.recharge_bt, R.id.user_agreement_tv, R.id.title_bar_left_view})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_right_view:
                showRechargeRecordDialog();
                break;
            case R.id.user_agreement_tv:
                showRechargeProtocolDialog();
                break;
            case R.id.recharge_bt:
                // An empty entry shows a toast and stops. Below 70 gold, a toast with {0} replaced
                // by "70" appears and the field is set to 70, which recomputes payMoney through
                // the watcher. The user must then press again. The same 70-gold minimum applies in
                // both currencies.
                if (mHasFocus) {
                    if (TextUtils.isEmpty(getEtGoldMoney())) {
                        OnlyToast.show(I18nPreference.getText("1328"));
                        return;
                    } else if (Integer.parseInt(getEtGoldMoney()) < 70) {
                        OnlyToast.show(I18nPreference.getText("3084").replace("{0}", "70"));
                        mDataBinding.etGoldMoney.setText("70");
                        return;
                    }
                }

                // The currency code follows the same language rule as the prices, and the amount
                // is whatever payMoney last became.
                if ("zh-cn".equals(mLanguageCode)) {
                    mDataBinding.payChanelView.prePay("CNY", payMoney, true, true);
                } else {
                    mDataBinding.payChanelView.prePay("USD", payMoney, true, true);
                }
                break;
            case R.id.title_bar_left_view:
                finish();
                break;
        }
    }

    private void showRechargeProtocolDialog() {
        RechargeProtocolDialog2 dialog = new RechargeProtocolDialog2();
        // Any language code containing "zh" picks "zh", and every other code picks "en". This
        // gives e.g. "zh/goplay_recharge_protocol", which the dialog loads as an asset HTML page.
        String language =
                AppPref.INSTANCE.getLanguageCode().contains("zh") ? "zh" : "en";
        Bundle bundle = new Bundle();
        bundle.putString("name", language + "/goplay_recharge_protocol");
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(), "");
    }

    /**
     * Shown with an empty fragment tag, like the protocol dialog.
     */
    private void showRechargeRecordDialog() {
        RechargeRecordDialog2 dialog = new RechargeRecordDialog2();
        dialog.show(getFragmentManager(), "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_my_gold;
    }
}
