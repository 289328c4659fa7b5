/*
 * Shows a chat with one conversation partner in a window pinned to the bottom of the screen. The
 * constructor flag picks between a wrap-content sheet and a full-screen panel. The constructor
 * builds the binding and an adapter that picks one of two row layouts by message direction. It
 * then sets up a list that stacks from the end and loads the first page. Each pull-to-refresh
 * requests another page keyed by the top item's id and prepends it, while sent messages and
 * bus-delivered incoming ones are appended at the bottom. The bus subscription exists only between
 * window attach and detach.
 */
package com.caldazo.pay.android.controller.core.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.PrivateMessage;
import com.caldazo.pay.android.api.resp.live.PrivateMessageConversation;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.rxbus.RxBusManager;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.databinding.DialogPrivateMessageBinding;
import com.caldazo.pay.android.databinding.RecyclerItemPrivateMessageReceiverBinding;
import com.caldazo.pay.android.databinding.RecyclerItemPrivateMessageSenderBinding;
import com.caldazo.pay.android.utils.ToolUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrivateMessageDialog extends Dialog implements ClickBinder,RxEventAcceptor{

    private DialogPrivateMessageBinding mDataBinding;
    private PrivateMessageConversation mConversation;
    /**
     * Holds messages in display order: index 0 is the top of the list, and its id is the paging
     * cursor.
     */
    private DataBindingRecyclerAdapter<PrivateMessage> mAdapter;
    /**
     * Non-null only while the dialog is attached to a window.
     */
    private RxBusManager mRxBusManager;

    public PrivateMessageDialog(Context context ,PrivateMessageConversation conversation , boolean isDialog) {
        super(context, R.style.TranslucentDialog);
        mConversation = conversation;
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.dialog_private_message,null,false);
        mDataBinding.setIsDialog(isDialog);
        // Full-screen mode stretches the container to fill its parent; dialog mode keeps the
        // layout's own size.
        if(!isDialog){
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            mDataBinding.container.setLayoutParams(params);
        }
        // Wires the back button's @BindClick handler to views in the binding, so it must run after
        // inflation.
        ClickUtils.invokeClick(this,mDataBinding);
        setContentView(mDataBinding.getRoot());

        Window window = getWindow();
        // Height follows the mode: wrap content for the sheet, full height otherwise. In both
        // modes the window is pinned to the bottom with a transparent background.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,isDialog? WindowManager.LayoutParams.WRAP_CONTENT :WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        // finishRefreshing runs in onFinally of the request, so the spinner stops whether the page
        // loads or fails.
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                reqMessageList();
            }
        });
        mDataBinding.sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPrivateMessage();
            }
        });
        mAdapter = new DataBindingRecyclerAdapter<PrivateMessage>() {
            @Override
            public int getItemLayoutId(int position, PrivateMessage item) {
                // The receiver direction uses the receiver layout and anything else uses the
                // sender layout. convertView must split on the same test so its binding cast
                // matches the inflated layout.
                if(item.getDirection() == PrivateMessage.Direction.RECEIVER){
                    return R.layout.recycler_item_private_message_receiver;
                }else{
                    return R.layout.recycler_item_private_message_sender;
                }
            }

            @Override
            public void convertView(DataBindingViewHolder dataBindingViewHolder, int position, int viewType, PrivateMessage privateMessage) {
                if(privateMessage.getDirection() == PrivateMessage.Direction.RECEIVER){
                    RecyclerItemPrivateMessageReceiverBinding db = (RecyclerItemPrivateMessageReceiverBinding) dataBindingViewHolder.getDataBinding();
                    db.setPrivateMessage(privateMessage);
                }else{
                    RecyclerItemPrivateMessageSenderBinding db = (RecyclerItemPrivateMessageSenderBinding) dataBindingViewHolder.getDataBinding();
                    db.setPrivateMessage(privateMessage);
                }

            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps short lists and new items anchored at the bottom, as in a
        // chat.
        layoutManager.setStackFromEnd(true);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mDataBinding.setNickName(mConversation.getNickname());
        // This first request runs while the adapter is empty, so onSuccess takes its first-load
        // branch.
        reqMessageList();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check creates and registers a bus manager on each attach; detach clears it.
        if(mRxBusManager == null){
            mRxBusManager = new RxBusManager(this);
            mRxBusManager.register();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mRxBusManager !=null){
            mRxBusManager.unregister();
            mRxBusManager = null;
        }
    }

    private void reqMessageList(){

        String msgId = "";
        // The cursor is the id of the item at index 0, the top of the list; with an empty adapter
        // it stays an empty string.
        if(mAdapter.getItemCount()>0){
            List<PrivateMessage> data = mAdapter.getData();
            msgId = data.get(0).getId();
        }

        RetrofitClient.getApiService().messageList(mConversation.getId(),msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<PrivateMessage>>(){
                    @Override
                    public void onSuccess(List<PrivateMessage> privateMessages) {
                        super.onSuccess(privateMessages);
                        // hasData is read before the insert, so it tells a first load apart from a
                        // later page.
                        boolean hasData = false;
                        if(mAdapter.getItemCount()>0){
                            hasData = true;
                        }
                        mAdapter.add(0,privateMessages);
                        if(hasData){
                            int size = privateMessages.size();
                            if(size>0){
                                // After prepending, the former top item sits at index size, so
                                // scrolling there keeps the user's place. Example: with 20 shown
                                // and 10 arriving, the old top moves from 0 to 10 and the list
                                // scrolls to 10.
                                mDataBinding.recyclerView.getLayoutManager().scrollToPosition(size);
                            }
                        }else{
                            int size = privateMessages.size();
                            if(size>0){
                                // On first load only the last item of the response is checked,
                                // which is the bottom row; flag 0 sends a read request for it.
                                PrivateMessage privateMessage = privateMessages.get(size - 1);
                                if(privateMessage.getFlag() == 0){
                                    reqReadMessage(privateMessage);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        if(mDataBinding.refreshLayout!=null){
                            mDataBinding.refreshLayout.finishRefreshing();
                        }
                    }
                });
    }
    private void sendPrivateMessage(){
        // The text is trimmed, so whitespace-only input counts as empty and shows a localized
        // toast without any request.
        String content = mDataBinding.contentEt.getText().toString().trim();
        if(content.isEmpty()){
            OnlyToast.showI18nText("2786");
            return;
        }
        RetrofitClient.getApiService().sendMessage(mConversation.getId(),content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<PrivateMessage>() {
                    @Override
                    public void onSuccess(String successMsg, PrivateMessage privateMessage) {
                        super.onSuccess(successMsg, privateMessage);
                        OnlyToast.show(successMsg);
                        // On success the keyboard is hidden, the input is cleared, and the message
                        // returned by the server is appended and scrolled to.
                        ToolUtils.hideSoftInputKeyBoard(mDataBinding.contentEt);
                        mDataBinding.contentEt.setText("");
                        mAdapter.add(privateMessage);
                        scrollToBottom();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    @BindClick(R.id.back_iv)
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                dismiss();
                break;
        }
    }

    private void scrollToBottom() {
        // Targets index itemCount - 1; an empty list is skipped so no -1 position is passed.
        int itemCount = mAdapter.getItemCount();
        if (itemCount > 0) {
            mDataBinding.recyclerView.getLayoutManager().scrollToPosition(itemCount-1);
        }
    }

    @RxEventAccept(RxEventType.RECEIVE_PRIVATE_MESSAGE)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case RECEIVE_PRIVATE_MESSAGE:
                if(mConversation!=null){
                    PrivateMessage privateMessage = (PrivateMessage)event.getData();
                    // Only messages whose sender id equals the conversation id belong here; other
                    // bus messages are ignored. Each match is appended, scrolled to and marked
                    // read.
                    if(mConversation.getId().equals(privateMessage.getSendId())){
                        mAdapter.add(privateMessage);
                        scrollToBottom();
                        reqReadMessage(privateMessage);
                    }
                }
                break;
        }
    }
    private void reqReadMessage(PrivateMessage privateMessage){
        // Needs the conversation id for the request; the bare SimpleSubscriber ignores the result.
        if(mConversation==null){
            return;
        }
        RetrofitClient.getApiService().readMessage(mConversation.getId(),privateMessage.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber());
    }
}
