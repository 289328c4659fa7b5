/*
 * Shows the detail of a single transaction, choosing one of several layouts by passing a status
 * number to the data binding. It has two entry modes. When the "source" extra is true, it reads
 * businessId and payType from the intent and loads only pay-live info. Otherwise it reads the
 * serialized OrderManageDto put by AccountActivity and switches on its type, where each pair of
 * types picks a layout status and one request. Every request runs on the io scheduler and, on the
 * main thread, fills the binding with the returned object and, for most types, a nameMsg line
 * built from i18n texts.
 */
package com.caldazo.pay.android.controller.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.PayLive;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityAccountDetailBinding;
import com.caldazo.pay.android.entity.currency.PayInfo;
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.entity.home.GratuityInfo;
import com.caldazo.pay.android.entity.home.GratuityMsg;
import com.caldazo.pay.android.entity.message.MessageInfo;
import com.caldazo.pay.android.entity.mine.OrderDetail;
import com.caldazo.pay.android.entity.mine.OrderManageDto;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountDetailActivity extends BaseDataBindingActivity<ActivityAccountDetailBinding> implements ClickBinder {


    /**
     * Set in initData only on the non-source path; it stays null when the screen was opened with
     * "source" true.
     */
    private OrderManageDto orderManageDto;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        // Called through the base class's setActivityAttributes hook, before initData runs.
        setTranslucentStatusBar();
    }

    /**
     * Entry point for the pay-live path; isClosePayLive becomes the "source" extra and orderType
     * becomes "payType", and initData reads both back.
     */
    public static void openAccountDetailActivity(Context context, boolean fromGlobal, String businessId, int orderType, boolean isClosePayLive) {
        Intent intent = new Intent(context, AccountDetailActivity.class);
        intent.putExtra("isType", fromGlobal);
        intent.putExtra("source", isClosePayLive);
        intent.putExtra("businessId", businessId);
        intent.putExtra("payType", orderType);
        // FLAG_ACTIVITY_NEW_TASK is added when fromGlobal is true; Android requires it when an
        // activity is launched from a context that is not an Activity.
        if (fromGlobal) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Defaults to false, so intents built without this extra, such as AccountActivity's, take the
     * OrderManageDto path.
     */
    private boolean getSource() {
        return getIntent().getBooleanExtra("source", false);
    }

    private int getPayType() {
        return getIntent().getIntExtra("payType", 0);
    }

    private String getBusinessId() {
        return getIntent().getStringExtra("businessId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void initData() {
        super.initData();

        if (getSource()) {
            mDataBinding.setTitle(I18nPreference.getText("3073"));
            // Both a non-empty businessId and a non-zero payType are required; if either is
            // missing, only the title is set and no request is made.
            if ((!TextUtils.isEmpty(getBusinessId())) && getPayType() != 0) {
                mDataBinding.setTypeStatus(8);
                reqPayLiveInfo(getBusinessId(), getPayType());
            }
            // The early return keeps the source path from reading the "orderManageDto" extra,
            // which this mode never sets.
            return;
        }

        mDataBinding.setTitle(I18nPreference.getText("1778"));
        orderManageDto = (OrderManageDto) getIntent().getSerializableExtra("orderManageDto");
        LoginPreference.getCustomerId();
        int itemType = orderManageDto.getType();
        // Type to layout status: 1/2→4 pay, 5/6→2 transfer, 9/10→5 merchant gratuity, 11/12→1
        // order detail, 14→6 red packet, 15/16→3 exchange, 22/23→7 dynamics gratuity, 24/25→8 pay
        // live.
        switch (itemType) {
            case 1:
            case 2:
                mDataBinding.setTypeStatus(4);
                reqGetPayInfoById(orderManageDto, itemType);
                break;
            case 5:
            case 6:
                mDataBinding.setTypeStatus(2);
                reqGetTransferPaymentById(orderManageDto, itemType);
                break;
            case 9:
            case 10:
                mDataBinding.setTypeStatus(5);
                reqSelectMerchantCommentGratuityById(orderManageDto, itemType);
                break;
            case 11:
            case 12:
                mDataBinding.setTypeStatus(1);
                reqGetOrderDetailsfrom(orderManageDto, itemType);
                break;
            case 14:
                mDataBinding.setTypeStatus(6);
                reqSelectRedPacketMoneyByCustomerIdAndRedPacketId(orderManageDto);
                break;
            case 15:
            case 16:
                mDataBinding.setTypeStatus(3);
                reqGetExchangeDetails(orderManageDto, itemType);
                break;
            case 22:
            case 23:
                mDataBinding.setTypeStatus(7);
                reqGetDynamicsGratuityDetails(orderManageDto.getId(), itemType);
                break;
            case 24:
            case 25:
                mDataBinding.setTypeStatus(8);
                reqPayLiveInfo(orderManageDto.getId(), itemType);
                break;
            default:
                // Any other type has no layout, so the screen closes at once.
                finish();
                break;
        }
    }

    private void reqPayLiveInfo(String id, final int type) {
        RetrofitClient.getApiService().payLiveInfo(id).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleSubscriber<PayLive>() {
                    @Override
                    public void onSuccess(String showMsg, PayLive payLive) {
                        super.onSuccess(showMsg, payLive);
                        if (payLive != null) {
                            String payNickName = payLive.getPayNickName();
                            String nickName = payLive.getNickName();
                            String nameMsg = "";
                            // The two types fill the same placeholders in opposite order: with
                            // payNickName "A" and nickName "B", type 24 puts A in {0} and B in
                            // {1}, while type 25 puts B in {0} and A in {1}. On the source path,
                            // type is the payType extra; a value other than 24 or 25 leaves
                            // nameMsg empty but still binds payLive.
                            if (type == 24) {
                                mDataBinding.setIsShow(false);
                                nameMsg = I18nPreference.getText("2380");
                                nameMsg = nameMsg.replace("{0}", payNickName).replace("{1}", nickName);
                            } else if (type == 25) {
                                mDataBinding.setIsShow(true);
                                nameMsg = I18nPreference.getText("2385");
                                nameMsg = nameMsg.replace("{0}", nickName).replace("{1}", payNickName);
                            }
                            mDataBinding.setNameMsg(nameMsg);
                            mDataBinding.setPayLive(payLive);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }
                });
    }

    /**
     * The only request here that shows progress; onFinally dismisses it.
     */
    private void reqGetDynamicsGratuityDetails(String id, final int typeStatus) {
        showProgress();
        RetrofitClient.getApiService().getDynamicsGratuityDetails(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<GratuityMsg>() {
            @Override
            public void onSuccess(GratuityMsg gratuityMsg) {
                super.onSuccess(gratuityMsg);
                // 22 sets isPaymentReceipt to false and 23 sets it to true.
                if (22 == typeStatus) {
                    mDataBinding.setIsPaymentReceipt(false);
                } else if (23 == typeStatus) {
                    mDataBinding.setIsPaymentReceipt(true);
                }
                // Uses the same i18n template as the merchant gratuity request, with the giver's
                // nickname in {0} and the recipient's in {1}.
                String nameMsg = I18nPreference.getText("2381");
                nameMsg = nameMsg.replace("{0}", gratuityMsg.getGratuityNickName()).replace("{1}", gratuityMsg.getGratuityToNickName());
                mDataBinding.setNameMsg(nameMsg);
                mDataBinding.setGratuityMsg(gratuityMsg);
            }

            @Override
            public void onFail(int code, String msg) {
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
     * 交易详情-我的钱包-支付/收款/.....
     */
    private void reqGetPayInfoById(OrderManageDto orderManageDto, int orderType) {
        RetrofitClient.getApiService().getPayInfoById(orderManageDto.getId()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleSubscriber<PayInfo>() {
                    @Override
                    public void onSuccess(PayInfo payInfo) {
                        super.onSuccess(payInfo);
                        String nameMsg = "";
                        // Type 1 (isPaymentReceipt false) fills a template with payNickName only;
                        // type 2 (true) joins payNickName and nickName with two i18n fragments
                        // instead of using a template.
                        if (orderType == 1) {
                            mDataBinding.setIsPaymentReceipt(false);
                            nameMsg = I18nPreference.getText("1018");
                            nameMsg = nameMsg.replace("{0}", payInfo.getPayNickName());
                        } else if (orderType == 2) {
                            mDataBinding.setIsPaymentReceipt(true);
                            nameMsg = payInfo.getPayNickName() + I18nPreference.getText("2318") +
                                    payInfo.getNickName() + I18nPreference.getText("1182");
                        }
                        mDataBinding.setNameMsg(nameMsg);
                        mDataBinding.setPayInfo(payInfo);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    /**
     * 根据ID查询转账详情
     */
    private void reqGetTransferPaymentById(OrderManageDto orderManageDto, final int itemType) {
        RetrofitClient.getApiService().getTransferPaymentById(orderManageDto.getId()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleSubscriber<MessageInfo>() {
                    @Override
                    public void onSuccess(MessageInfo messageInfo) {
                        super.onSuccess(messageInfo);
                        // The label is the sender's nickname followed by a template whose {0} is
                        // the receiver's nickname.
                        String receiver = messageInfo.toNickname;
                        String nameMsg = messageInfo.fromNickname + I18nPreference.getText("2439").replace("{0}", receiver);
                        mDataBinding.setNameMsg(nameMsg);
                        mDataBinding.setMsgInfo(messageInfo);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // Unlike most requests here, a failure is also shown to the user as a
                        // toast with the server message.
                        OnlyToast.show(msg);
                    }
                });
    }

    /**
     * 交易明细-商家点评-打赏基本信息-
     */
    private void reqSelectMerchantCommentGratuityById(OrderManageDto orderManageDto, final int type) {
        RetrofitClient.getApiService().selectMerchantCommentGratuityById(orderManageDto.getId()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleSubscriber<GratuityInfo>() {
                    @Override
                    public void onSuccess(GratuityInfo gratuityInfo) {
                        super.onSuccess(gratuityInfo);
                        // Here type 10 sets isPaymentReceipt false and 9 sets it true.
                        if (type == 10) {
                            mDataBinding.setIsPaymentReceipt(false);
                        } else if (type == 9) {
                            mDataBinding.setIsPaymentReceipt(true);
                        }
                        String nameMsg = I18nPreference.getText("2381");
                        nameMsg = nameMsg.replace("{0}", gratuityInfo.getGratuityNickName()).replace("{1}", gratuityInfo.getNickName());
                        mDataBinding.setNameMsg(nameMsg);
                        mDataBinding.setGratuityInfo(gratuityInfo);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    //兑换货币详情
    private void reqGetExchangeDetails(OrderManageDto orderManageDto, int itemType) {
        RetrofitClient.getApiService().getExchangeDetails(orderManageDto.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<CurrencyInfo>() {
            @Override
            public void onSuccess(CurrencyInfo currencyInfo) {
                super.onSuccess(currencyInfo);
                // 15 sets isAddLost false and 16 sets it true; this layout gets no nameMsg.
                if (itemType == 15) {
                    mDataBinding.setIsAddLost(false);
                } else if (itemType == 16) {
                    mDataBinding.setIsAddLost(true);
                }
                mDataBinding.setCurrencyInfo(currencyInfo);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
            }

            @Override
            public void onFinally() {
                super.onFinally();
            }
        });
    }

    /**
     * 获取我的红包详情界面的信息
     */
    private void reqSelectRedPacketMoneyByCustomerIdAndRedPacketId(OrderManageDto orderManageDto) {
        RetrofitClient.getApiService().selectRedPacketMoneyByCustomerIdAndRedPacketId(orderManageDto.getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<RedPacketInfo>() {
            @Override
            public void onSuccess(RedPacketInfo redPacketInfo) {
                super.onSuccess(redPacketInfo);
                // Only the red packet object is bound; no nameMsg is built for this type.
                mDataBinding.setRedPacketInfo(redPacketInfo);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
            }

            @Override
            public void onFinally() {
                super.onFinally();
            }
        });
    }

    /**
     * 交易明细-我的余额 -提现基本信息-
     */
    private void reqGetOrderDetailsfrom(OrderManageDto orderManageDto, final int type) {
        RetrofitClient.getApiService().getOrderDetailsfrom(orderManageDto.getId()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleSubscriber<OrderDetail>() {
                    @Override
                    public void onSuccess(OrderDetail orderDetail) {
                        super.onSuccess(orderDetail);
                        String nameMsg = "";
                        // Type 11 shows the counterpart's avatar and joins both nicknames with two
                        // i18n fragments; type 12 shows the entry's own avatar and fills a
                        // template with nickname.
                        if (type == 11) {
                            mDataBinding.setAvatar(orderDetail.getToAvatar());
                            nameMsg = orderDetail.getNickname() + I18nPreference.getText("2318") +
                                    orderDetail.getToNickname() + I18nPreference.getText("1182");
                        } else if (type == 12) {
                            mDataBinding.setAvatar(orderDetail.getAvatar());
                            nameMsg = I18nPreference.getText("1018");
                            nameMsg = nameMsg.replace("{0}", orderDetail.getNickname());
                        }
                        mDataBinding.setNameMsg(nameMsg);
                        mDataBinding.setOrderDetail(orderDetail);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // A failure is shown as a toast, as in the transfer request.
                        OnlyToast.show(msg);
                    }
                });
    }

    @Override
    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View v) {
        // The title bar's left view closes the screen.
        if (v.getId() == R.id.title_bar_left_view) {
            finish();
        }
    }
}
