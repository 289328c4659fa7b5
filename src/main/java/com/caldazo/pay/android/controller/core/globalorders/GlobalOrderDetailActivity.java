/*
 * Shows one order, loaded by the id passed in the launching intent, and lets the user act on it.
 * initData calls reqSelectWithdrawByWithdrawId. On success it marks whether the logged-in customer
 * owns the order, binds the order, and fills two lists: status steps parsed from a comma-separated
 * string and evidence image urls from a pipe-separated string. Most buttons open a
 * ConfirmCancelDialog tagged with an id, and onConfirm maps that id back to one server request.
 * After each successful request the screen posts REFRESH_GLOBAL_ORDER_LIST on RxBus and reloads
 * the order, so every action reads the order from mDataBinding and needs the first load to have
 * succeeded.
 */
package com.caldazo.pay.android.controller.core.globalorders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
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
import com.caldazo.pay.android.databinding.ActivityGlobalOrderDetailBinding;
import com.caldazo.pay.android.databinding.RecyclerItemComplainImageBinding;
import com.caldazo.pay.android.databinding.RecyclerItemGlobalOrderStatusBinding;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.order.GrapOrder;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.DensityUtils;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单详情
 */

public class GlobalOrderDetailActivity extends BaseDataBindingActivity<ActivityGlobalOrderDetailBinding> implements ClickBinder, ConfirmCancelDialog.ConfirmListener, RxEventAcceptor {
    /**
     * Status steps of the order as integers, filled by dealProcess; each row is bound with its
     * index and its status value.
     */
    private DataBindingRecyclerAdapter<Integer> mProcessAdapter;
    /**
     * Complaint evidence image urls, filled by dealComplainImages and shown as square cells in a
     * three-column grid.
     */
    private DataBindingRecyclerAdapter<String> mComplainImageAdapter;
    /**
     * Intent extra key: openGlobalOrderDetail writes the order id under it and
     * reqSelectWithdrawByWithdrawId reads it back.
     */
    public static final String EXTAR_GLOBAL_ORDER_ID = "globalOrderId";
    /**
     * Dialog ids: showConfirmById tags the dialog with one, and onConfirm switches on
     * dialog.getId() to choose the request, so the six values only need to be distinct.
     */
    private final int DIALOG_ID_TAKE_ORDER = 17;              //接单
    private final int DIALOG_ID_CANCEL_ORDER = 34;              //取消
    private final int DIALOG_ID_RETURN_ORDER = 51;             //归还
    private final int DIALOG_ID_COMPLETE_ORDER = 68;
    private final int DIALOG_ID_FINISH_ORDER = 85;
    private final int DIALOG_ID_CANCLE_COMPLAIN = 102;


    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_global_order_detail;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Every item uses the same layout, so viewType plays no part in choosing it.
        mProcessAdapter = new DataBindingRecyclerAdapter<Integer>() {
            @Override
            public int getItemLayoutId(int viewType, Integer data) {
                return R.layout.recycler_item_global_order_status;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, Integer data) {
                // The cast holds because getItemLayoutId always returns the status item layout,
                // whose generated binding is this type.
                RecyclerItemGlobalOrderStatusBinding dataBinding = (RecyclerItemGlobalOrderStatusBinding) holder.getDataBinding();
                dataBinding.setPosition(position);
                dataBinding.setStatus(data);
            }
        };
        mDataBinding.processRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.processRecyclerView.setAdapter(mProcessAdapter);

