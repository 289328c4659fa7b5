package com.caldazo.pay.android.controller.mine;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.message.UnreadMessage;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.dialog.ShowMsgWindow;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.recyclerview.ItemSlideHelper;
import com.caldazo.pay.android.common.view.recyclerview.SimpleItemSlideCallback;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.chat.ChatDataUtil;
import com.caldazo.pay.android.controller.core.globalorders.GlobalOrderDetailActivity;
import com.caldazo.pay.android.controller.currency.TransferInfoActivity;
import com.caldazo.pay.android.controller.expendituremanage.MyExpenditureDetailActivity;
import com.caldazo.pay.android.controller.region.model.ComplaintEntity;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.controller.region.order.ComplaintDetailsActivity;
import com.caldazo.pay.android.controller.region.order.OrderDetailsActivity;
import com.caldazo.pay.android.databinding.ActivityMessageCenterBinding;
import com.caldazo.pay.android.databinding.RecyclerItemMessageBinding;
import com.caldazo.pay.android.entity.currency.PayInfo;
import com.caldazo.pay.android.entity.home.OutAccount;
import com.caldazo.pay.android.entity.message.MessageInfo;
import com.caldazo.pay.android.entity.mine.OrderDetail;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Message center with three collapsible sections (system, around and friend), all filled from one
 * unread message list. It also listens for completed payments so it can confirm the matching
 * messages.
 */
public class MessageCenterActivity extends BaseDataBindingActivity<ActivityMessageCenterBinding> implements RxEventAcceptor {

    private DataBindingRecyclerAdapter<UnreadMessage> mSystemAdapter;
    private DataBindingRecyclerAdapter<UnreadMessage> mFriendAdapter;
    private DataBindingRecyclerAdapter<UnreadMessage> mAroundAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mSystemAdapter = new SimpleDataBindingRecyclerAdapter();
        initRecyclerView(mDataBinding.systemRecyclerView, mSystemAdapter);

        mAroundAdapter = new SimpleDataBindingRecyclerAdapter();
        initRecyclerView(mDataBinding.aroundRecyclerView, mAroundAdapter);

