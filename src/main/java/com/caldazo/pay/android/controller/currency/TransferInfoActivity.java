/*
 * Shows the details of a transfer or payment opened from a message, a bill or an order, and for
 * some kinds lets the user pay it. The integer "type" extra picks the title, which of the three
 * carried objects fills the views, and whether the pay section with its commit button is shown.
 * Tapping commit asks the pay channel view to prepare payment, and its pre-pay callback builds a
 * payment or transfer request that the inherited pay handler runs. On success the message is
 * confirmed on the server, a pay-success event is posted and the app returns to the main screen,
 * while a balance-refresh event reloads the embedded balance fragment.
 */
package com.caldazo.pay.android.controller.currency;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.beibei.App;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.api.resp.message.UnreadMessage;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.common.rxbus.RxBus;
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
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.mine.fragment.BalanceFragment;
import com.caldazo.pay.android.databinding.ActivityTransferInfoBinding;
import com.caldazo.pay.android.entity.currency.PayInfo;
import com.caldazo.pay.android.entity.message.MessageInfo;
import com.caldazo.pay.android.entity.mine.OrderDetail;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.ImageUtils;
import com.caldazo.pay.android.utils.ToolUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransferInfoActivity extends BasePayActivity implements View.OnClickListener, RxEventAcceptor {

    /**
     * Reads the same three keys that the static openTransferInfoActivity overloads put, and each
     * launcher puts only one of them, so the other two fields stay null. initView reads the field
     * its type needs (mOrderDetail for 11 and 12, mPayInfo for 2 and 3), so these must be filled
     * before onCreate calls initView.
     */
    public void initDataBundle(Bundle dataBundle) {
        mInfo = (MessageInfo) dataBundle.getSerializable("messageInfo");
        mOrderDetail = (OrderDetail) dataBundle.getSerializable("orderDetail");
        mPayInfo = (PayInfo) dataBundle.getSerializable("payInfo");
    }

    /**
     *
     * @return 详情类型 10:支付 ；其它
     */
    public int getType() {
        // A missing extra gives 0, which initView handles like any unlisted type, so the pay
        // section is shown.
        return getIntent().getIntExtra("type",0);
    }

    /**
     * @return 消息id
     */
    public String getMsgId() {
        // Sent to confirmMessage after a successful payment; null when the launching intent
        // carried no id.
        return getIntent().getStringExtra("msgId");
    }

    private TextView mTvReason, mTvPrice, mTvName, mTvUpdateDate;
    private URLImageView mIvIcon;
    private Button mBtnCommit;
    private LinearLayout showLayout;
    /**
     * Gives access to payChanelView; the other views are looked up with findViewById in initView.
     */
    private ActivityTransferInfoBinding mDataBinding;

    /**
     * Only one of these three is set on a given launch: mInfo from a message, mPayInfo from a
     * bill, mOrderDetail from an order.
     */
    private MessageInfo mInfo;
    private OrderDetail mOrderDetail;
    private PayInfo mPayInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The translucent status bar lets content draw under it, and the padding added after
        // inflating pushes the layout down by the bar height, so both steps share the same version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusHeight = DensityUtils.getStatusBarHeight(this);
            // 修改标题高度
            mDataBinding.getRoot().setPadding(0, statusHeight, 0, 0);
        }
        initView();
        // Success confirms the message and leaves the screen, failure shows a localized toast, and
        // cancel leaves the page as it is.
        mPayHandler.setPayResultListener(new PayHandler.PayResultListener() {
            @Override
            public void onPaySuccess(int payAPI, int payType, Object data) {
                paySuccessReturn();
            }

            @Override
            public void onFail() {
                OnlyToast.showI18nText("2188");
            }

            @Override
            public void onCancel() {

            }
        });
        // Only the channel type is taken from the chosen channel; password, currency, amount and
        // token are passed on unchanged.
        mDataBinding.payChanelView.setPrePayCallback(new PayChannelView.PrePayCallback() {
            @Override
            public void onPrePayCallback(PayChannel payChannel, String payPwd, String desCurrency, String amount, String token) {
                reqDoPaymentOrDoTransfer(payChannel.getType(), payPwd, desCurrency, amount, token);
            }
        });
    }

    /**
     * Types 2, 3, 11 and 12 get title text 2317, types 13 and 14 get 2634, and all others get
     * 1182. Example, type 12: the title is 2317, the pay section is hidden, the avatar comes from
     * the order's toAvatar, the name reads nickname, text 2318, toNickname, text 1182, and the
     * price is receivablesAmt in toCurrency.
     */
    public void initView() {
        if (getType() == 3 || getType() == 2 || getType() == 11 || getType() == 12) {
            setBackTitle(I18nPreference.getText("2317"));
        }else if (getType() == 13 || getType() == 14) {
            setBackTitle(I18nPreference.getText("2634"));
        } else {
            setBackTitle(I18nPreference.getText("1182"));
        }

        mIvIcon = (URLImageView) findViewById(R.id.iv_icon);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvUpdateDate = (TextView) findViewById(R.id.tv_updateDate);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvReason = (TextView) findViewById(R.id.tv_reason);
        showLayout = (LinearLayout) findViewById(R.id.show_layout);

        // setData runs before the type branch, so for types 2, 3, 11 and 12 the name, icon and
        // price it sets are overwritten below by bill or order values; for 13 and 14 it is the
        // only source.
        if (mInfo != null) setData(mInfo);

        // Read-only detail types hide the pay section; the update date is made visible only here
        // and in setData for 13 and 14.
        if (getType() == 2 || getType() == 3 ||getType() == 11 || getType() == 12 || getType() == 13 || getType() == 14) {
            showLayout.setVisibility(View.GONE);
            if (getType() == 11 || getType() == 12) {
                String nickname = mOrderDetail.getNickname();
                String toNickname = mOrderDetail.getToNickname();
                if (getType() == 11) {
                    ImageUtils.getAvatar(this, mOrderDetail.getAvatar(), mIvIcon);
                    mTvName.setText(I18nPreference.getText("1018").replace("{0}", nickname));
                } else if (getType() == 12) {
                    ImageUtils.getAvatar(this, mOrderDetail.getToAvatar(), mIvIcon);
                    mTvName.setText(nickname + I18nPreference.getText("2318") + " " + toNickname + " " + I18nPreference.getText("1182"));
                }
                mTvPrice.setText(I18nPreference.getText("2319") + ": " + DateUtils.getAmount(mOrderDetail.getReceivablesAmt()) + " " + mOrderDetail.getToCurrency());
                mTvUpdateDate.setText(I18nPreference.getText("2631") + ": " + DateUtils.formatDate(mOrderDetail.getPayTime()));
                mTvUpdateDate.setVisibility(View.VISIBLE);
            } else if (getType() == 2 || getType() == 3) {
                String payNickName = mPayInfo.getPayNickName();
                String nickName = mPayInfo.getNickName();
                if (getType() == 3) {
                    ImageUtils.getAvatar(this, mPayInfo.getPayAvatar(), mIvIcon);
                    mTvName.setText(I18nPreference.getText("1018").replace("{0}", payNickName));
                } else if (getType() == 2) {
                    ImageUtils.getAvatar(this, mPayInfo.getAvatar(), mIvIcon);
                    mTvName.setText(payNickName + I18nPreference.getText("2318") + " " + nickName + " " + I18nPreference.getText("1182"));
                }
                mTvPrice.setText(I18nPreference.getText("2319") + ": " + DateUtils.getAmount(mPayInfo.getPayAmt()) + " " + mPayInfo.getPayCurrency());
                mTvUpdateDate.setText(I18nPreference.getText("2631") + ": " + DateUtils.formatDate(mPayInfo.getPayDate()));
                mTvUpdateDate.setVisibility(View.VISIBLE);
            }

        } else {
            // Every other type, 10 included, shows the pay section, enables the commit button and
            // loads the balance list.
            showLayout.setVisibility(View.VISIBLE);
            mBtnCommit = (Button) findViewById(R.id.btn_commit);
            mBtnCommit.setEnabled(true);
            mBtnCommit.setOnClickListener(this);
            refreshList();
        }
    }

    /**
     * Types 13 and 14 put both nicknames into the {0} and {1} placeholders, in opposite order for
     * texts 2385 and 2384, and show the amount in info.currency with the update date. Other types
     * show the receiver's nickname, or the account when the nickname is empty, and the amount in
     * currencyCode.
     */
    private void setData(MessageInfo info) {
        if (getType() != 13 && getType() != 14) {
            ImageUtils.getAvatar(this, info.receivablesCustomerImage, mIvIcon);
            String receivablesCustomerNickname = info.receivablesCustomerNickname;
            String name = TextUtils.isEmpty(receivablesCustomerNickname) ? info.receivablesCustomerAccount :
                    receivablesCustomerNickname;
            mTvName.setText(I18nPreference.getText("2184") + " " + name + " " + I18nPreference.getText("1182"));
            mTvPrice.setText(I18nPreference.getText("2319") + ": " + DateUtils.getAmount(info.transferAmt) + " " + info.currencyCode);
        } else if (getType() == 13 || getType() == 14) {
            String toNickname = info.toNickname;
            String fromNickname = info.fromNickname;
            ImageUtils.getAvatar(this, info.getToAvatar(), mIvIcon);
            if (getType() == 13) {
                mTvName.setText(I18nPreference.getText("2385").replace("{0}", toNickname).replace("{1}", fromNickname));
            } else if (getType() == 14) {
                mTvName.setText(I18nPreference.getText("2384").replace("{0}", fromNickname).replace("{1}", toNickname));
            }
            mTvPrice.setText(I18nPreference.getText("1842")+ ": " + DateUtils.getAmount(info.transferAmt) + " "+ info.currency);
            mTvUpdateDate.setText(I18nPreference.getText("2631") + ": " + DateUtils.formatDate(info.getUpdateDate()));
            mTvUpdateDate.setVisibility(View.VISIBLE);
        }
        if (getType() != 12) {//12 不显示备注
            // An empty or null note hides the view, so no leftover note text stays visible.
            if (!TextUtils.isEmpty(info.reason)) {
                mTvReason.setText(I18nPreference.getText("1185") + "： " + info.reason);
                mTvReason.setVisibility(View.VISIBLE);
            } else {
                mTvReason.setVisibility(View.GONE);
            }
        }

    }


    /**
     * INVISIBLE keeps the view's space in the layout, unlike GONE; postInvalidate queues a redraw.
     */
    public void clearText(View view) {
        view.setVisibility(View.INVISIBLE);
        view.postInvalidate();
    }


    /**
     * The balance fragment is declared in the layout under fragment_balance and the reload is
     * delegated to it. Called once at setup for pay types and again on each REFRESH_BALANCE event.
     */
    private void refreshList() {
        BalanceFragment fragment_balance = (BalanceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_balance);
        fragment_balance.refreshList();
    }

    @RxEventAccept(RxEventType.REFRESH_BALANCE)
    @Override
    public void onAcceptRxEvent(RxEvent rxEvent) {
        // The annotation subscribes to REFRESH_BALANCE only; any other type falls through the
        // switch untouched.
        switch (rxEvent.getType()) {
            case REFRESH_BALANCE:
                refreshList();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // Hands the message's currency and amount to the channel view; the request itself
                // is built later in reqDoPaymentOrDoTransfer through the pre-pay callback
                // registered in onCreate.
                mDataBinding.payChanelView.prePay(mInfo.currencyCode, mInfo.transferAmt, true);
                break;
        }
    }

    /**
     * Type 10 calls doPayment keyed by the message id, and every other type calls doTransfer keyed
     * by the order number; both send the same receiver nickname, note, password, IP and token.
     * payApi starts as doTransfer and is switched only in the type 10 branch, so the params always
     * name the API whose observable is run.
     */
    private void reqDoPaymentOrDoTransfer(final int payType, String payPwd, String desCurrency, final String amount, String token) {
        Observable<Resp<String>> observable;
        int payApi = PayAPI.doTransfer;
        String receiverNickname = mInfo.receivablesCustomerNickname;
        // 支付类型 2 需要传本机 IP
        String ip = payType == PayType.WX ? ToolUtils.GetIP(mContext) : null;
        String reason = mInfo.reason;
        if (getType() == 10) {
            payApi = PayAPI.doPayment;
            String mRequestId = mInfo.id;//id
            observable = RetrofitClient.getApiService()
                    .doPayment(mRequestId, payType, desCurrency, receiverNickname, reason, payPwd, ip, token);
        } else {
            String mRequestId = mInfo.orderNo;//orderNo
            observable = RetrofitClient.getApiService()
                    .doTransfer(mRequestId, payType, desCurrency, receiverNickname, reason, payPwd, ip, token);
        }
        // Currency and amount reach the handler only through these params, not through the request
        // call.
        PayInputParams params = new PayInputParams();
        params.setPayAPI(payApi);
        params.setPayType(payType);
        params.setCurrency(desCurrency);
        params.setAmount(amount);
        mPayHandler.doPay(params, observable);
    }

    /**
     * The confirm request is started but not waited for, because backToMain is called right after
     * it.
     */
    private void paySuccessReturn() {
        OnlyToast.showI18nText("1795");
        reqConfirmMessage();
        App.Companion.getInstance().backToMain();
    }


    /**
     * Work is subscribed on the IO thread and observed on the main thread so the progress view can
     * be dismissed; onFinally pairs with the showProgress call above.
     */
    private void reqConfirmMessage() {
        showProgress();
        RetrofitClient.getApiService().confirmMessage(getMsgId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String resp, Object tag) {
                        super.onSuccess(resp, tag);
                        // Listeners for DOPAY_SUCCESS are told only after the server accepts the
                        // confirmation.
                        RxBus.get().post(new RxEvent(RxEventType.DOPAY_SUCCESS));
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });

    }

    @Override
    public void backOnClick(View v) {
        // Type 10 has pay input, so the soft keyboard is hidden first using the focused view's
        // window token; with no focused view there is nothing to hide.
        if(getType() == 10) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            finish();
        } else {
            finish();
        }
        // The back animation is applied after finish for both branches.
        overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
    }

    /**
     * 消息跳转转账支付页面
     * @param context Context
     */
    public static void openTransferInfoActivity(Context context, MessageInfo mInfo, UnreadMessage message) {
        // Each overload puts one payload key that initDataBundle reads, plus the type and msgId
        // taken from the unread message.
        Intent intent = new Intent(context, TransferInfoActivity.class);
        intent.putExtra("messageInfo", mInfo);
        intent.putExtra("type",message.getType());
        intent.putExtra("msgId",message.getId());
        context.startActivity(intent);
    }


    /**
     * 账单跳转转账详情页面
     * @param context Context
     * @param payInfo PayInfo
     */
    public static void openTransferInfoActivity(Context context, PayInfo payInfo, UnreadMessage message) {
        Intent intent = new Intent(context, TransferInfoActivity.class);
        // Bill launch: only payInfo is set, so types 2 and 3 are the ones that use it.
        intent.putExtra("payInfo", payInfo);
        intent.putExtra("type",message.getType());
        intent.putExtra("msgId",message.getId());
        context.startActivity(intent);
    }

    /**
     * 订单跳转转账详情页面
     * @param context Context
     * @param mOrder OrderDetail
     */
    public static void openTransferInfoActivity(Context context, OrderDetail mOrder, UnreadMessage message) {
        Intent intent = new Intent(context, TransferInfoActivity.class);
        // Order launch: only orderDetail is set, so types 11 and 12 are the ones that use it.
        intent.putExtra("orderDetail", mOrder);
        intent.putExtra("type", message.getType());
        intent.putExtra("msgId", message.getId());
        context.startActivity(intent);
    }

}
