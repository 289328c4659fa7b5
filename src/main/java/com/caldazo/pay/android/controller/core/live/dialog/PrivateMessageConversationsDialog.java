/*
 * Shows a bottom-anchored list of private message conversations for one liver id, loaded from the
 * server as soon as the dialog is built. Tapping a row opens a PrivateMessageDialog for that
 * conversation. Tapping the row's delete button asks the server to delete it and reloads the list
 * on success. While attached to a window, the dialog listens through an RxBusManager for received
 * private message events and reloads the list on each one. The exception is while a child
 * conversation dialog is showing, which the shouldRefreshList flag tracks; closing that child
 * turns the flag back on and reloads once.
 */
package com.caldazo.pay.android.controller.core.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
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
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.recyclerview.ItemSlideHelper;
import com.caldazo.pay.android.databinding.DialogPrivateMessageConversationsBinding;
import com.caldazo.pay.android.databinding.RecyclerItemPrivateMessageConversationBinding;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrivateMessageConversationsDialog extends Dialog implements ClickBinder, RxEventAcceptor {

    private DialogPrivateMessageConversationsBinding mDataBinding;
    private DataBindingRecyclerAdapter<PrivateMessageConversation> mAdapter;

    private RxBusManager mRxBusManager;
    private String mLiverId;
    /**
     * True while no child conversation dialog is open; the child's show listener clears it, its
     * dismiss listener sets it again, and it is checked before reloading on incoming message
     * events.
     */
    private boolean shouldRefreshList = true;

    public PrivateMessageConversationsDialog(@NonNull Context context, String liverId) {
        super(context, R.style.TranslucentDialog);
        mLiverId = liverId;
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_private_message_conversations, null, false);
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
        Window window = getWindow();
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        mAdapter = new DataBindingRecyclerAdapter<PrivateMessageConversation>() {
            @Override
            public int getItemLayoutId(int viewType, PrivateMessageConversation data) {
                return R.layout.recycler_item_private_message_conversation;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int position, int viewType, final PrivateMessageConversation conversation) {
                RecyclerItemPrivateMessageConversationBinding dataBinding =
                        (RecyclerItemPrivateMessageConversationBinding) holder.getDataBinding();
                dataBinding.setConversation(conversation);
                // A whole-row click opens the conversation, while delete_btn gets its own listener
                // and deletes by the conversation's id.
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPrivateMessageDialog(conversation);
                    }
                });
                holder.setOnViewClickListener(R.id.delete_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteMessage(conversation.getId());
                    }
                });
            }
        };
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mDataBinding.recyclerView.addOnItemTouchListener(new ItemSlideHelper(mDataBinding.recyclerView));
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().drawBottom(true));
        // The first load starts in the constructor only after the adapter is attached, so its
        // reply always has an adapter to refresh.
        reqMessagePeopleList();
    }

    private void showPrivateMessageDialog(PrivateMessageConversation conversation) {
        PrivateMessageDialog dialog = new PrivateMessageDialog(getContext(), conversation, true);
        // The show and dismiss listeners bracket the child's visible time: message events arriving
        // in between do not reload the list, and the reload on dismiss covers anything they would
        // have changed.
        dialog.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                shouldRefreshList = false;
            }
        });
        dialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                shouldRefreshList = true;
                reqMessagePeopleList();
            }
        });
        dialog.show();
    }

    private void deleteMessage(String peopleID) {
        // The value received here is the conversation's id from the delete button; the raw
        // SimpleSubscriber uses the two-argument onSuccess to toast the server's message before
        // reloading, while a failure toasts the server's error text and leaves the list as it was.
        RetrofitClient.getApiService().messageDelete(peopleID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object o) {
                        super.onSuccess(msg, o);
                        OnlyToast.show(msg);
                        reqMessagePeopleList();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                        OnlyToast.show(errorMsg);
                    }
                });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The manager is created and registered only when none exists yet, so repeated attach
        // calls do not register it twice.
        if (mRxBusManager == null) {
            mRxBusManager = new RxBusManager(this);
            mRxBusManager.register();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops event delivery to this dialog once its window is gone.
        if (mRxBusManager != null) {
            mRxBusManager.unregister();
        }
    }

    private void reqMessagePeopleList() {
        // The request runs on an io thread and delivers on the main thread, so the adapter is
        // refreshed on the UI thread; only success is overridden, so a failed load keeps the
        // current rows.
        RetrofitClient.getApiService().messagePeopleList(mLiverId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<PrivateMessageConversation>>() {
                    @Override
                    public void onSuccess(List<PrivateMessageConversation> conversations) {
                        super.onSuccess(conversations);
                        mAdapter.refresh(conversations);
                    }
                });
    }

    @BindClick({R.id.back_iv})
    @Override
    public void onClickView(View view) {
        // back_iv, the only id named in @BindClick, simply dismisses the dialog.
        switch (view.getId()) {
            case R.id.back_iv:
                dismiss();
                break;
        }
    }

    @RxEventAccept(RxEventType.RECEIVE_PRIVATE_MESSAGE)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case RECEIVE_PRIVATE_MESSAGE:
                // Skipped while a child conversation dialog is open; the child's dismiss listener
                // reloads instead.
                if (shouldRefreshList) {
                    reqMessagePeopleList();
                }
                break;
        }
    }
}
