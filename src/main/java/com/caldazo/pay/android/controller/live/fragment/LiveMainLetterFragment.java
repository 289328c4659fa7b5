/*
 * Shows the user's private-message conversations; tapping one opens a message dialog and its
 * delete button removes it. reqMessagePeopleList reloads the whole list and toggles the empty
 * view. It runs from refreshData after a login check, after a deletion, when a dialog closes and
 * when a RECEIVE_PRIVATE_MESSAGE event arrives. The dialog listeners and the event handler share
 * shouldRefreshList, so incoming-message events do not reload the list while a dialog is open;
 * closing the dialog reloads once to catch up.
 */
package com.caldazo.pay.android.controller.live.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.PrivateMessageConversation;
import com.caldazo.pay.android.common.click.ClickChecker;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingSupportFragment;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.recyclerview.ItemSlideHelper;
import com.caldazo.pay.android.controller.core.live.dialog.PrivateMessageDialog;
import com.caldazo.pay.android.databinding.FragmentLiveMainLetterBinding;
import com.caldazo.pay.android.databinding.RecyclerItemPrivateMessageConversationBinding;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveMainLetterFragment extends BaseDataBindingSupportFragment<FragmentLiveMainLetterBinding> implements RxEventAcceptor {

    /**
     * Created in setWidgets; each successful load replaces its contents wholesale.
     */
    private DataBindingRecyclerAdapter<PrivateMessageConversation> mAdapter;
    /**
     * True while no conversation dialog is showing; it starts true so events reload the list
     * before any dialog has opened.
     */
    private boolean shouldRefreshList = true;

    @Override
    protected void setWidgets() {
        super.setWidgets();

        mAdapter = new DataBindingRecyclerAdapter<PrivateMessageConversation>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int position, int viewType, final PrivateMessageConversation conversation) {
                RecyclerItemPrivateMessageConversationBinding dataBinding = (RecyclerItemPrivateMessageConversationBinding) holder.getDataBinding();
                dataBinding.setConversation(conversation);

                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPrivateMessageDialog(conversation);
                    }
                });

                // The row's delete button sends the delete request for that conversation's id with
                // no confirmation step.
                holder.setOnViewClickListener(R.id.delete_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteMessage(conversation.getId());
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, PrivateMessageConversation privateMessageConversation) {
                return R.layout.recycler_item_private_message_conversation;
            }
        };
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.recyclerView.setAdapter(mAdapter);
        // ItemSlideHelper is attached as a touch listener on the whole list; the delete button
        // itself comes from the row layout.
        mDataBinding.recyclerView.addOnItemTouchListener(new ItemSlideHelper(mDataBinding.recyclerView));
        // Transparent 10 dp spacing drawn below each row.
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawBottom(true));
    }

    /**
     * Public entry point for a reload; it makes no request when the login check fails.
     */
    public void refreshData() {
        if (ClickChecker.checkLogin(getContext())) {
            reqMessagePeopleList();
        }
    }

    private void showPrivateMessageDialog(PrivateMessageConversation conversation) {
        // The third argument is passed as false.
        PrivateMessageDialog privateMessageDialog = new PrivateMessageDialog(getContext(), conversation, false);
        privateMessageDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Set once the dialog is visible, which stops event-driven reloads.
                shouldRefreshList = false;
            }
        });
        privateMessageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Turns event reloads back on and reloads at once, because events that arrived
                // while the dialog was open were skipped.
                shouldRefreshList = true;
                reqMessagePeopleList();
            }
        });
        privateMessageDialog.show();
    }

    private void reqMessagePeopleList() {
        // The request's argument is null, and no progress indicator or pull state is used here.
        RetrofitClient.getApiService().messagePeopleList(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<PrivateMessageConversation>>() {
                    @Override
                    public void onSuccess(List<PrivateMessageConversation> conversationList) {
                        super.onSuccess(conversationList);
                        mAdapter.refresh(conversationList);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // The empty state follows the adapter after success or failure, so a
                        // failed reload that leaves earlier rows keeps the empty view hidden.
                        if (mAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }
                });
    }

    private void deleteMessage(String conversationId) {
        RetrofitClient.getApiService().messageDelete(conversationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object o) {
                        super.onSuccess(message, o);
                        // The server message is shown and the list is reloaded from the server.
                        OnlyToast.show(message);
                        reqMessagePeopleList();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // On failure only the message is shown and the list is not reloaded.
                        OnlyToast.show(message);
                    }
                });
    }

    /**
     * Registered only for RECEIVE_PRIVATE_MESSAGE; the switch ignores every other type.
     */
    @RxEventAccept(RxEventType.RECEIVE_PRIVATE_MESSAGE)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case RECEIVE_PRIVATE_MESSAGE:
                // Skipped while a dialog is open; the dismiss listener reloads once afterwards.
                if (shouldRefreshList) {
                    reqMessagePeopleList();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the back view is bound, and it finishes the hosting activity.
     */
    @BindClick(R.id.title_bar_left_view)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_main_letter;
    }

}
