/*
 * A ListView that binds rows from its own copy of the conversation list. refresh copies a new list
 * in and redraws. Each row is first reset to the conversation id and the default avatar, and then
 * the data listener may fill in a real name and avatar. One-to-one chats use setData. Any other
 * type uses setGroupData with values read from the last message. The row also shows the unread
 * count and the last message's digest and relative time.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of conversations: name and avatar (given by the data listener), the last message, its
 * time and the unread count.
 */
public class EaseConversationList extends ListView {
    /**
     * A private copy, so later changes to the caller's list show only after refresh.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    /**
     * When null, rows keep the id as name and the default avatar.
     */
    private EaseConversationListFragment.LoadConverDataListener dataListener;
    private final ConversationAdapter adapter = new ConversationAdapter();

    public EaseConversationList(Context context) {
        this(context, null);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    public void init(List<EMConversation> list, EaseConversationListFragment.LoadConverDataListener dataListener) {
        this.dataListener = dataListener;
        // init is refresh plus setting the listener, so the first rows are already drawn with it.
        refresh(list);
    }

    public void refresh(List<EMConversation> list) {
        // Replaces the whole content, and duplicates in the given list are kept.
        conversations.clear();
        conversations.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as id, so ids change when the list is reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.ease_row_chat_history, parent, false);
            }
            EMConversation conversation = conversations.get(position);
            ImageView avatar = (ImageView) convertView.findViewById(R.id.ease_avatar);
            TextView name = (TextView) convertView.findViewById(R.id.ease_name);
            TextView message = (TextView) convertView.findViewById(R.id.ease_message);
            TextView time = (TextView) convertView.findViewById(R.id.ease_time);
            TextView unread = (TextView) convertView.findViewById(R.id.ease_unread_msg_number);
            EMMessage last = conversation.getLastMessage();
            String id = conversation.conversationId();
            // Reset first, so that a recycled row does not keep the previous conversation's name
            // or avatar when the listener leaves them unchanged.
            name.setText(id);
            avatar.setImageResource(R.drawable.ease_default_avatar);
            if (dataListener != null) {
                // Only the one-to-one type goes to setData. Every other conversation type takes
                // the group path.
                if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                    dataListener.setData(id, avatar, name);
                } else {
                    // A group's id, name and icon travel in its messages' attributes.
                    dataListener.setGroupData(id, avatar, name,
                            last == null ? "" : last.getStringAttribute("groupId", ""),
                            last == null ? "" : last.getStringAttribute("groupName", ""),
                            last == null ? "" : last.getStringAttribute("groupAvatar", ""));
                }
            }
            int count = conversation.getUnreadMsgCount();
            unread.setText(String.valueOf(count));
            // INVISIBLE keeps the badge's space, so the row layout does not shift. A count of 0
            // hides it, and 3 shows "3".
            unread.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
            if (last != null) {
                // The digest is wrapped as a Spannable and set as a SPANNABLE buffer.
                message.setText(EaseSmileUtils.getSmiledText(getContext(),
                        EaseCommonUtils.getMessageDigest(last, getContext())), TextView.BufferType.SPANNABLE);
                // Relative to now, so the text changes with age only when the row is bound again.
                time.setText(DateUtils.getRelativeTimeSpanString(last.getMsgTime()));
            } else {
                // Clears the text a recycled row may still hold.
                message.setText("");
                time.setText("");
            }
            return convertView;
        }
    }
}