        mComplainImageAdapter = new DataBindingRecyclerAdapter<String>() {
            @Override
            public int getItemLayoutId(int viewType, String data) {
                return R.layout.recycler_item_complain_image;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, String data) {
                RecyclerItemComplainImageBinding dataBinding = (RecyclerItemComplainImageBinding) holder.getDataBinding();
                // Each cell is made square at a quarter of the screen width, set on every bind and
                // replacing the inflated layout's params; for example, a 1080 px wide screen gives
                // 270 x 270 cells.
                int itemRoot = DensityUtils.getScreenWidth() / 4;
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(itemRoot, itemRoot);
                dataBinding.getRoot().setLayoutParams(lp);
                dataBinding.setUrl(data);
                // A tap opens the large-image viewer on the tapped url and passes the adapter's
                // whole url list, so the viewer gets every image and not just the one tapped.
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //大图
                        Intent intent = new Intent(GlobalOrderDetailActivity.this, EaseShowBigImageActivity.class);
                        intent.putExtra("commonMode", true);
                        intent.putExtra("commonImg", true);
                        intent.putExtra("url", data);
                        // The cast to ArrayList throws ClassCastException at runtime if getData
                        // returns another List type.
                        intent.putExtra("imgPathList", (ArrayList<String>) getData());

                        startActivity(intent);
                    }
                });
            }
        };
        // Three columns per row. Cell size comes from the quarter-width params set in convertView.
        mDataBinding.complainImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mDataBinding.complainImageRecyclerView.setAdapter(mComplainImageAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // This is the only load at startup. The action requests and onAcceptRxEvent reuse the same
        // method to reload.
        reqSelectWithdrawByWithdrawId();
    }


    /**
     * One handler serves every listed view id. Back, complain and chat act at once. The
     * state-changing actions first show a confirm dialog and run only from onConfirm.
     */
    @Override
    @BindClick({R.id.title_bar_left_view, R.id.take_order_btn, R.id.cancle_order_btn, R.id.return_order_btn, R.id.complete_order_btn, R.id.complain_btn, R.id.finish_order_btn, R.id.chat_iv, R.id.cancle_complain_btn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.take_order_btn:
                showConfirmById(DIALOG_ID_TAKE_ORDER);
                break;
            case R.id.cancle_order_btn:
                showConfirmById(DIALOG_ID_CANCEL_ORDER);
                break;
            case R.id.return_order_btn:
                showConfirmById(DIALOG_ID_RETURN_ORDER);
                break;
            case R.id.complete_order_btn:
                showConfirmById(DIALOG_ID_COMPLETE_ORDER);
                break;
            case R.id.complain_btn:
                complain();
                break;
            case R.id.chat_iv:
                // The chat partner depends on who is viewing. The owner chats with whoever grabbed
                // the order, and nothing happens while grabCustomerId is empty. Anyone else chats
                // with the order's owner.
                if (mDataBinding.getIsMyselfOrder()) {
                    String grabCustomerId = mDataBinding.getGlobalOrder().getGrabCustomerId();
                    if (!TextUtils.isEmpty(grabCustomerId))
                        reqMemberInfo(grabCustomerId);
                } else {
                    reqMemberInfo(mDataBinding.getGlobalOrder().getCustomerId());
                }
                break;
            case R.id.finish_order_btn:
                showConfirmById(DIALOG_ID_FINISH_ORDER);
                break;
            case R.id.cancle_complain_btn:
                showConfirmById(DIALOG_ID_CANCLE_COMPLAIN);
                break;
        }
    }

    /**
     * 申诉
     */
    private void complain() {
        // The complaint screen is given the order's withdrawOrder number, not its id. This screen
        // reloads when a GLOBAL_ORDER_COMPLAIN_SUCCESS event arrives in onAcceptRxEvent.
        Intent intent = new Intent(this, GlobalOrderComplainActivity.class);
        intent.putExtra("withdrawOrder", mDataBinding.getGlobalOrder().getWithdrawOrder());
        startActivity(intent);
    }

    private void showConfirmById(int id) {
        // Chooses the i18n message code shown in the dialog; each id that onClickView passes here
        // has a matching case.
        String msgI18n = "";
        switch (id) {
            case DIALOG_ID_CANCEL_ORDER:
                msgI18n = "2494";
                break;
            case DIALOG_ID_TAKE_ORDER:
                msgI18n = "2647";
                break;
            case DIALOG_ID_RETURN_ORDER:
                msgI18n = "2646";
                break;
            case DIALOG_ID_COMPLETE_ORDER:
                msgI18n = "2645";
                break;
            case DIALOG_ID_FINISH_ORDER:
                msgI18n = "2649";
                break;
            case DIALOG_ID_CANCLE_COMPLAIN:
                msgI18n = "2671";
                break;
        }

        // The dialog carries the id back through getId, which lets this activity act as the single
        // confirm listener for all six dialogs.
        ConfirmCancelDialog dialog = new ConfirmCancelDialog(this).id(id).msgI18nCode(msgI18n).confirmListener(this);
        dialog.show();
    }


    @Override
    public void onConfirm(ConfirmCancelDialog dialog) {
        // Each id runs exactly one request. Take-order sends the order's id, while the other five
        // send its withdrawOrder number.
        int id = dialog.getId();
        switch (id) {
            case DIALOG_ID_CANCEL_ORDER:
                cancleOrder();
                break;
            case DIALOG_ID_TAKE_ORDER:
                saveGrabOrder();
                break;
            case DIALOG_ID_COMPLETE_ORDER:
                updateGrabOrderStatus();
                break;
            case DIALOG_ID_RETURN_ORDER:
                returnOrder();
                break;
            case DIALOG_ID_FINISH_ORDER:
                confirmReceivables();
                break;
            case DIALOG_ID_CANCLE_COMPLAIN:
                cancelComplaintWithdraw();
                break;
        }

    }

    /**
     * Entry point for other screens: the id passed here is the one this screen later reads from
     * its intent to load the order.
     */
    public static void openGlobalOrderDetail(Context context, String gloablOrderId) {
        Intent intent = new Intent(context, GlobalOrderDetailActivity.class);
        intent.putExtra(EXTAR_GLOBAL_ORDER_ID, gloablOrderId);
        context.startActivity(intent);
    }


    private void reqSelectWithdrawByWithdrawId() {
        // The id is read from the intent on every call, so each reload after an action fetches the
        // same order.
        String globalOrderId = getIntent().getStringExtra(EXTAR_GLOBAL_ORDER_ID);
        RetrofitClient.getApiService()
                .selectWithdrawByWithdrawId(globalOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<GrapOrder>() {
                    @Override
                    public void onSuccess(GrapOrder grapOrder) {
                        super.onSuccess(grapOrder);
                        // isMyselfOrder is true when the order's creator matches the logged-in
                        // customer id. It decides the chat partner in onClickView and is bound to
                        // the layout along with the order.
                        mDataBinding.setIsMyselfOrder(grapOrder.getCustomerId().equals(LoginPreference.getCustomerId()));
                        mDataBinding.setGlobalOrder(grapOrder);
                        // The lists are rebuilt from the fresh order on every reload, so they
                        // never keep items from an earlier load.
                        dealProcess(grapOrder.getProcess());
                        dealComplainImages(grapOrder.getImageEvidence());
                    }
                });

    }

    /**
     * Splits on commas and parses each piece; for example, "1,2,4" gives [1, 2, 4]. A null or
     * empty string gives an empty list, which clears the adapter. A piece that is not a plain
     * integer, such as " 2" or an empty piece from "1,,2", makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void dealProcess(String process) {
        List<Integer> statusList = new ArrayList<>();
        if (!TextUtils.isEmpty(process)) {
            String[] split = process.split(",");
            for (String str : split) {
                statusList.add(Integer.parseInt(str));
            }
        }
        mProcessAdapter.refresh(statusList);
    }

    private void dealComplainImages(String imgs) {
        List<String> result = new ArrayList<>();
        if (!TextUtils.isEmpty(imgs)) {
            // The pipe is escaped because split takes a regex, in which a bare | means
            // alternation. For example, "a.jpg||b.jpg|" yields [a.jpg, b.jpg]: split drops the
            // trailing empty piece and the isEmpty check drops the one in the middle.
            String[] split = imgs.split("\\|");
            for (String str : split) {
                if (!TextUtils.isEmpty(str)) {
                    result.add(str);
                }
            }
        }
        mComplainImageAdapter.refresh(result);
    }

    /**
     * 聊天
     */
    private void reqMemberInfo(String grabCustomerId) {
        // Fetches the member by customer id, stores it through MemberDataHelper, and only then
        // opens chat with the member's account. On failure it shows the server message and no chat
        // opens.
        RetrofitClient.getApiService().selectMemberById(grabCustomerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Member>() {
                    @Override
                    public void onSuccess(Member member) {
                        super.onSuccess(member);
                        MemberDataHelper.getInstance().insertMember(member);
                        ChatActivity.toChatAtivity(GlobalOrderDetailActivity.this, member.getAccount());
                    }

                    @Override
                    public void onFail(int failCode, String message) {
                        super.onFail(failCode, message);
                        OnlyToast.show(message);
                    }
                });
    }

    /**
     * 取消捐单
     */
    private void cancleOrder() {
        // Sends the order's withdrawOrder number, read from the currently bound order.
        String withdrawOrder = mDataBinding.getGlobalOrder().getWithdrawOrder();
        RetrofitClient.getApiService().withdrawCancel(withdrawOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object o) {
                        super.onSuccess(message, o);
                        OnlyToast.show(message);
                        // All six action callbacks share this success path: show the server
                        // message, tell order lists to refresh over RxBus, then reload this order
                        // so the bound state and buttons match the server. On failure the message
                        // is only shown and the bound order is left as it was.
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_GLOBAL_ORDER_LIST));
                        reqSelectWithdrawByWithdrawId();
                    }

                    @Override
                    public void onFail(int failCode, String message) {
                        super.onFail(failCode, message);
                        OnlyToast.show(message);
                    }
                });
    }

    /**
     * 接单
     */
    private void saveGrabOrder() {
        // Taking an order is the only action keyed by the order's id instead of its withdrawOrder
        // number.
        String id = mDataBinding.getGlobalOrder().getId();
        RetrofitClient.getApiService().saveGrabOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object o) {
                        super.onSuccess(message, o);
                        OnlyToast.show(message);
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_GLOBAL_ORDER_LIST));
                        reqSelectWithdrawByWithdrawId();
                    }

                    @Override
                    public void onFail(int failCode, String message) {
                        super.onFail(failCode, message);
                        OnlyToast.show(message);
                    }
                });
    }

    /**
     * 归还货款
     */
    private void returnOrder() {
        // Same request pattern as cancleOrder, sent to the returnOrder endpoint with the
        // withdrawOrder number.
        String withdrawOrder = mDataBinding.getGlobalOrder().getWithdrawOrder();
        RetrofitClient.getApiService().returnOrder(withdrawOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object o) {
                        super.onSuccess(message, o);
                        OnlyToast.show(message);
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_GLOBAL_ORDER_LIST));
                        reqSelectWithdrawByWithdrawId();
                    }

                    @Override
                    public void onFail(int failCode, String message) {
                        super.onFail(failCode, message);
                        OnlyToast.show(message);
                    }
                });
    }

    /**
     * 完成捐单
     */
    private void updateGrabOrderStatus() {
        // Runs when the complete-order dialog is confirmed and sends the withdrawOrder number to
        // updateGrabOrderStatus.
        String withdrawOrder = mDataBinding.getGlobalOrder().getWithdrawOrder();
        RetrofitClient.getApiService().updateGrabOrderStatus(withdrawOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object o) {
                        super.onSuccess(message, o);
                        OnlyToast.show(message);
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_GLOBAL_ORDER_LIST));
                        reqSelectWithdrawByWithdrawId();
                    }

                    @Override
                    public void onFail(int failCode, String message) {
                        super.onFail(failCode, message);
                        OnlyToast.show(message);
                    }
                });

    }

    /**
     * 确认收款
     */
    private void confirmReceivables() {
        // Runs when the finish-order dialog is confirmed and sends the withdrawOrder number to
        // confirmReceivables.
        String withdrawOrder = mDataBinding.getGlobalOrder().getWithdrawOrder();
        RetrofitClient.getApiService().confirmReceivables(withdrawOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object o) {
                        super.onSuccess(message, o);
                        OnlyToast.show(message);
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_GLOBAL_ORDER_LIST));
                        reqSelectWithdrawByWithdrawId();
                    }

                    @Override
                    public void onFail(int failCode, String message) {
                        super.onFail(failCode, message);
                        OnlyToast.show(message);
                    }
                });
    }

    /**
     * Withdraws an open complaint on this order; runs when the cancel-complaint dialog is
     * confirmed and follows the same success and failure handling as the other actions.
     */
    private void cancelComplaintWithdraw() {
        String withdrawOrder = mDataBinding.getGlobalOrder().getWithdrawOrder();
        RetrofitClient.getApiService().cancelComplaintWithdraw(withdrawOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object o) {
                        super.onSuccess(message, o);
                        OnlyToast.show(message);
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_GLOBAL_ORDER_LIST));
                        reqSelectWithdrawByWithdrawId();
                    }

                    @Override
                    public void onFail(int failCode, String message) {
                        super.onFail(failCode, message);
                        OnlyToast.show(message);
                    }
                });
    }

    /**
     * GLOBAL_ORDER_COMPLAIN_SUCCESS is the only event this screen accepts; it reloads the order so
     * the new complaint state and evidence images appear.
     */
    @RxEventAccept(RxEventType.GLOBAL_ORDER_COMPLAIN_SUCCESS)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case GLOBAL_ORDER_COMPLAIN_SUCCESS:             //申诉成功
                reqSelectWithdrawByWithdrawId();
                break;
        }
    }
}
