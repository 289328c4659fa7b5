/*
 * Shows a row of payment channel icons, lets the user pick one, and then runs the checks each
 * channel needs before handing the payment details to a caller-supplied PrePayCallback. Selection
 * lives both in mSelectedPayChannel and in each row's selected flag, and setSelected keeps the two
 * in step so the adapter redraws the right icons. A prePay call stores the currency and amount,
 * then branches on the selected channel: BALANCE goes through the pay password dialog, ALIPAY and
 * WECHAT may go through an identity lookup and a server-side conversion, PAYPAL through a
 * supported-currency lookup and conversion, and STRIPE through a server query and a fee dialog.
 * Network calls run on the io scheduler and deliver results on the main thread, where the dialogs
 * and toasts are shown. The view listens on the Rx bus only while attached to a window, and a
 * STRIPE_TOKEN event there completes a STRIPE payment using the amount stored by the last prePay
 * call.
 */
package com.caldazo.pay.android.common.thirdpay.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sollazo.beibei.ui.dialog.EasyDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.api.resp.customer.LinkageIdentityMap;
import com.caldazo.pay.android.api.resp.stripe.StripePay;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.dialog.PayPasswordDialog;
import com.caldazo.pay.android.common.rxbus.RxBusManager;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.thirdpay.PayPalRechargeActivity;
import com.caldazo.pay.android.common.thirdpay.type.PayChannel;
import com.caldazo.pay.android.common.thirdpay.view.data.PayChannelData;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.controller.mine.fragment.message.IdentityVerifyDialog;
import com.caldazo.pay.android.controller.mine.setting.SetPayPasswordActivity;
import com.caldazo.pay.android.databinding.ViewPayChannelBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <h1>支付渠道选择和支付前的准备</h1>
 */
public class PayChannelView extends FrameLayout implements RxEventAcceptor {

    /**
     * Binding for view_pay_channel, attached to this layout in onFinishInflate and null until
     * then.
     */
    private ViewPayChannelBinding mDataBinding;

    /**
     * Adapter over the rows built in initView; each item's selected flag decides which icon
     * variant its row shows.
     */
    private BaseQuickAdapter<PayChannelData, BaseViewHolder> mAdapter;

    /**
     * Starts as BALANCE to match the row initView marks selected, and is changed only through
     * setSelected.
     */
    private PayChannel mSelectedPayChannel = PayChannel.BALANCE;

    /**
     * A new manager is created on each attach and unregistered on detach, so events reach this
     * view only while it is attached.
     */
    private RxBusManager mRxBusManager;

    /**
     * Currency and amount from the latest prePay call. They are kept because the STRIPE_TOKEN
     * event carries only a token and still needs them to complete the callback.
     */
    private String mFromCurrency;

    private String mFromAmt;

    private Boolean mIsVisible;

    public PayChannelView(Context context) {
        this(context, null);
    }

