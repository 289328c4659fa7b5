package com.caldazo.pay.android.controller.chat;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.recyclerview.group.GroupRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.group.RecyclerGroupItem;
import com.caldazo.pay.android.controller.chat.presenter.ImChatsFragmentPresenter;
import com.caldazo.pay.android.databinding.FragmentImChatsBinding;
import com.caldazo.pay.android.databinding.RecyclerItemChatChildBinding;
import com.caldazo.pay.android.databinding.RecyclerItemChatGroupBinding;
import com.caldazo.pay.android.entity.chat.ChatConversation;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * The conversation list of the IM hub (and of the share picker): one-to-one chats and groups, a
 * group's sub-groups under it. The presenter builds the rows; a received message or a
 * CONVERSATION_CHANGED event rebuilds them.
 */
public class ImChatsFragment extends BaseDataBindingFragment<FragmentImChatsBinding> implements RxEventAcceptor {

    private final ImChatsFragmentPresenter mPresenter = new ImChatsFragmentPresenter();
    private GroupRecyclerAdapter<ChatConversation, ChatConversation> mAdapter;

    private final EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refreshOnUi();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            refreshOnUi();
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            refreshOnUi();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_chats;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().dpSize(1).color(Color.TRANSPARENT));
        mAdapter = new GroupRecyclerAdapter<ChatConversation, ChatConversation>() {
            @Override
            public int getGroupLayoutId(int position, ChatConversation group, boolean isExpand) {
                return R.layout.recycler_item_chat_group;
            }

            @Override
            public int getChildLayoutId(int position, ChatConversation child) {
                return R.layout.recycler_item_chat_child;
            }

            @Override
            public void convertGroupView(DataBindingViewHolder holder, int viewType, int position, ChatConversation item, boolean isExpand) {
                RecyclerItemChatGroupBinding binding = (RecyclerItemChatGroupBinding) holder.getDataBinding();
                RecyclerGroupItem<ChatConversation, ChatConversation> groupItem = getData().get(position);
                binding.setIsGroup(!groupItem.getChildren().isEmpty());
                binding.setIsExpanded(isExpand);
                if (item != null) {
                    binding.setChatData(mPresenter.convertView(binding, item));
                    mPresenter.dealItemClick(holder, item);
                }
            }

            @Override
            public void convertChildView(DataBindingViewHolder holder, int viewType, int position, ChatConversation item) {
                RecyclerItemChatChildBinding binding = (RecyclerItemChatChildBinding) holder.getDataBinding();
                binding.setChatData(mPresenter.convertView(binding, item));
                mPresenter.dealItemClick(holder, item);
            }

            @Override
            public RecyclerView.LayoutManager createChildLayoutManager() {
                return new LinearLayoutManager(getActivity());
            }
        };
        mDataBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
    }

    @Override
    @RxEventAccept(RxEventType.CONVERSATION_CHANGED)
    public void onAcceptRxEvent(RxEvent rxEvent) {
        refresh();
    }

    private void refreshOnUi() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    /** Rebuilds the rows from the chat client's conversations; none shows the empty text. */
    public void refresh() {
        if (mAdapter == null) {
            return;
        }
        List<RecyclerGroupItem<ChatConversation, ChatConversation>> data = mPresenter.getChatConversations();
        mAdapter.refresh(data);
        mDataBinding.chatsEmptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
