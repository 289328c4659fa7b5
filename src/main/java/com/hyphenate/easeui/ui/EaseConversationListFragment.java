/*
 * Lists the signed-in user's conversations that hold at least one message, sorted by last message
 * time, newest first. The list is built by loadConversationList in setUpView and rebuilt by
 * refresh on each onResume and whenever the chat manager reports a received, read or changed
 * message between onResume and onPause. Those callbacks post refresh to the activity's UI thread.
 * onResume also shows or hides the error bar according to NetUtils.hasNetwork.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.util.NetUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The signed-in user's conversations, newest first, refreshed when a message arrives; a bar above
 * the list tells when there is no network.
 */
public class EaseConversationListFragment extends EaseBaseFragment {
    protected FrameLayout errorItemContainer;
    protected EaseConversationList conversationListView;
    /**
     * Null unless a subclass sets it in initView; it is handed to the list once, in setUpView.
     */
    private LoadConverDataListener dataListener;

    /** Fills a row's avatar and name: setData for a person, setGroupData for a group. */
    public interface LoadConverDataListener {
        void setData(String account, ImageView avatarView, TextView nameView);

        void setGroupData(String accountGroup, ImageView avatarView, TextView nameView, String groupId,
                          String groupName, String groupIcon);
    }

    /**
     * Kept in a field so the same instance is added in onResume and removed in onPause.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refreshOnUiThread();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            refreshOnUiThread();
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            refreshOnUiThread();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
    }

    @Override
    protected void initView() {
        errorItemContainer = (FrameLayout) getView().findViewById(R.id.ease_fl_error_item);
        conversationListView = (EaseConversationList) getView().findViewById(R.id.ease_list);
        // Subclasses install theirs here.
        setLoadDataListener(null);
    }

    @Override
    protected void setUpView() {
        conversationListView.init(loadConversationList(), dataListener);
    }

    protected void setLoadDataListener(LoadConverDataListener dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // Network state is checked once per resume.
        if (NetUtils.hasNetwork(getActivity())) {
            onConnectionConnected();
        } else {
            onConnectionDisconnected();
        }
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    public void refresh() {
        // Null before initView; refresh then does nothing.
        if (conversationListView != null) {
            conversationListView.refresh(loadConversationList());
        }
    }

    private void refreshOnUiThread() {
        // A detached fragment has no activity and skips the refresh.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    /** Conversations that hold messages, the most recent first. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations without a last message are left out, which also keeps the comparator
            // from meeting a null.
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // Arguments are swapped to sort by descending time: last messages at 200 and 100
                // come out as 200, then 100.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        return list;
    }
}