    public PayChannelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PayChannelView);
        // It defaults to false and controls only whether the ACERPAY row is added.
        mIsVisible = typedArray.getBoolean(R.styleable.PayChannelView_pcv_isVisible, false);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initView needs the binding's recyclerView, so it runs only after this inflation.
        // setSelected depends on the adapter that initView creates.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_pay_channel, this, true);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Covers a detach that had no matching attach, when the manager was never created.
        if (mRxBusManager != null) {
            mRxBusManager.unregister();
        }
    }

    private void initView() {
        // Rows follow the enum declaration order filtered by isAddPayChannel, so the list holds
        // BALANCE and, when enabled, ACERPAY after it.
        List data = new ArrayList();
        for (PayChannel payChannel : PayChannel.values()) {
            if (isAddPayChannel(payChannel)) {
                PayChannelData channelData = new PayChannelData();
                channelData.setPayChannel(payChannel);
                // Only the BALANCE row starts selected, which agrees with the initial value of
                // mSelectedPayChannel.
                channelData.setSelected(PayChannel.BALANCE == payChannel);
                data.add(channelData);
            }
        }
        mAdapter = new BaseQuickAdapter<PayChannelData, BaseViewHolder>(R.layout
                .recycler_item_pay_channel, data) {
            @Override
            protected void convert(BaseViewHolder helper, PayChannelData item) {
                ImageView payChannelIcon = helper.getView(R.id.pay_channel_icon);
                // convert runs again for each notifyItemChanged from setSelected, so the icon is
                // re-read from the item's current selected flag.
                int iconId = getPayChannelIconId(item);
                payChannelIcon.setImageResource(iconId);
                payChannelIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //支付方式切换：
                        // 1. 修改数据 2. 重绘
                        setSelected(item.getPayChannel());
                    }
                });
            }
        };
        // Transparent 10dp decorations serve only as spacing between the icons.
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().color(Color
                .TRANSPARENT).dpSize(10));
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mDataBinding.setIsShowHint(true);
    }

    // 余额总是显示；充值卡只在属性开启时显示
    private boolean isAddPayChannel(PayChannel payChannel) {
        boolean isAdd = false;
        switch (payChannel) {
            case BALANCE:
                isAdd = true;
                break;
            case ACERPAY:
                // mIsVisible is set in the constructor, before onFinishInflate calls initView, so
                // it is never null here.
                if (mIsVisible) {
                    isAdd = true;
                }
                break;
            default:
        }
        return isAdd;
    }

    /**
     * Clears the flag on the old channel's row and sets it on the new channel's row, notifying
     * only those positions so only they redraw. The field is updated even when no row holds the
     * new channel. For example, selecting ALIPAY with only BALANCE and ACERPAY rows deselects
     * BALANCE and leaves no icon selected, and prePay then takes the ALIPAY branch. Selecting the
     * current channel again does nothing.
     */
    public void setSelected(PayChannel payChannel) {
        if (mSelectedPayChannel != payChannel) {
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                PayChannelData item = mAdapter.getItem(i);
                if (item.getPayChannel() == mSelectedPayChannel) {
                    item.setSelected(false);
                    mAdapter.notifyItemChanged(i, item);
                } else if (item.getPayChannel() == payChannel) {
                    item.setSelected(true);
                    mAdapter.notifyItemChanged(i, item);
                }
            }
            mSelectedPayChannel = payChannel;
        }
    }

    /**
     * Picks the selected or normal drawable for each channel. STRIPE and VIEWAY share one pair of
     * drawables, and NONE falls through to return 0.
     */
    private int getPayChannelIconId(PayChannelData item) {
        boolean isSelected = item.isSelected();
        switch (item.getPayChannel()) {
            case BALANCE:
                if (isSelected) {
                    return R.drawable.pay_type_balance_selected;
                } else {
                    return R.drawable.pay_type_balance_normal;
                }
            case ALIPAY:
                if (isSelected) {
                    return R.mipmap.icon_pay_ali_selected;
                } else {
                    return R.mipmap.icon_pay_ali;
                }
            case WECHAT:
                if (isSelected) {
                    return R.mipmap.icon_pay_wx_selected;
                } else {
                    return R.mipmap.icon_pay_wx;
                }
            case PAYPAL:
                if (isSelected) {
                    return R.mipmap.icon_pay_paypal_selected;
                } else {
                    return R.mipmap.icon_pay_paypal;
                }
            case STRIPE:
                if (isSelected) {
                    return R.mipmap.paymet_press_icon;
                } else {
                    return R.mipmap.paymet_unpress_icon;
                }
            case VIEWAY:
                if (isSelected) {
                    return R.mipmap.paymet_press_icon;
                } else {
                    return R.mipmap.paymet_unpress_icon;
                }
            case ACERPAY:
                if (isSelected) {
                    return R.mipmap.rechargecard_selected;
                } else {
                    return R.mipmap.rechargecard_unselected;
                }
            default:
        }
        return 0;
    }

    public PayChannel getPayChannel() {
        return mSelectedPayChannel;
    }

    /**
     * Shorthand that keeps the identity lookup for ALIPAY and WECHAT, because givenamt is false.
     */
    public void prePay(String currency, String fromAmt, boolean payPalFlag) {
        prePay(currency, fromAmt, payPalFlag, false);
    }

    /**
     * Stores the currency and amount for the STRIPE_TOKEN path, then routes by the selected
     * channel. Only the ALIPAY and WECHAT branch reads givenamt: when it is true, that branch goes
     * straight to exchangeCurrency without the identity lookup. payPalFlag matters only for
     * PAYPAL, where it shows the recharge prompt instead of continuing to pay.
     */
    public void prePay(String currency, String fromAmt, boolean
            payPalFlag, boolean givenamt) {
        this.mFromCurrency = currency;
        this.mFromAmt = fromAmt;
        switch (getPayChannel()) {
            case BALANCE:
                // When no pay password is stored, the user is sent to set one and the flow stops
                // here with no callback.
                if (TextUtils.isEmpty(LoginPreference.getPayPassWord())) {
                    setPayPassword();
                    return;
                }
                showPayPasswordDialog(currency, fromAmt);
                break;
            case ALIPAY:
            case WECHAT:
                // A CNY amount needs no conversion, so the callback fires at once with an empty
                // password and an empty token.
                if ("CNY".equals(currency)) {
                    callback("", currency, fromAmt, "");
                    return;
                }
                if (givenamt) {
                    exchangeCurrency(currency, fromAmt);
                } else {
                    reqSelectLinkageIdentityByCustomerId(currency, fromAmt);
                }
                break;
            case PAYPAL:
                if (payPalFlag) {
                    showPaypalRechargeDialog();
                    return;
                }
                checkCurrency(currency, fromAmt);
                break;
            case STRIPE:
                // For STRIPE the callback comes later, from onAcceptRxEvent, and not from this
                // branch.
                reqQuery(currency, fromAmt);
                break;
            case VIEWAY:
                // VIEWAY and ACERPAY need no preparation and report straight back.
                callback("", currency, fromAmt, "");
                break;
            case ACERPAY:
                callback("", currency, fromAmt, "");
                break;
            case NONE:
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server whether this amount can be paid through STRIPE. An isCanPay of "0" shows the
     * minimum payment in a toast. A value of "1" fills the three placeholders of the text with
     * order amount, getStripeFree and actual payment, then shows the confirm dialog. Any other
     * value shows nothing.
     */
    private void reqQuery(String currency, String fromAmt) {
        RetrofitClient.getApiService().query(currency, fromAmt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StripePay>() {
                    @Override
                    public void onSuccess(StripePay stripePay) {
                        super.onSuccess(stripePay);
                        if ("0".equals(stripePay.getIsCanPay())) {
                            String text = I18nPreference.getText("3277");
                            OnlyToast.show(text.replace("{0}", stripePay.getMinimumPayment()));
                        } else if ("1".equals(stripePay.getIsCanPay())) {
                            String text = I18nPreference.getText("3278");
                            text = text.replace("{0}", stripePay.getOrderAmt())
                                    .replace("{1}", stripePay.getStripeFree())
                                    .replace("{2}", stripePay.getActualPayment());
                            showStripeDialog(text);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    private void openStripeActivity() {
    }

    @RxEventAccept(RxEventType.STRIPE_TOKEN)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case STRIPE_TOKEN:
                String token = (String) event.getData();
                callback("", mFromCurrency, mFromAmt, token);
                break;
            default:
        }
    }

    public void prePay(String currency, String fromAmt) {
        // Shorthand with payPalFlag and givenamt both false.
        prePay(currency, fromAmt, false, false);
    }

    public void setPrePayCallback(PrePayCallback prePayCallback) {
        this.mPrePayCallback = prePayCallback;
    }

    public interface PrePayCallback {
        void onPrePayCallback(PayChannel payChannel, String payPassword, String currency, String
                fromAmt, String token);
    }

    /**
     * Public and may be null; when it is null, callback does nothing and a prepared payment goes
     * nowhere.
     */
    public PrePayCallback mPrePayCallback;

    // 余额支付要求支付币种与 toCurrency 一致
    public void prePay(String currency, String fromAmt, String toCurrency, boolean payPalFlag) {
        // Routes like the givenamt overload but adds two checks against toCurrency. BALANCE stops
        // with a toast when currency differs from toCurrency. ALIPAY or WECHAT call back at once
        // only when both currencies are CNY; otherwise they always go through the identity lookup.
        // For example, currency CNY with toCurrency USD under WECHAT goes to
        // reqSelectLinkageIdentityByCustomerId. currency must be non-null here because equals is
        // called on it.
        this.mFromCurrency = currency;
        this.mFromAmt = fromAmt;
        switch (getPayChannel()) {
            case BALANCE:
                if (TextUtils.isEmpty(LoginPreference.getPayPassWord())) {
                    setPayPassword();
                    return;
                }
                // This check comes after the password test, so a user with no password is sent to
                // set one even when the currencies differ.
                if (!currency.equals(toCurrency)) {
                    OnlyToast.showI18nText("3200");
                    return;
                }
                showPayPasswordDialog(currency, fromAmt);
                break;
            case ALIPAY:
            case WECHAT:
                if ("CNY".equals(currency) && currency.equals(toCurrency)) {
                    callback("", currency, fromAmt, "");
                    return;
                }
                reqSelectLinkageIdentityByCustomerId(currency, fromAmt);
                break;
            case PAYPAL:
                if (payPalFlag) {
                    showPaypalRechargeDialog();
                    return;
                }
                checkCurrency(currency, fromAmt);
                break;
            case STRIPE:
                reqQuery(currency, fromAmt);
                break;
            case VIEWAY:
                callback("", currency, fromAmt, "");
                break;
            case ACERPAY:
                callback("", currency, fromAmt, "");
                break;
            case NONE:
                break;
            default:
                break;
        }
    }

    public void prePay(String currency, String fromAmt, String toCurrency) {
        // Shorthand with payPalFlag false.
        prePay(currency, fromAmt, toCurrency, false);
    }

    private void showPaypalRechargeDialog() {
        // Confirming opens PayPalRechargeActivity, and this path ends without a callback.
        ConfirmCancelDialog dialog = new ConfirmCancelDialog(getContext());
        dialog.msgI18nCode("3191")
                .confirmI18nCode("2730")
                .confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmCancelDialog dialog) {
                        recharge();
                    }
                })
                .show();
    }

    private void recharge() {
        Intent intent = new Intent(getContext(), PayPalRechargeActivity.class);
        getContext().startActivity(intent);
    }

    private void callback(String payPassword, String currency, String fromAmt, String token) {
        // Reports the channel selected when the callback fires, not when prePay started, so
        // switching icons while a dialog is open changes the reported channel.
        if (mPrePayCallback != null) {
            mPrePayCallback.onPrePayCallback(getPayChannel(), payPassword, currency, fromAmt,
                    token);
        }
    }

    private void setPayPassword() {
        new EasyDialog(getContext())
                .setTitle("您尚未设置支付密码")
                .setConfirm("设置", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Intent intent = new Intent(getContext(), SetPayPasswordActivity.class);
                        getContext().startActivity(intent);
                        return null;
                    }
                })
                .show();
    }

    private void showPayPasswordDialog(String currency, String fromAmt) {
        // The password typed into the dialog is passed on unchanged as payPassword, with the
        // currency and amount given to prePay.
        PayPasswordDialog dialog = new PayPasswordDialog(getContext());
        dialog.inputCompleteListener(new PayPasswordDialog.InputCompleteListener() {
            @Override
            public void onInputComplete(String payPassword) {
                callback(payPassword, currency, fromAmt, "");
            }
        });
        dialog.show();
    }

    private void showRealPayDialog(String currency, String realPayAmount, String fromAmt) {
        // PAYPAL reports the original fromAmt, and the converted amount only appears in the
        // message. Other channels report realPayAmount. The currency passed in is the converted
        // one from exchangeCurrency. For example, if the server converts a USD 10 WECHAT payment
        // to 70.00, the flow ends with callback("", "CNY", "70.00", "").
        PayChannel payChannel = getPayChannel();
        String msg;
        // payChannel is captured once here and decides both the message text and which amount the
        // confirm sends.
        if (payChannel == PayChannel.PAYPAL) {
            msg = I18nPreference.getText("2871") + ":" + realPayAmount + " " + currency + "(" + I18nPreference.getText("2870") + ")";
        } else {
            msg = I18nPreference.getText("1900") + ":" + realPayAmount + " " + currency;
        }
        ConfirmCancelDialog dialog = new ConfirmCancelDialog(getContext());
        dialog.msg(msg)
                .confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmCancelDialog dialog) {
                        if (payChannel == PayChannel.PAYPAL) {
                            callback("", currency, fromAmt, "");
                        } else {
                            callback("", currency, realPayAmount, "");
                        }
                    }
                })
                .show();
    }

    public void exchangeCurrency(final String currency, final String fromAmt) {
        // Converts the amount on the server into the currency the channel charges in: PAYPAL keeps
        // the caller's currency, while every other channel asks for CNY. The channel's int code is
        // sent as the type, for example 2 for WECHAT. A failure shows the server message, and no
        // callback follows.
        PayChannel payChannel = getPayChannel();
        int type = payChannel.getType();
        final String supportCurrency;
        if (PayChannel.PAYPAL == payChannel) {
            supportCurrency = currency;
        } else {
            supportCurrency = "CNY";
        }
        RetrofitClient.getApiService().query(type, currency, supportCurrency, fromAmt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String realPayAmount) {
                        showRealPayDialog(supportCurrency, realPayAmount, fromAmt);
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void checkCurrency(final String fromCurrency, final String fromAmt) {
        // Loads the supported-currency list for the keys "1" and "PayPal". The flow continues to
        // exchangeCurrency only if some entry's dictValue equals fromCurrency; an empty list or no
        // match ends with a "not supported" toast.
        RetrofitClient.getApiService().selectSubConstantsListByCode("1", "PayPal")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SubConstant>>() {
                    @Override
                    public void onSuccess(String msg, List<SubConstant> subConstantList) {
                        super.onSuccess(msg, subConstantList);
                        for (SubConstant subConstant : subConstantList) {
                            if (subConstant.getDictValue().equals(fromCurrency)) {
                                exchangeCurrency(fromCurrency, fromAmt);
                                return;
                            }
                        }
                        OnlyToast.show(fromCurrency + " is not supported");
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void reqSelectLinkageIdentityByCustomerId(final String fromCurrency, final String
            fromAmt) {
        // Looks up the customer's identity status first. A status of 0 shows IdentityVerifyDialog,
        // and only a true result from it continues to exchangeCurrency; a false result ends the
        // flow. Any other status goes straight to exchangeCurrency.
        RetrofitClient.getApiService().selectLinkageIdentityByCustomerId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LinkageIdentityMap>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }

                    @Override
                    public void onSuccess(String msg, final LinkageIdentityMap data) {
                        super.onSuccess(msg, data);
                        if (data.getStatus() == 0) {
                            final IdentityVerifyDialog dialog = new IdentityVerifyDialog
                                    (getContext());
                            dialog.show();
                            dialog.setOnAuthentication(new IdentityVerifyDialog
                                    .OnAuthenticationListener() {
                                @Override
                                public void onAuthentication(boolean b) {
                                    if (b) {
                                        exchangeCurrency(fromCurrency, fromAmt);
                                    }
                                }
                            });
                        } else {
                            exchangeCurrency(fromCurrency, fromAmt);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void showStripeDialog(String text) {
        // The confirm button label comes from i18n code 1462, and confirming calls
        // openStripeActivity.
        ConfirmCancelDialog dialog = new ConfirmCancelDialog(getContext());
        dialog.msg(text).confirmI18nCode("1462").confirmListener(new ConfirmCancelDialog.ConfirmListener() {
            @Override
            public void onConfirm(ConfirmCancelDialog dialog) {
                openStripeActivity();
            }
        }).show();
    }
}
