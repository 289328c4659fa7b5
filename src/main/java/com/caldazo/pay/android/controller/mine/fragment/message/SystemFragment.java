/*
 * Shows the user's system messages in a list, hiding some message types, with an empty-state hint
 * when nothing remains. Tapping a row marks it read and opens a detail screen chosen by the
 * message type; for several types this first fetches the details from the API. A long press asks
 * for confirmation and then deletes the message. Pull-to-refresh, the REFRESH_MSG_CENTER and
 * DOPAY_SUCCESS bus events, and every successful mark-read or delete all call refreshList, which
 * reloads and re-filters the whole list. The adapter and the item decoration live in fields so
 * request callbacks and onDestroyView can reach them.
 */
package com.caldazo.pay.android.controller.mine.fragment.message;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sollazo.beibei.common.pref.I18nPref;
import com.sollazo.beibei.ui.dialog.EasyDialog;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.message.UnreadMessage;
import com.caldazo.pay.android.common.component.BaseDataBindingSupportFragment;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.core.globalorders.GlobalOrderDetailActivity;
import com.caldazo.pay.android.controller.currency.TransferInfoActivity;
import com.caldazo.pay.android.controller.expendituremanage.MyExpenditureDetailActivity;
import com.caldazo.pay.android.controller.mine.AccountDetailActivity;
import com.caldazo.pay.android.controller.mine.MessageDetailActivity;
import com.caldazo.pay.android.databinding.FragmentMsgSystemBinding;
import com.caldazo.pay.android.databinding.RecyclerItemMessageBinding;
import com.caldazo.pay.android.entity.currency.PayInfo;
import com.caldazo.pay.android.entity.home.OutAccount;
import com.caldazo.pay.android.entity.message.MessageInfo;
import com.caldazo.pay.android.entity.mine.OrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SystemFragment extends BaseDataBindingSupportFragment<FragmentMsgSystemBinding> implements RxEventAcceptor {

    /**
     * Holds the filtered list; its item count also decides whether the empty-state hint shows.
     */
    private DataBindingRecyclerAdapter<UnreadMessage> mSystemAdapter;

    /**
     * Kept in a field so onDestroyView can remove this same instance from the recycler view.
     */
    private CommonItemDecoration mCommonItemDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_system;
    }

    @Override
    protected void initData() {
        super.initData();
        mSystemAdapter = new DataBindingRecyclerAdapter<UnreadMessage>() {
            @Override
            public int getItemLayoutId(int position, UnreadMessage unreadMessage) {
                return R.layout.recycler_item_message;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, final int viewType, int position, final UnreadMessage item) {
                // The cast holds because every row uses R.layout.recycler_item_message.
                final RecyclerItemMessageBinding itemBinding = (RecyclerItemMessageBinding)holder.getDataBinding();
                itemBinding.setMessage(item);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both steps start together: the mark-read request runs asynchronously
                        // while dealItemClick opens the detail screen or starts its own fetch, so
                        // neither waits for the other.
                        refreshListConfirmMessage(item.getId());//已读
                        dealItemClick(item);
                    }
                });
                holder.setOnItemLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The title and confirm texts come from I18nPref by numeric code. Only
                        // confirming sends the delete request; the list reloads after the delete
                        // succeeds.
                        new EasyDialog(getContext())
                                .setTitle(I18nPref.INSTANCE.codeText(1887))
                                .setConfirm(I18nPref.INSTANCE.codeText(1461), new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        reqDeleteOneMessage(item.getId());
                                        return null;
                                    }
                                })
                                .show();
                        // Returning true marks the long press as handled.
                        return true;
                    }
                });
            }
        };

        final RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds 1dp of transparent spacing between rows.
        mCommonItemDecoration = new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(1);
        recyclerView.addItemDecoration(mCommonItemDecoration);
        recyclerView.setAdapter(mSystemAdapter);

        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                super.onRefresh(layout);
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                super.onLoadMore(layout);
            }
        });

    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Triggers the first load once the widgets are set up.
        refreshList();
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        // Every refresh refetches the full list from the server and replaces the adapter contents.
        reqGetUnreadMessage();
    }

    private void refreshListConfirmMessage(String id) {
        // Delegates to reqConfirmMessage, which shows a spinner and reloads the list on success.
        reqConfirmMessage(id);
    }


    //一旦点击了进入详情，将变为已读

    private void reqConfirmMessage(String id) {
        // A successful mark-read triggers a full reload, so the row comes back with the server's
        // updated state.
        showProgress();
        RetrofitClient.getApiService().confirmMessage(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        refreshList();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    private void reqDeleteOneMessage(String id) {
        showProgress();
        // On success the list is reloaded from the server rather than the row being removed
        // locally.
        RetrofitClient.getApiService().deleteOneMessage(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        refreshList();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }


    // Opens the detail screen that belongs to the message type
    private void dealItemClick(UnreadMessage item) {
        // Types 7 and 8 open nothing. Type 25 opens a message detail screen straight away, as do
        // 28–36 (global order detail) and 45–46 (account detail). Types 1, 2, 3, 10–14 and 37
        // first fetch their details by business id, and the screen opens only if that fetch
        // succeeds. Any other type is ignored.
        switch (item.getType()) {
            case 7:
            case 8:
                break;
            case 25:
                MessageDetailActivity.openMessageDetailActivity(getActivity(), item.getBusinessId());
                break;
            case 2:
            case 3:
                reqGetPayInfoById(item);
                break;
            case 1:
                reqSelectReceivableById(item);
                break;
            case 10:
                reqGetOrderDetails(item);
                break;
            case 11:
            case 12:
                reqGetOrderDetailsfrom(item);
                break;
            case 13:
            case 14:
                reqGetTransferPaymentById(item);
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
                GlobalOrderDetailActivity.openGlobalOrderDetail(getContext(), item.getBusinessId());
                break;
            case 37:
                reqGetOutAccountDetails(item.getBusinessId());
                break;
            case 45:
            case 46:
                // The message type is mapped to the account-detail source value: 45 passes 25 and
                // 46 passes 24.
                int type_from = 0;
                if (item.getType() == 45) {
                    type_from = 25;
                } else if (item.getType() == 46) {
                    type_from = 24;
                }
                AccountDetailActivity.openAccountDetailActivity(getContext(),
                        false,
                        item.getBusinessId(),
                        type_from,
                        true);
                break;
            default:
                break;
        }
    }

    private void reqGetUnreadMessage() {
        showProgress();
        // The response is held for one second before the callbacks run on the main thread.
        RetrofitClient.getApiService().getMessageList()
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<UnreadMessage>>() {
                    @Override
                    public void onSuccess(List<UnreadMessage> list) {
                        super.onSuccess(list);

                        // Builds a new list instead of changing the response, then replaces the
                        // adapter contents in one refresh call.
                        ArrayList<UnreadMessage> tmpList = new ArrayList<>();

                        for (UnreadMessage item : list) {
                            int type = item.getType();
                            // types 4, 6, 7 and 15 to 24 are not shown here
                            if (type != 4 && type != 6 && type != 7 && (type <= 14 || type >= 25)) {
                                tmpList.add(item);
                            }
                        }
                        mSystemAdapter.refresh(tmpList);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // Ends the pull-to-refresh animation whether it was started by a pull, by
                        // setWidgets or by a bus event.
                        mDataBinding.refreshLayout.finishRefreshing();

                        //显示提示语
                        if (mSystemAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }
                });
    }

    private void reqSelectReceivableById(final UnreadMessage item) {
        showProgress();
        // Shows a spinner while the receivable is fetched; on success the transfer info screen
        // opens with both the fetched record and the tapped message.
        RetrofitClient.getApiService().selectReceivableById(item.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MessageInfo>() {
                    @Override
                    public void onSuccess(MessageInfo transfer) {
                        super.onSuccess(transfer);
                        TransferInfoActivity.openTransferInfoActivity(getContext(), transfer, item);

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

    private void reqGetPayInfoById(final UnreadMessage item) {
        // No spinner is shown for this fetch, and a failure ends with no toast.
        RetrofitClient.getApiService().getPayInfoById(item.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<PayInfo>() {
                    @Override
                    public void onSuccess(PayInfo payInfo) {
                        super.onSuccess(payInfo);
                        TransferInfoActivity.openTransferInfoActivity(getContext(), payInfo, item);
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

    private void reqGetOrderDetails(final UnreadMessage item) {
        // The order detail is converted by convertMsg into the MessageInfo form that
        // TransferInfoActivity accepts; a failure shows the server message as a toast.
        RetrofitClient.getApiService().getOrderDetails(item.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderDetail>() {
                    @Override
                    public void onSuccess(OrderDetail orderDetail) {
                        super.onSuccess(orderDetail);

                        final MessageInfo messageInfo = convertMsg(item, orderDetail);
                        TransferInfoActivity.openTransferInfoActivity(getContext(), messageInfo, item);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }


    private void reqGetOrderDetailsfrom(final UnreadMessage item) {
        // Unlike reqGetOrderDetails, the fetched OrderDetail is passed to TransferInfoActivity as
        // it is, without conversion.
        RetrofitClient.getApiService().getOrderDetailsfrom(item.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderDetail>() {
                    @Override
                    public void onSuccess(OrderDetail orderDetail) {
                        super.onSuccess(orderDetail);

                        TransferInfoActivity.openTransferInfoActivity(getContext(), orderDetail, item);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private MessageInfo convertMsg(UnreadMessage item, OrderDetail orderDetail) {
        // Copies the counterparty's avatar, id, nickname and account, the receivable amount and
        // the target currency from the order. The id comes from the message's business id and the
        // reason from the message text.
        final MessageInfo result = new MessageInfo();

        result.setReceivablesCustomerImage(orderDetail.getAvatar());
        result.setReceivablesCustomerId(orderDetail.getToCustomerId());
        result.setReceivablesCustomerNickname(orderDetail.getNickname());
        result.setReceivablesCustomerAccount(orderDetail.getAccount());
        result.setTransferAmt(orderDetail.getReceivablesAmt());
        result.setCurrencyCode(orderDetail.getToCurrency());
        result.setId(item.getBusinessId());
        result.setReason(item.getMessage());
        return result;
    }

    private void reqGetTransferPaymentById(final UnreadMessage item) {
        // No spinner is shown here; a failure shows the server message as a toast.
        RetrofitClient.getApiService().getTransferPaymentById(item.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MessageInfo>() {
                    @Override
                    public void onSuccess(MessageInfo messageInfo) {
                        super.onSuccess(messageInfo);
                        TransferInfoActivity.openTransferInfoActivity(getContext(), messageInfo, item);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void reqGetOutAccountDetails(String id) {
        // Shows a spinner while the expenditure record is fetched; on success it opens that
        // record's detail screen, and a failure ends with no toast.
        showProgress();
        RetrofitClient.getApiService().getOutAccountDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OutAccount>() {
                    @Override
                    public void onSuccess(OutAccount outAccount) {
                        super.onSuccess(outAccount);
                        MyExpenditureDetailActivity.presentExpendDetail(getContext(), outAccount);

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


    @Override
    @RxEventAccept({RxEventType.REFRESH_MSG_CENTER, RxEventType.DOPAY_SUCCESS})
    public void onAcceptRxEvent(RxEvent event) {
        // Both accepted events lead to the same full reload; any other type is ignored.
        switch (event.getType()) {
            case REFRESH_MSG_CENTER:
            case DOPAY_SUCCESS:
                refreshList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the stored decoration when the view is torn down; the null check covers a view
        // whose initData never ran.
        if (mCommonItemDecoration != null) {
            mDataBinding.recyclerView.removeItemDecoration(mCommonItemDecoration);
        }
    }
}
