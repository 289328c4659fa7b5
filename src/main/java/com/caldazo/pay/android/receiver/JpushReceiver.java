/*
 * Turns push events into app actions. A received notification only posts a message-center refresh
 * event on RxBus, and a custom message is passed to JpushMessageUtils. An opened notification is
 * parsed from JSON into an UnreadMessage, and its type code decides the next step. Some codes
 * start a screen at once. Others first fetch the business record by the message's business id, on
 * an io thread with the result delivered on the main thread, and the success callback opens the
 * screen. Most screen openers check the login state first and open LoginActivity instead when no
 * one is signed in.
 */
package com.caldazo.pay.android.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sollazo.beibei.ui.store.order.OrderDetailActivity;
import com.sollazo.push.AbsPushReceiver;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.message.UnreadMessage;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.chat.ChatDataUtil;
import com.caldazo.pay.android.controller.chat.FriendRequestActivity;
import com.caldazo.pay.android.controller.chat.GroupListActivity;
import com.caldazo.pay.android.controller.core.globalorders.GlobalOrderDetailActivity;
import com.caldazo.pay.android.controller.currency.TransferInfoActivity;
import com.caldazo.pay.android.controller.expendituremanage.MyExpenditureDetailActivity;
import com.caldazo.pay.android.controller.mine.AccountDetailActivity;
import com.caldazo.pay.android.controller.mine.MessageDetailActivity;
import com.caldazo.pay.android.controller.region.model.ComplaintEntity;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.controller.region.order.ComplaintDetailsActivity;
import com.caldazo.pay.android.controller.region.order.OrderDetailsActivity;
import com.caldazo.pay.android.entity.currency.PayInfo;
import com.caldazo.pay.android.entity.home.OutAccount;
import com.caldazo.pay.android.entity.message.MessageInfo;
import com.caldazo.pay.android.entity.mine.OrderDetail;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.receiver.jpush.JpushMessageUtils;
import com.google.gson.Gson;
import com.talrirel.ui.im.friends.NewFriendsActivity;
import com.talrirel.ui.login.LoginActivity;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JpushReceiver extends AbsPushReceiver {

    /**
     * A single Gson instance is reused for every opened notification. It holds no per-message
     * state, so repeated onOpened calls do not affect each other.
     */
    private Gson mGson = new Gson();

    @Override
    public void onNotificationReceived(@NotNull Context context, @NotNull String content) {
        // Only posts a REFRESH_MSG_CENTER event so that subscribers can reload their unread data.
        // Nothing in the content string is read here, and no screen is opened.
        RxBus.get().post(new RxEvent(RxEventType.REFRESH_MSG_CENTER));
    }

    @Override
    public void onMessageReceived(@NotNull Context context, @NotNull String content) {
        // The raw custom-message payload is passed on unchanged. Any parsing and handling happen
        // in JpushMessageUtils, not in this receiver.
        JpushMessageUtils.deal(content);
    }

    @Override
    public void onOpened(@NotNull Context context, @NotNull String content) {
        // The notification's extra content is expected to be the JSON form of UnreadMessage. Its
        // type and business id drive all of the routing below.
        UnreadMessage msg = mGson.fromJson(content, UnreadMessage.class);
        // If parsing produced no object, nothing is opened and no request is sent.
        if (msg == null) {
            return;
        }
        // dispatch on the push message type
        switch (msg.getType()) {
            // Type 1 fetches the receivable record by business id, then shows it in
            // TransferInfoActivity.
            case 1:
                reqSelectReceivableById(context, msg);
                break;
            // Types 2 and 3 fetch pay info and show it through openPayInfoActivity. That path does
            // not check the login state.
            case 2:
            case 3:
                reqGetPayInfoById(context, msg);
                break;
            // Types 13 and 14 fetch the transfer payment as a MessageInfo. They then reach the
            // same TransferInfoActivity opener as type 1.
            case 13:
            case 14:
                reqGetTransferPaymentById(context, msg);
                break;
            // Type 4 opens the friend-request screen for the sender's customer id without a
            // network call.
            case 4:
                openFriendRequest(context, msg);
                break;
            // Types 7 and 8 go to openMessageCenterActivity, which starts NewFriendsActivity when
            // logged in.
            case 7:
            case 8:
                openMessageCenterActivity(context);
                break;
            case 6:
                // Type 6 opens no screen. It only re-syncs friends from the server, and only when
                // UserCenter holds a non-empty user id, so a signed-out state triggers no sync.
                if (!TextUtils.isEmpty(UserCenter.getUserId())) {
                    ChatDataUtil.updateFriendFromServer();
                }
                break;
            case 38:
                // Type 38 opens the group list directly, with no login check.
                Intent intent = new Intent(context, GroupListActivity.class);
                // The receiver's Context is not an Activity, so Android requires
                // FLAG_ACTIVITY_NEW_TASK on every startActivity call in this class.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 10:
                // Type 10 fetches an OrderDetail with getOrderDetails and converts it into a
                // MessageInfo. It therefore ends in the same extra layout as the transfer types.
                reqGetOrderDetails(context, msg);
                break;
            case 11:
            case 12:
                // Types 11 and 12 use getOrderDetailsfrom instead. They pass the OrderDetail
                // itself as the "orderDetail" extra to TransferInfoActivity.
                reqGetOrderDetailsfrom(context, msg);
                break;


            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
                // Types 28 through 36, nine codes, all open the same global order screen, keyed by
                // the business id.
                openGlobalOrderDetail(context, msg.getBusinessId());
                break;
            case 37:           //支出管理详情
                // Type 37 must first load the OutAccount by business id, because the detail screen
                // receives the whole object rather than an id.
                reqGetOutAccountDetails(context, msg.getBusinessId());
                break;

            case 45:
            case 46:
                // The two codes share one call but choose different account types. For example,
                // type 45 gives accountType 25 and type 46 gives 24. The starting value 0 cannot
                // survive, because only 45 and 46 reach this branch.
                int accountType = 0;
                if (45 == msg.getType()) {
                    accountType = 25;
                } else if (46 == msg.getType()) {
                    accountType = 24;
                }
                AccountDetailActivity.openAccountDetailActivity(context, true, msg.getBusinessId(), accountType, true);
                break;
            // Type 25 opens the message detail page with the business id, without a network call.
            case 25:
                openMessageDetailActivity(context, msg);
                break;
            case 16:
                // Type 16 opens the store order detail screen with "orderId" set to the business
                // id, and does not check login.
                context.startActivity(new Intent(context, com.sollazo.beibei.ui.store.order.OrderDetailActivity.class).putExtra("orderId", msg.getBusinessId()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;


            // Any type not listed above, including 5, 9 and 15, is ignored silently.
            default:
                break;
        }
    }

    /**
     * 跳到支出详情
     */
    private void presentExpendDetail(Context context, OutAccount outAccount) {
        // This method is reached only from the type 37 success callback, so outAccount is the
        // object the server returned. It is placed whole in the "outAccount" extra.
        if (LoginPreference.hasLogin()) {
            Intent intent = new Intent(context, MyExpenditureDetailActivity.class);
            intent.putExtra("outAccount", outAccount);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 支出管理实体
     */
    private void reqGetOutAccountDetails(Context context, String globalorderId) {
        // Despite its name, the parameter holds the message's business id. It comes straight from
        // case 37.
        RetrofitClient.getApiService().getOutAccountDetails(globalorderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OutAccount>() {
                    @Override
                    public void onSuccess(OutAccount response) {
                        super.onSuccess(response);
                        // The expenditure screen opens only after the request succeeds. On failure
                        // nothing is opened, and no toast is shown from this class.
                        presentExpendDetail(context, response);
                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        super.onFail(statusCode, message);

                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();

                    }

                });
    }

    /**
     * 跳到全球订单详情
     */
    private void openGlobalOrderDetail(Context context, String messageId) {
        // The messageId argument is the message's business id. It is forwarded under the
        // "globalOrderId" key.
        if (LoginPreference.hasLogin()) {
            Intent intent = new Intent(context, GlobalOrderDetailActivity.class);
            intent.putExtra("globalOrderId", messageId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void reqGetOrderDetailsfrom(Context context, UnreadMessage msg) {
        // The request runs on an io thread, and its callbacks run on the main thread. The main
        // thread is needed because the callbacks start activities and show toasts.
        RetrofitClient.getApiService().getOrderDetailsfrom(msg.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderDetail>() {
                    @Override
                    public void onSuccess(OrderDetail response) {
                        super.onSuccess(response);
                        // This calls the overload that takes an OrderDetail, not the one with a
                        // boolean isBuyer. That overload opens TransferInfoActivity rather than
                        // OrderDetailsActivity.
                        openOrderDetailActivity(context, response, msg);
                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        super.onFail(statusCode, message);
                        // On failure the server message is shown as a toast, and no screen opens.
                        OnlyToast.show(message);
                    }
                });
    }

    private void reqGetTransferPaymentById(Context context, UnreadMessage msg) {
        // The transfer-payment lookup returns a MessageInfo directly, so no conversion step is
        // needed before opening the screen.
        RetrofitClient.getApiService().getTransferPaymentById(msg.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MessageInfo>() {
                    @Override
                    public void onSuccess(MessageInfo messageInfo) {
                        super.onSuccess(messageInfo);
                        openTransferInfoActivity(context, messageInfo, msg);
                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        super.onFail(statusCode, message);
                        OnlyToast.show(message);
                    }
                });
    }

    /**
     * 确认消息已查看
     *
     * @param messageId 消息ID
     */
    private void reqConfirmMessage(String key, String messageId) {
        // Sends the message id to the confirm endpoint and only passes the result to the base
        // subscriber. The key parameter is not read.
        RetrofitClient.getApiService().confirmMessage(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object baseResp) {
                        super.onSuccess(message, baseResp);
                    }
                });
    }

    /**
     * 请求订单投诉详情
     *
     * @param complaintId 投诉ID
     */
    private void reqOrderComplaintDetail(Context context, String complaintId, boolean isBuyer) {
        // When the complaint loads, the entity and the isBuyer flag are forwarded to the complaint
        // screen. Failures are shown as a toast.
        RetrofitClient.getApiService().orderComplaintDetail(complaintId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ComplaintEntity>() {
                    @Override
                    public void onSuccess(String message, ComplaintEntity entity) {
                        super.onSuccess(message, entity);
                        openComplaintDetailsActivity(context, entity, isBuyer);
                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        super.onFail(statusCode, message);
                        OnlyToast.show(message);
                    }
                });
    }

    private void reqGetOrderDetails(Context context, UnreadMessage msg) {
        RetrofitClient.getApiService().getOrderDetails(msg.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderDetail>() {
                    @Override
                    public void onSuccess(OrderDetail response) {
                        super.onSuccess(response);
                        // Builds a MessageInfo from the order detail so that the order can be
                        // shown with the same extras as the receivable and transfer types.
                        MessageInfo messageInfo = convertMsg(msg, response);
                        openTransferInfoActivity(context, messageInfo, msg);
                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        super.onFail(statusCode, message);
                        OnlyToast.show(message);
                    }
                });
    }

    /**
     * 请求订单详情
     */
    private void reqQueryOrderInfo(Context context, UnreadMessage msg) {
        // The current customer id is read before the request is sent. When the response arrives,
        // it decides the order's role.
        final String uid = LoginPreference.getCustomerId();
        RetrofitClient.getApiService().queryOrderInfo(msg.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderEntity>() {
                    @Override
                    public void onSuccess(String message, OrderEntity response) {
                        super.onSuccess(message, response);
                        // If the order's customerId matches the stored customer id, isBuyer is
                        // true. Any other id gives false.
                        if (uid.equals(response.getCustomerId())) { //如果是自己创建的订单，则为买家
                            openOrderDetailActivity(context, msg, true);
                        } else {//否则为卖家
                            openOrderDetailActivity(context, msg, false);
                        }
                    }
                });
    }

    /**
     * 请求收款信息
     */
    private void reqSelectReceivableById(Context context, UnreadMessage msg) {
        // Looks up the receivable by business id. On success it shows the record with the same
        // extras as the transfer-payment path, and on failure it shows a toast.
        RetrofitClient.getApiService().selectReceivableById(msg.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MessageInfo>() {
                    @Override
                    public void onSuccess(MessageInfo messageInfo) {
                        super.onSuccess(messageInfo);
                        openTransferInfoActivity(context, messageInfo, msg);
                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        super.onFail(statusCode, message);
                        OnlyToast.show(message);
                    }
                });
    }

    /**
     * 打开交易订单详情页面
     *
     * @param msg     消息
     * @param isBuyer 买家标识
     */
    private void openOrderDetailActivity(Context context, UnreadMessage msg, boolean isBuyer) {
        if (LoginPreference.hasLogin()) {
            // Only the id is set on the OrderEntity, and the entity is passed under
            // "order_detail". Any other order fields must be loaded by the receiving screen.
            OrderEntity entity = new OrderEntity();
            entity.setId(msg.getBusinessId());
            Intent intent = new Intent(context, OrderDetailsActivity.class);
            intent.putExtra("order_detail", entity);
            intent.putExtra("isBuyer", isBuyer);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 打开订单投诉详情页
     *
     * @param isBuyer 买家标识
     */
    private void openComplaintDetailsActivity(Context context, ComplaintEntity entity, boolean isBuyer) {
        // The complaint entity is passed whole under "order_complaint_detail", together with the
        // isBuyer flag.
        if (LoginPreference.hasLogin()) {
            Intent intent = new Intent(context, ComplaintDetailsActivity.class);
            intent.putExtra("order_complaint_detail", entity);
            intent.putExtra("isBuyer", isBuyer);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void openMessageDetailActivity(Context context, UnreadMessage msg) {
        // The same login guard as the other openers is used. Without a login, only the login
        // screen opens, and the business id is not carried over.
        if (LoginPreference.hasLogin()) {

            Intent intent = new Intent(context, MessageDetailActivity.class);
            intent.putExtra("businessId", msg.getBusinessId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 打开转账信息页面
     *
     * @param messageInfo 消息信息
     * @param msg         消息
     */
    private void openTransferInfoActivity(Context context, MessageInfo messageInfo, UnreadMessage msg) {
        // When not logged in, the fetched messageInfo is discarded and only the login screen
        // opens.
        if (LoginPreference.hasLogin()) {
            Intent intent = new Intent(context, TransferInfoActivity.class);
            intent.putExtra("messageInfo", messageInfo);
            // Besides the payload, TransferInfoActivity receives the push type and the message id.
            // One activity serves the receivable, transfer, order and pay flows, so these extras
            // tell it which case it is handling.
            intent.putExtra("type", msg.getType());
            intent.putExtra("msgId", msg.getId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private MessageInfo convertMsg(UnreadMessage msg, OrderDetail orderDetail) {
        // Copies the avatar, the receiver's customer id, nickname, account, amount and target
        // currency from the order detail. The message's own business id becomes the id, and its
        // text becomes the reason.
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setReceivablesCustomerImage(orderDetail.getAvatar());
        messageInfo.setReceivablesCustomerId(orderDetail.getToCustomerId());
        messageInfo.setReceivablesCustomerNickname(orderDetail.getNickname());
        messageInfo.setReceivablesCustomerAccount(orderDetail.getAccount());
        messageInfo.setTransferAmt(orderDetail.getReceivablesAmt());
        messageInfo.setCurrencyCode(orderDetail.getToCurrency());
        messageInfo.setId(msg.getBusinessId());
        messageInfo.setReason(msg.getMessage());
        return messageInfo;
    }

    /**
     * 汇款 打开转账信息页面
     *
     * @param orderDetail 订单详情
     */
    private void openOrderDetailActivity(Context context, OrderDetail orderDetail, UnreadMessage msg) {
        // Starts TransferInfoActivity with the "orderDetail" key, not the OrderDetailsActivity
        // screen. The extra key tells the activity which payload it received.
        if (LoginPreference.hasLogin()) {
            Intent intent = new Intent(context, TransferInfoActivity.class);
            intent.putExtra("orderDetail", orderDetail);
            intent.putExtra("type", msg.getType());
            intent.putExtra("msgId", msg.getId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * 打开消息中心
     */
    private void openMessageCenterActivity(Context context) {
        if (LoginPreference.hasLogin()) {
            // The message-center opener actually starts NewFriendsActivity.
            Intent intent = new Intent(context, NewFriendsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void reqGetPayInfoById(Context context, UnreadMessage msg) {
        // Loads the pay info for types 2 and 3. On success it opens the transfer screen. On
        // failure it only passes the error to the base subscriber, with no toast.
        RetrofitClient.getApiService().getPayInfoById(msg.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<PayInfo>() {
                    @Override
                    public void onSuccess(PayInfo payInfo) {
                        super.onSuccess(payInfo);
                        openPayInfoActivity(context, payInfo, msg);
                    }


                    @Override
                    public void onFail(int statusCode, String message) {
                        super.onFail(statusCode, message);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();

                    }

                });
    }

    private void openPayInfoActivity(Context context, PayInfo payInfo, UnreadMessage msg) {
        // Unlike most openers in this class, this one starts the activity without checking the
        // login state. It places the payload under "payInfo" together with the type and the
        // message id.
        Intent intent = new Intent(context, TransferInfoActivity.class);
        intent.putExtra("payInfo", payInfo);
        intent.putExtra("type", msg.getType());
        intent.putExtra("msgId", msg.getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 好友没有开始请求或拒绝 从消息中点跳到好友添加 对方的id
     */
    private void openFriendRequest(Context context, UnreadMessage msg) {
        if (LoginPreference.hasLogin()) {
            Intent intent = new Intent(context, FriendRequestActivity.class);
            // "userId" is taken from the sender's customer id, not the recipient's. The push
            // message id is also passed under "messageId".
            intent.putExtra("userId", msg.getSendCustomerId());
            intent.putExtra("messageId", msg.getId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