        mFriendAdapter = new SimpleDataBindingRecyclerAdapter();
        initRecyclerView(mDataBinding.friendRecyclerView, mFriendAdapter);
    }

    /**
     * Sets up one section list. The refresh listener belongs to the single shared refresh layout,
     * so each call sets the same listener, and a pull reloads all three sections.
     */
    private void initRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Lets the list measure its height from its rows.
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addOnItemTouchListener(new ItemSlideHelper(this, new SimpleItemSlideCallback(recyclerView)));

        // Adds 10 dp of transparent spacing between rows, with drawTop enabled.
        recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawTop(true));
        recyclerView.setAdapter(adapter);
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                super.onLoadMore(refreshlayout);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                super.onRefresh(refreshlayout);
                refreshList();
            }
        });
    }

    /**
     * First load of all three sections.
     */
    @Override
    protected void initData() {
        super.initData();
        reqGetUnreadMessage();

    }

    private void refreshList() {
        reqGetUnreadMessage();

    }

    /**
     * A completed payment carries the paid business id as a String. Only system messages of type 1
     * or 10 are checked. Only the first match is confirmed, and that confirmation reloads all
     * lists.
     */
    @RxEventAccept(RxEventType.DOPAY_SUCCESS)
    @Override
    public void onAcceptRxEvent(RxEvent rxEvent) {
        switch (rxEvent.getType()) {
            case DOPAY_SUCCESS:
                String businessId = (String) rxEvent.getData();
                for (UnreadMessage data : mSystemAdapter.getData()) {
                    if (data.getType() == 1 || data.getType() == 10) {
                        if (businessId.equals(data.getBusinessId())) {
                            reqConfirmMessage(data.getGetCustomerId(), data.getId());
                            break;
                        }
                    }
                }
                break;
        }
    }


    /**
     * Server code 1 accepts the friend request and 2 rejects it. Either way, a successful answer
     * then confirms the message so it is handled on the server.
     */
    private void reqAddFriendConfirm(UnreadMessage data, boolean isAgree) {
        String sueId = data.getGetCustomerId();
        String friendId = data.getSendCustomerId();
        String confirmId = data.getId();
        RetrofitClient.getApiService().addFriendConfirm(friendId, isAgree ? 1 : 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onFail(int resultCode, String tip) {
                        super.onFail(resultCode, tip);
                        OnlyToast.show(tip);
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        if (isAgree) {
                            // 添加朋友成功通知
                            RxBus.get().post(new RxEvent(RxEventType.REFRESH_FREIND_LIST));
                            OnlyToast.show(I18nPreference.getText("1891"));

                            // Pulls the updated friend data from the server after accepting.
                            ChatDataUtil.updateFriendFromServer();

                        } else {
                            OnlyToast.show(I18nPreference.getText("1892"));
                        }

                        // Runs after both accept and reject, so the request message is confirmed
                        // and the lists reload.
                        reqConfirmMessage(sueId, confirmId);
                    }
                });
    }

    /**
     * Marks one message as confirmed on the server; on success all three lists are fetched again.
     * Used for row deletion, answered friend requests and paid transfers.
     */
    private void reqConfirmMessage(String sueId, String confirmId) {
        RetrofitClient.getApiService().confirmMessage(confirmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {

                    @Override
                    public void onSuccess(String tip, Object data) {
                        super.onSuccess(tip, data);
                        reqGetUnreadMessage();
                    }
                });
    }

    /**
     * Deletes every message on the server, shows the server's reply and reloads.
     */
    private void reqDeleteAllMessage() {
        RetrofitClient.getApiService().deleteAllMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {

                    @Override
                    public void onSuccess(String tip, Object data) {
                        super.onSuccess(tip, data);
                        OnlyToast.show(tip);
                        refreshList();
                    }
                });
    }

    private void reqGetOrderDetails(UnreadMessage msgData) {
        RetrofitClient.getApiService().getOrderDetails(msgData.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderDetail>() {
                    @Override
                    public void onFail(int resultCode, String tip) {
                        super.onFail(resultCode, tip);
                        OnlyToast.show(tip);
                    }


                    @Override
                    public void onSuccess(OrderDetail orderDetail) {
                        super.onSuccess(orderDetail);
                        MessageInfo messageInfo = convertMsg(msgData, orderDetail);
                        openMessageInfoActivity(messageInfo, msgData);
                    }
                });
    }

    /**
     * Handles types 11 and 12; the fetched order detail is passed on unchanged.
     */
    private void reqGetOrderDetailsfrom(UnreadMessage msgData) {
        RetrofitClient.getApiService().getOrderDetailsfrom(msgData.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderDetail>() {
                    @Override
                    public void onFail(int resultCode, String tip) {
                        super.onFail(resultCode, tip);
                        OnlyToast.show(tip);
                    }

                    @Override
                    public void onSuccess(OrderDetail orderDetail) {
                        super.onSuccess(orderDetail);
                        openOrderDetailActivity(orderDetail, msgData);
                    }
                });
    }

    /**
     * Builds transfer view data for type 10 messages. The payee fields come from the order detail,
     * while the id is the message's business id and the reason is the message text.
     */
    private MessageInfo convertMsg(UnreadMessage msgData, OrderDetail orderDetail) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setReceivablesCustomerImage(orderDetail.getAvatar());
        messageInfo.setReceivablesCustomerId(orderDetail.getToCustomerId());
        messageInfo.setReceivablesCustomerNickname(orderDetail.getNickname());
        messageInfo.setReceivablesCustomerAccount(orderDetail.getAccount());
        messageInfo.setTransferAmt(orderDetail.getReceivablesAmt());
        messageInfo.setCurrencyCode(orderDetail.getToCurrency());
        messageInfo.setId(msgData.getBusinessId());
        messageInfo.setReason(msgData.getMessage());
        return messageInfo;
    }


    private void openMessageInfoActivity(MessageInfo messageInfo, UnreadMessage msgData) {
        Intent intent = new Intent(this, TransferInfoActivity.class);
        intent.putExtra("messageInfo", messageInfo);
        intent.putExtra("type", msgData.getType());
        startActivity(intent);
    }

    /**
     * Opens the same target screen as the other two open methods. Each one puts a different extra
     * key ("orderDetail", "messageInfo" or "payInfo") alongside the message type.
     */
    private void openOrderDetailActivity(OrderDetail orderDetail, UnreadMessage msgData) {
        Intent intent = new Intent(this, TransferInfoActivity.class);
        intent.putExtra("orderDetail", orderDetail);
        intent.putExtra("type", msgData.getType());
        startActivity(intent);
    }

    private void openPayInfoActivity(PayInfo payInfo, UnreadMessage msgData) {
        Intent intent = new Intent(this, TransferInfoActivity.class);
        intent.putExtra("payInfo", payInfo);
        intent.putExtra("type", msgData.getType());
        startActivity(intent);
    }
    /**
     * Type 25 opens a detail screen that receives only the business id.
     */
    private void openMessageDetailActivity(String businessId){
        Intent intent = new Intent(this, MessageDetailActivity.class);
        intent.putExtra("businessId",businessId);
        startActivity(intent);
    }

    /**
     * Handles types 2 and 3. A failure shows no toast here; only a success opens the screen.
     */
    private void reqGetPayInfoById(UnreadMessage msgData) {
        RetrofitClient.getApiService().getPayInfoById(msgData.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<PayInfo>() {
                    @Override
                    public void onFail(int resultCode, String tip) {
                        super.onFail(resultCode, tip);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }

                    @Override
                    public void onSuccess(PayInfo payInfo) {
                        super.onSuccess(payInfo);
                        openPayInfoActivity(payInfo, msgData);
                    }
                });
    }

    /**
     * Handles types 13 and 14.
     */
    private void reqGetTransferPaymentById(UnreadMessage msgData) {
        RetrofitClient.getApiService().getTransferPaymentById(msgData.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MessageInfo>() {
                    @Override
                    public void onFail(int resultCode, String tip) {
                        super.onFail(resultCode, tip);
                        OnlyToast.show(tip);
                    }

                    @Override
                    public void onSuccess(MessageInfo messageInfo) {
                        super.onSuccess(messageInfo);
                        openMessageInfoActivity(messageInfo, msgData);
                    }
                });
    }

    /**
     * Handles type 1.
     */
    private void reqSelectReceivableById(UnreadMessage msgData) {
        RetrofitClient.getApiService().selectReceivableById(msgData.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MessageInfo>() {
                    @Override
                    public void onFail(int resultCode, String tip) {
                        super.onFail(resultCode, tip);
                        OnlyToast.show(tip);
                    }

                    @Override
                    public void onSuccess(MessageInfo messageInfo) {
                        super.onSuccess(messageInfo);
                        openMessageInfoActivity(messageInfo, msgData);
                    }
                });
    }

    /**
     * The result is held back one second before delivery. The refresh indicator stops in
     * onFinally, so it ends on failure as well as on success.
     */
    private void reqGetUnreadMessage() {
        RetrofitClient.getApiService().getMessageList()
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<UnreadMessage>>() {
                    @Override
                    public void onFinally() {
                        super.onFinally();

                        mDataBinding.refreshLayout.finishRefreshing();
                    }

                    @Override
                    public void onSuccess(List<UnreadMessage> messageList) {
                        super.onSuccess(messageList);
                        dealMessage(messageList);
                    }
                });
    }

    /**
     * Splits one server list into the three sections and replaces each adapter's data. A section
     * with no messages in the new list is emptied. Types 4, 6 and 7 are friend messages.
     */
    private void dealMessage(List<UnreadMessage> list) {
        List<UnreadMessage> systemList = new ArrayList<>();
        List<UnreadMessage> friendList = new ArrayList<>();
        List<UnreadMessage> aroundList = new ArrayList<>();
        for (UnreadMessage message : list) {
            switch (message.getType()) {
                case 4:// 添加好友请求
                case 6:
                case 7:
                    friendList.add(message);
                    break;
                default:
                    // Types 15 to 24 inclusive go to the around list. Types 14 and 25 fall through
                    // to the system list, as does every other type not caught above, such as 1, 10
                    // or 28 to 37.
                    if ((message.getType() > 14) && (message.getType() < 25)) {
                        aroundList.add(message);
                    } else {
                        systemList.add(message);
                    }
                    break;
            }
        }

        mSystemAdapter.refresh(systemList);
        mFriendAdapter.refresh(friendList);
        mAroundAdapter.refresh(aroundList);
    }

    /**
     * Row taps are routed by message type. Unlisted types do nothing, and neither do the friend
     * types 4, 6 and 7; friend requests are answered through the row buttons instead.
     */
    private void dealItemClick(UnreadMessage data) {
        switch (data.getType()) {
            case 1:
                reqSelectReceivableById(data);
                break;
            case 2:
            case 3:
                reqGetPayInfoById(data);
                break;

            case 13:
            case 14:
                reqGetTransferPaymentById(data);
                break;
            case 4:
                break;
            case 6:
                break;
            case 7:
                break;
            // For complaint messages, 19 and 21 open as buyer, while 18, 20 and 22 open as the
            // other side.
            case 21:
                reqOrderComplaintDetail(data.getBusinessId(), true);
                break;
            case 20:
                reqOrderComplaintDetail(data.getBusinessId(), false);
                break;
            case 19:
                reqOrderComplaintDetail(data.getBusinessId(), true);
                break;
            case 18:
                reqOrderComplaintDetail(data.getBusinessId(), false);
                break;
            case 22:
                reqOrderComplaintDetail(data.getBusinessId(), false);
                break;
            // Type 16 opens the order as buyer, and 15 and 17 do not. Types 23 and 24 ask the
            // server who placed the order.
            case 15:
                openOrderDetailActivity(data, false);
                break;
            case 16:
                openOrderDetailActivity(data, true);
                break;
            case 17:
                openOrderDetailActivity(data, false);
                break;
            case 23:
                reqQueryOrderInfo(data);
                break;
            case 24:
                reqQueryOrderInfo(data);
                break;
            case 37:
                reqGetOutAccountDetails(data.getBusinessId());
                break;
            case 25:
                openMessageDetailActivity(data.getBusinessId());
                break;
            case 10:
                reqGetOrderDetails(data);
                break;
            case 11:
            case 12:
                reqGetOrderDetailsfrom(data);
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
                // Types 28 to 36 open the global order detail by business id.
                GlobalOrderDetailActivity.openGlobalOrderDetail(this, data.getBusinessId());
                break;
        }
    }

    /**
     * isBuyer comes from the message type, not from the complaint data.
     */
    private void reqOrderComplaintDetail(String businessId, final boolean isBuyer) {
        RetrofitClient.getApiService().orderComplaintDetail(businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ComplaintEntity>() {
                    @Override
                    public void onFail(int resultCode, String tip) {
                        super.onFail(resultCode, tip);
                        OnlyToast.show(tip);
                    }

                    @Override
                    public void onSuccess(String tip, ComplaintEntity entity) {
                        super.onSuccess(tip, entity);
                        openComplaintDetailsActivity(entity, isBuyer);
                    }
                });
    }

    private void openComplaintDetailsActivity(ComplaintEntity entity, boolean isBuyer) {
        Intent intent = new Intent(this, ComplaintDetailsActivity.class);
        intent.putExtra("order_complaint_detail", entity);
        intent.putExtra("isBuyer", isBuyer);
        startActivity(intent);
    }

    /**
     * The logged-in id is read once, before the request. The viewer counts as buyer only when it
     * equals the order's customer id.
     */
    private void reqQueryOrderInfo(final UnreadMessage data) {
        final String id = LoginPreference.getCustomerId();
        RetrofitClient.getApiService().queryOrderInfo(data.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderEntity>() {
                    @Override
                    public void onSuccess(String tip, OrderEntity entity) {
                        super.onSuccess(tip, entity);
                        if (id.equals(entity.getCustomerId())) {
                            openOrderDetailActivity(data, true);
                        } else {
                            openOrderDetailActivity(data, false);
                        }
                    }
                });
    }

    /**
     * Only the order id is filled in, so the details screen receives just that id and the buyer
     * flag.
     */
    private void openOrderDetailActivity(UnreadMessage data, boolean isBuyer) {
        OrderEntity entity = new OrderEntity();
        entity.setId(data.getBusinessId());
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        intent.putExtra("order_detail", entity);
        intent.putExtra("isBuyer", isBuyer);
        startActivity(intent);
    }

    @BindClick({R.id.layout_system, R.id.layout_around, R.id.layout_friend,
            R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.layout_system:
                showImageView(mDataBinding.systemIvTag, 1);
                break;
            case R.id.layout_around:
                showImageView(mDataBinding.aroundIvTag, 2);
                break;
            case R.id.layout_friend:
                showImageView(mDataBinding.friendIvTag, 3);
                break;
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.title_bar_right_view:
                // Asks for confirmation first; only the window's click runs the delete.
                new ShowMsgWindow(MessageCenterActivity.this,I18nPreference.getText("2609"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reqDeleteAllMessage();
                    }
                })
                        .showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * True means the next header tap hides its list.
     */
    private boolean flag = true;

    /**
     * One flag is shared by all three section headers, so taps alternate between hide and show
     * whichever header is tapped. For example, tapping system then friend hides the system list,
     * then sets the friend list visible with an up arrow. flag2 is 1 for system, 2 for around and
     * 3 for friend; any other value only changes the arrow.
     */
    private void showImageView(ImageView view, int flag2) {
        if (flag) {
            flag = false;
            view.setImageResource(R.mipmap.icon_arrow_down);
            if (flag2 == 1) {
                mDataBinding.systemRecyclerView.setVisibility(View.GONE);
            } else if (flag2 == 2) {
                mDataBinding.aroundRecyclerView.setVisibility(View.GONE);
            } else if (flag2 == 3) {
                mDataBinding.friendRecyclerView.setVisibility(View.GONE);
            }
        } else {
            flag = true;
            view.setImageResource(R.mipmap.icon_arrow_up);
            if (flag2 == 1) {
                mDataBinding.systemRecyclerView.setVisibility(View.VISIBLE);
            } else if (flag2 == 2) {
                mDataBinding.aroundRecyclerView.setVisibility(View.VISIBLE);
            } else if (flag2 == 3) {
                mDataBinding.friendRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One adapter class serves all three sections. Every row uses the same layout and sends its
     * taps and button clicks back to this activity.
     */
    private class SimpleDataBindingRecyclerAdapter extends DataBindingRecyclerAdapter<UnreadMessage> {

        @Override
        public int getItemLayoutId(int viewType, UnreadMessage data) {
            return R.layout.recycler_item_message;
        }

        @Override
        public void convertView(DataBindingViewHolder holder, final int viewType, int position,
                                   final UnreadMessage item) {

            holder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dealItemClick(item);
                }
            });
            holder.setOnViewClickListener(R.id.btn_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dealConfirm(item);
                }
            });
            holder.setOnViewClickListener(R.id.btn_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dealCancel(item);
                }
            });
            // Delete does not call a delete endpoint. It confirms the message and reloads the
            // lists.
            holder.setOnViewClickListener(R.id.btn_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reqConfirmMessage(item.getGetCustomerId(), item.getId());
                }
            });
            RecyclerItemMessageBinding itemBinding = (RecyclerItemMessageBinding) holder.getDataBinding();
            itemBinding.setMessage(item);
        }
    }

    /**
     * Only friend requests (type 4) act on confirm; types 6 and 7 do nothing.
     */
    private void dealConfirm(UnreadMessage data) {
        switch (data.getType()) {
            case 4:// 添加好友请求
                reqAddFriendConfirm(data, true);
                break;
            case 6:
                break;
            case 7:
                break;
        }
    }

    /**
     * Rejects a type 4 friend request; types 6 and 7 do nothing.
     */
    private void dealCancel(UnreadMessage data) {
        switch (data.getType()) {
            case 4:// 添加好友请求
                reqAddFriendConfirm(data, false);
                break;
            case 6:
                break;
            case 7:
                break;
        }
    }

    /**
     * Handles type 37. The progress indicator shows before the request and is dismissed in
     * onFinally, whether the request succeeds or fails. A failure shows no toast.
     */
    private void reqGetOutAccountDetails(String businessId) {
        showProgress();
        RetrofitClient.getApiService().getOutAccountDetails(businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OutAccount>() {
                    @Override
                    public void onFail(int resultCode, String tip) {
                        super.onFail(resultCode, tip);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(OutAccount account) {
                        super.onSuccess(account);
                        presentExpendDetail(account);
                    }
                });
    }

    private void presentExpendDetail(OutAccount account) {
        Intent intent = new Intent(this, MyExpenditureDetailActivity.class);
        intent.putExtra("outAccount", account);
        startActivity(intent);
    }
}
