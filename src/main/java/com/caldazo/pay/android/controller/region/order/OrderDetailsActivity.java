/*
 * Shows one order's details and lets the buyer or seller act on it. The order passed in the intent
 * supplies only its id. reqQueryOrderInfo fetches the full order, binds it to the layout, and
 * hands it to dealOrderInfo, which fills the status and logistics lists and the product rows and
 * starts or stops a per-second countdown to the order's deadline. Clicks open chat, complaint,
 * cancel, payment or confirm flows, and each status change goes through reqOrderStatusUpdate,
 * which reloads the order on success. The handlers read the order and buyer flag held in the data
 * binding, so they rely on a load having succeeded first.
 */
package com.caldazo.pay.android.controller.region.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.customer.MerchantAddress;
import com.caldazo.pay.android.api.resp.message.UnreadMessage;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.controller.region.model.LogisticsStatus;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.controller.region.model.ProductOrderEntity;
import com.caldazo.pay.android.controller.region.purchase.PurchasePayActivity;
import com.caldazo.pay.android.controller.region.view.OrderInfoView;
import com.caldazo.pay.android.databinding.ActivityOrderDetailsBinding;
import com.caldazo.pay.android.databinding.RecyclerItemLogisticsStatusBinding;
import com.caldazo.pay.android.databinding.RecyclerItemOrderStatusBinding;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrderDetailsActivity extends BaseDataBindingActivity<ActivityOrderDetailsBinding> implements ClickBinder, RxEventAcceptor {
    /**
     * Intent extra key for an OrderEntity. On entry only its id is read, and the same key carries
     * the full bound order to ComplaintDetailsActivity.
     */
    public static final String KEY_ORDER_DETAIL = "order_detail";
    /**
     * Status codes compared with the loaded orderStatus and sent by reqOrderStatusUpdate; statuses
     * 9 and 10 also appear below as bare numbers.
     */
    private static final int ORDER_STATUS_UNPAY = 0;
    private static final int ORDER_STATUS_PAID = 1;
    private static final int ORDER_STATUS_CANCLED = 2;
    private static final int ORDER_STATUS_SELLER_CONFIRMD = 3;
    private static final int ORDER_STATUS_BUYER_CONFIRMD = 4;

    /**
     * Status track rows: each Integer parsed from the order's guiji string becomes one row.
     */
    private DataBindingRecyclerAdapter<Integer> mAdapter;
    /**
     * Rows for the order's logistics list, whose first and last entries are flagged before each
     * refresh.
     */
    private DataBindingRecyclerAdapter<LogisticsStatus> mLogisticsStatusAdapter;
    /**
     * The running countdown ticker; countdown replaces it, and removeCountdown and onDestroy stop
     * it.
     */
    private Subscription mCountdownSubscription;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Builds both adapters once with their item layouts; dealOrderInfo refills them on every load.
     */
    @Override
    protected void setWidgets() {
        super.setWidgets();

        mAdapter = new DataBindingRecyclerAdapter<Integer>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, Integer status) {
                RecyclerItemOrderStatusBinding binding = (RecyclerItemOrderStatusBinding) holder.getDataBinding();
                // The row binding receives the row index as well as the status code.
                binding.setPosition(position);
                binding.setStatus(status);
            }

            @Override
            public int getItemLayoutId(int viewType, Integer data) {
                return R.layout.recycler_item_order_status;
            }
        };
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.setAdapter(mAdapter);

        mLogisticsStatusAdapter = new DataBindingRecyclerAdapter<LogisticsStatus>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, LogisticsStatus logisticsStatus) {
                RecyclerItemLogisticsStatusBinding binding = (RecyclerItemLogisticsStatusBinding) holder.getDataBinding();
                binding.setStatus(logisticsStatus);
            }

            @Override
            public int getItemLayoutId(int viewType, LogisticsStatus data) {
                return R.layout.recycler_item_logistics_status;
            }
        };
        mDataBinding.logisticsStatusRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.logisticsStatusRecyclerView.setAdapter(mLogisticsStatusAdapter);
    }

    /**
     * The first server load starts here; the page content, buttons and countdown all wait on it.
     */
    @Override
    protected void initData() {
        super.initData();
        reqQueryOrderInfo();

    }

    /**
     * Reads the id from the intent's order, not the bound one, because the intent order may carry
     * only the id, as openOrderDetailActivity builds it.
     */
    private String getOrderId() {
        OrderEntity order = (OrderEntity) getIntent().getSerializableExtra(KEY_ORDER_DETAIL);
        return order.getId();
    }

    /**
     * Ticks each second on the main thread from countTime down to 0: interval emits 0, 1, 2 and so
     * on, map turns tick n into countTime - n, and take(countTime + 1) stops after 0. For
     * countTime 3 the values are 3, 2, 1, 0. removeCountdown runs first so that only one ticker
     * writes formatCountdown.
     */
    private void countdown(final int countTime) {
        removeCountdown();

        mCountdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return countTime - aLong.intValue();
                    }
                })
                .take(countTime + 1)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // A negative value unsubscribes the ticker instead of updating the text.
                        if (integer < 0) {
                            removeCountdown();
                        } else {
                            // Whole days left, e.g. 200000 seconds gives day = 2. The day prefix
                            // is shown only when day is 1 or more.
                            int day = integer / 24 / 60 / 60;
                            String prefixDay = day > 0 ? day + "" : "";
                            if (!TextUtils.isEmpty(prefixDay)) {
                                // With a day prefix, the text is the day count, the localized text
                                // for code 2431, then the remaining seconds formatted as
                                // milliseconds with the pattern HH:mm:ss.
                                mDataBinding.setFormatCountdown(prefixDay + I18nPreference.getText("2431") + DateUtils.formatDate(integer * 1000, " HH:mm:ss"));
                            } else {
                                mDataBinding.setFormatCountdown(DateUtils.formatDate(integer * 1000, " HH:mm:ss"));
                            }
                        }
                    }
                });
    }

    /**
     * Does nothing when no ticker was started or it is already unsubscribed. Called before each
     * new countdown, when the order does not qualify for one, and on destroy.
     */
    private void removeCountdown() {
        if (mCountdownSubscription == null || mCountdownSubscription.isUnsubscribed()) return;
        mCountdownSubscription.unsubscribe();
    }

    /**
     * Fetches the order by id on an io thread and handles the result on the main thread. Called on
     * start, after each successful status update, and on complaint or payment success, so every
     * change redraws the page from server data.
     */
    private void reqQueryOrderInfo() {
        RetrofitClient.getApiService()
                .queryOrderInfo(getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderEntity>() {
                    @Override
                    public void onSuccess(OrderEntity orderEntity) {
                        super.onSuccess(orderEntity);
                        mDataBinding.setOrder(orderEntity);
                        mDataBinding.setOrderStatus(orderEntity.getOrderStatus());

                        // The buyer flag comes only from the intent; it decides which buttons
                        // apply and whose member id chat looks up.
                        boolean isBuyer = getIntent().getBooleanExtra("isBuyer", false);
                        mDataBinding.setIsBuyer(isBuyer);

                        //判断是否显示倒计时
                        int orderStatus = orderEntity.getOrderStatus();
                        // No countdown for unpaid or cancelled orders, nor for statuses 9 and 10,
                        // and only when chargeType is 0.
                        boolean isShowCountDown = orderEntity.chargeType == 0 && orderStatus != ORDER_STATUS_UNPAY && orderStatus != ORDER_STATUS_CANCLED && orderStatus != 9 && orderStatus != 10;
                        mDataBinding.setIsShowCountDown(isShowCountDown);


                        // confirmTv is shown only to a buyer and only for status 0 or 3, the same
                        // two statuses dealConfirm acts on.
                        if (isBuyer) {
                            if (orderStatus == ORDER_STATUS_UNPAY || orderStatus == ORDER_STATUS_SELLER_CONFIRMD) {
                                mDataBinding.confirmTv.setVisibility(View.VISIBLE);
                            } else {
                                mDataBinding.confirmTv.setVisibility(View.GONE);
                            }
                        } else {
                            mDataBinding.confirmTv.setVisibility(View.GONE);
                        }

                        // Every successful load, including reloads after updates, posts
                        // REFRESH_ORDER_LIST on RxBus.
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_ORDER_LIST));

                        dealOrderInfo(orderEntity);
                    }
                });
    }

    /**
     * Turns a freshly loaded order into list contents and product rows, then decides whether a
     * countdown runs.
     */
    private void dealOrderInfo(OrderEntity orderEntity) {
        List<Integer> statusList = new ArrayList<>();
        // guiji holds comma-separated integers; for example "0,1,3" gives rows 0, 1 and 3, and a
        // null or empty string gives an empty list. A non-numeric piece makes Integer.parseInt
        // throw NumberFormatException.
        String guijiStr = orderEntity.getGuiji();
        if (!TextUtils.isEmpty(guijiStr)) {
            String[] arr = guijiStr.split(",");
            for (String s : arr) {
                statusList.add(Integer.parseInt(s));
            }
        }
        mAdapter.refresh(statusList);

        // A null or empty list skips the marking; a single-entry list has that one entry marked
        // both first and last.
        List<LogisticsStatus> logisticsStatusList = orderEntity.getLogisiticsList();
        if (logisticsStatusList != null && !logisticsStatusList.isEmpty()) {
            logisticsStatusList.get(0).setFirst(true);
            logisticsStatusList.get(logisticsStatusList.size() - 1).setLast(true);
        }
        mLogisticsStatusAdapter.refresh(logisticsStatusList);

        // Old product rows are cleared first so that a reload does not add a second set beside
        // them.
        mDataBinding.productInfoLayout.removeAllViews();
        for (ProductOrderEntity entity : orderEntity.productOrderList) {
            OrderInfoView orderInfoView = new OrderInfoView(OrderDetailsActivity.this).updateView(entity);
            mDataBinding.productInfoLayout.addView(orderInfoView);
        }


        // A countdown runs only for chargeType 0 with status other than 9; otherwise any running
        // ticker is stopped. The isShowCountDown check above also excludes statuses 0, 2 and 10.
        if (orderEntity.chargeType == 0 && orderEntity.orderStatus != 9) {
            // Deadline in seconds is orderDate in milliseconds / 1000 plus securedDays days. For
            // orderDate 1,000,000,000 ms and securedDays 2 this is 1,000,000 + 172,800 = 1,172,800
            // s; with now at 1,100,000 s, countdownTime is 72,800 s, shown as 20:13:20 with no day
            // prefix.
            long deadlineTime = orderEntity.orderDate / 1000 + orderEntity.securedDays * 24 * 60 * 60;//时间单位：秒
            long nowTime = System.currentTimeMillis() / 1000;
            final int countdownTime = (int) (deadlineTime - nowTime);
            // A deadline at or before now does not call countdown.
            if (deadlineTime > nowTime) {
                countdown(countdownTime);
            }
        } else {
            removeCountdown();
        }
    }

    @Override
    @BindClick({R.id.title_bar_left_view, R.id.chat_iv, R.id.complaint_tv, R.id.confirm_tv, R.id.deliver_btn})
    public void onClickView(View view) {

        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.chat_iv:
                // Does nothing until an order is bound. A buyer is routed to toTustomerId and a
                // seller to customerId.
                OrderEntity orderEntity = mDataBinding.getOrder();
                if (orderEntity != null) {
                    boolean isBuyer = mDataBinding.getIsBuyer();
                    if (isBuyer) {
                        //卖家id
                        reqMemberInfo(orderEntity.toTustomerId);
                    } else {
                        //买家id
                        reqMemberInfo(orderEntity.customerId);
                    }
                }
                break;
            case R.id.complaint_tv:
                //投诉或取消订单
                openComplaint();
                break;
            case R.id.confirm_tv:
                //根据不同的状态，确认收货或去付款
                dealConfirm();
                break;
            case R.id.deliver_btn:
                // The delivery number is sent as typed, even when empty, together with status 3.
                sellerComplete(mDataBinding.logisticLayout.deliverNoEt.getText().toString());
                break;
        }
    }

    /**
     * Loads the member by id, stores it through MemberDataHelper, then opens chat with its
     * account. A failure only shows the server message.
     */
    private void reqMemberInfo(String uid) {
        RetrofitClient.getApiService().selectMemberById(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Member>() {
                    @Override
                    public void onSuccess(Member member) {
                        super.onSuccess(member);
                        MemberDataHelper.getInstance().insertMember(member);
                        openChat(member.getAccount());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void openChat(String account) {
        ChatActivity.toChatAtivity(OrderDetailsActivity.this, account);
    }

    /**
     * Only a buyer can act here: status 3 opens the complaint screen with the bound order, and
     * status 0 asks to cancel. Sellers and other statuses get no response.
     */
    private void openComplaint() {
        OrderEntity orderEntity = mDataBinding.getOrder();
        int orderStatus = orderEntity.orderStatus;

        if (mDataBinding.getIsBuyer()) {
            if (orderStatus == ORDER_STATUS_SELLER_CONFIRMD){
                Intent intent = new Intent(this, ComplaintDetailsActivity.class);
                intent.putExtra(KEY_ORDER_DETAIL, mDataBinding.getOrder());
                startActivity(intent);
            }else if (orderStatus == ORDER_STATUS_UNPAY){
                cancelOrder();
            }
        }
    }

    /**
     * Status 2 is sent only after the dialog is confirmed.
     */
    private void cancelOrder() {
        new ConfirmCancelDialog(this)
                .msgI18nCode("2494")
                .confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmCancelDialog dialog) {
                        reqOrderStatusUpdate(ORDER_STATUS_CANCLED);
                    }
                })
                .show();
    }

    /**
     * Same status split as openComplaint: status 3 confirms receipt and status 0 opens payment.
     */
    private void dealConfirm() {
        OrderEntity orderEntity = mDataBinding.getOrder();
        int orderStatus = orderEntity.orderStatus;

        //买家
        if (mDataBinding.getIsBuyer()) {

            if (orderStatus == ORDER_STATUS_SELLER_CONFIRMD) {
                //未收获
                buyerConfirm();
            }else if (orderStatus == ORDER_STATUS_UNPAY){
                //未付款
                openPayActivity();
            }
        }
    }

    /**
     * hasVerified is true only when both the identity type and the identity number on the merchant
     * address are non-empty. A later PURCHASE_PAY_SUCCESS event, accepted below, reloads this
     * page.
     */
    private void openPayActivity() {
        OrderEntity orderEntity = mDataBinding.getOrder();
        MerchantAddress merchantAddressEntity = orderEntity.getMerchantAddressEntity();

        boolean hasVerified = !TextUtils.isEmpty(merchantAddressEntity.getIdentityType()) && !TextUtils.isEmpty(merchantAddressEntity.getIdentityNo());

        Intent intent = new Intent(this, PurchasePayActivity.class);
        intent.putExtra("order", orderEntity);
        intent.putExtra("hasVerified", hasVerified);
        startActivity(intent);
    }

    /**
     * Status 4 is sent only after the dialog is confirmed.
     */
    private void buyerConfirm() {
        new ConfirmCancelDialog(this)
                .msgI18nCode("2490")
                .confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmCancelDialog dialog) {
                        reqOrderStatusUpdate(ORDER_STATUS_BUYER_CONFIRMD);
                    }
                })
                .show();
    }


    /**
     * Triggered by the deliver button: sends status 3 with the delivery number.
     */
    private void sellerComplete(String deliverNo) {
        reqOrderStatusUpdate(ORDER_STATUS_SELLER_CONFIRMD, deliverNo);
    }

    private void reqOrderStatusUpdate(int orderStatus) {
        reqOrderStatusUpdate(orderStatus, null);
    }

    /**
     * Both overloads end here, and the update is keyed by the bound order's orderNo, not by the id
     * used for loading. On success the server message is shown and the order reloaded; on failure
     * only the message is shown and the page stays as it was.
     */
    private void reqOrderStatusUpdate(int orderStatus, String deliverNo) {
        RetrofitClient.getApiService()
                .orderStatusUpdate(mDataBinding.getOrder().getOrderNo(), orderStatus, deliverNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        OnlyToast.show(msg);

                        reqQueryOrderInfo();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    /**
     * Stops the ticker so that it no longer writes to the binding after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeCountdown();
    }

    /**
     * Complaint or payment success reported through RxBus triggers a reload of the order.
     */
    @Override
    @RxEventAccept({RxEventType.ORDER_COMPLAINT_SUCCESS, RxEventType.PURCHASE_PAY_SUCCESS})
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case ORDER_COMPLAINT_SUCCESS:
            case PURCHASE_PAY_SUCCESS:
                reqQueryOrderInfo();
                break;
        }
    }

    /**
     * Wraps only the message's businessId in a new OrderEntity. That is enough because this page
     * reads only the id from the intent and loads the rest from the server.
     */
    public static void openOrderDetailActivity(Context context, UnreadMessage unreadMessage, boolean isBuyer) {
        OrderEntity orderEntity = new OrderEntity();
        orderEntity.setId(unreadMessage.getBusinessId());
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(KEY_ORDER_DETAIL, orderEntity);
        intent.putExtra("isBuyer", isBuyer);
        context.startActivity(intent);
    }
}
