package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * The message list of a chat screen.
 */
public class EaseChatMessageList extends FrameLayout {
    private final ListView listView;
    private EaseMessageAdapter adapter;

    /** What the rows report: taps and long presses on bubbles and avatars, and a resend tap. */
    public interface MessageListItemClickListener {
        /** True when handled; otherwise the row does its own default. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);

        void onResendClick(EMMessage message);
    }

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** context of the list must be the Activity. */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider,
                     EaseChatFragment.LoadChatDataListner dataListener) {
        adapter = new EaseMessageAdapter(getContext(), toChatUsername, chatType);
        adapter.setCustomChatRowProvider(customChatRowProvider);
        adapter.setDataListener(dataListener);
        listView.setAdapter(adapter);
        refreshSelectLast();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        adapter.setItemClickListener(listener);
    }

    public EaseMessageAdapter getAdapter() {
        return adapter;
    }

    public ListView getListView() {
        return listView;
    }

    public void refresh() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    /** Reloads and scrolls to the newest message. */
    public void refreshSelectLast() {
        refresh();
        if (adapter != null && adapter.getCount() > 0) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    /** True when the newest message is in view (or there is none). */
    public boolean isAtBottom() {
        return adapter == null || adapter.getCount() == 0
                || listView.getLastVisiblePosition() < 0
                || listView.getLastVisiblePosition() >= adapter.getCount() - 1;
    }
}
