/*
 * Loads one conversation's messages from the chat SDK's EMClient and binds each to a chat ListView
 * row, picking a provider's custom row or one of twelve built-in row kinds. getItemViewType and
 * createRow use the same classification, so ListView can hand back a recycled row of the same
 * kind. Rows report taps through rowListener. In select mode it toggles ids in selectedIds;
 * otherwise it forwards to the screen's listener. getView tints the rows whose ids are selected.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowImage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowMsg;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowRedPagketToast;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowStoreCollection;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowTextShareLocation;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.chatrow.EaseGiftRow;
import com.hyphenate.easeui.widget.chatrow.EaseRowLocationShareOver;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation, oldest first, each in the row for its kind. In select mode
 * (complaint or batch) a tap on a bubble selects or unselects the message instead of opening it.
 */
public class EaseMessageAdapter extends BaseAdapter {
    /**
     * Built-in view type numbers, each below getViewTypeCount as ListView needs. Received and sent
     * variants get separate numbers, so a recycled row is reused only for a message of the same
     * direction.
     */
    private static final int TYPE_TXT_RECV = 0;
    private static final int TYPE_TXT_SENT = 1;
    private static final int TYPE_IMAGE_RECV = 2;
    private static final int TYPE_IMAGE_SENT = 3;
    private static final int TYPE_STORE_RECV = 4;
    private static final int TYPE_STORE_SENT = 5;
    private static final int TYPE_SHARE_LOCATION_RECV = 6;
    private static final int TYPE_SHARE_LOCATION_SENT = 7;
    private static final int TYPE_RED_PACKET_TOAST_RECV = 8;
    private static final int TYPE_RED_PACKET_TOAST_SENT = 9;
    /**
     * Gift and share-location-over rows have one type for both directions.
     */
    private static final int TYPE_GIFT = 10;
    private static final int TYPE_SHARE_LOCATION_OVER = 11;
    /**
     * Custom types are placed after this base: provider type n becomes view type 12 + n.
     */
    private static final int BUILT_IN_TYPES = 12;
    /**
     * A translucent blue (alpha 0x40 of 0xFF) laid over selected rows, so the bubble stays visible
     * beneath it.
     */
    private static final int SELECTED_COLOR = Color.argb(0x40, 0x3F, 0x8C, 0xFF);

    private final Context context;
    private final String toChatUsername;
    private final int chatType;
    /**
     * Empty until refresh, so getCount is 0 and nothing shows before the first load.
     */
    private List<EMMessage> messages = new ArrayList<>();
    private EaseCustomChatRowProvider customRowProvider;
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;
    private EaseChatFragment.LoadChatDataListner dataListener;

    private boolean selectMode;
    private boolean complaint;
    /**
     * Holds message ids rather than messages, and refresh does not clear it. Being a List,
     * contains is linear in the number selected.
     */
    private final List<String> selectedIds = new ArrayList<>();

    /**
     * Handed to every row in getView in place of itemClickListener, so select mode can intercept
     * taps without the rows knowing.
     */
    private final EaseChatMessageList.MessageListItemClickListener rowListener =
            new EaseChatMessageList.MessageListItemClickListener() {
                @Override
                public boolean onBubbleClick(EMMessage message) {
                    // Returning true tells the row the tap is handled, so it does not open the
                    // message.
                    if (selectMode) {
                        toggleSelected(message);
                        return true;
                    }
                    // With no screen listener the tap counts as unhandled and the row does its own
                    // default.
                    return itemClickListener != null && itemClickListener.onBubbleClick(message);
                }

                @Override
                public void onBubbleLongClick(EMMessage message) {
                    // In select mode, long presses, avatar taps and resend taps are swallowed, so
                    // nothing else starts while messages are being chosen.
                    if (!selectMode && itemClickListener != null) {
                        itemClickListener.onBubbleLongClick(message);
                    }
                }

                @Override
                public void onUserAvatarClick(String username) {
                    if (!selectMode && itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(username);
                    }
                }

                @Override
                public void onUserAvatarLongClick(String username) {
                    if (!selectMode && itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(username);
                    }
                }

                @Override
                public void onResendClick(EMMessage message) {
                    if (!selectMode && itemClickListener != null) {
                        itemClickListener.onResendClick(message);
                    }
                }
            };

    /** context must be the Activity: some rows start screens from it. */
    public EaseMessageAdapter(Context context, String toChatUsername, int chatType) {
        this.context = context;
        this.toChatUsername = toChatUsername;
        this.chatType = chatType;
    }

    public void setCustomChatRowProvider(EaseCustomChatRowProvider customRowProvider) {
        this.customRowProvider = customRowProvider;
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDataListener(EaseChatFragment.LoadChatDataListner dataListener) {
        this.dataListener = dataListener;
    }

    public EaseChatFragment.LoadChatDataListner getDataListener() {
        return dataListener;
    }

    /** Reloads the conversation's messages. */
    public void refresh() {
        // The true argument asks the SDK to create the conversation when it does not exist yet.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                conversationType(), true);
        // A null conversation gives an empty list, so getCount returns 0 instead of failing.
        messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        notifyDataSetChanged();
    }

    private EMConversation.EMConversationType conversationType() {
        // chatType 2 maps to a group and 3 to a chat room; any other value, such as 1, maps to a
        // one-to-one chat.
        switch (chatType) {
            case 2:
                return EMConversation.EMConversationType.GroupChat;
            case 3:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }

    /** In complaint mode the user selects the messages to report. */
    public void setComplaint(boolean complaint) {
        this.complaint = complaint;
        // Entering or leaving complaint mode also enters or leaves select mode, which clears any
        // earlier selection.
        setSelectMode(complaint);
    }

    /** The ids of the messages selected as evidence; null outside complaint mode. */
    public List<String> getComplaints() {
        // Returns a copy, so later taps do not change the list the caller holds.
        return complaint ? new ArrayList<>(selectedIds) : null;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Cleared on every switch, on or off, so a new selection never carries ids from an earlier
        // one.
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public ArrayList<EMMessage> getSelectedMessages() {
        ArrayList<EMMessage> selected = new ArrayList<>();
        // Walks messages rather than selectedIds, so the result follows conversation order, not
        // tap order. Ids whose message is not in the loaded list are left out.
        for (EMMessage message : messages) {
            if (selectedIds.contains(message.getMsgId())) {
                selected.add(message);
            }
        }
        return selected;
    }

    private void toggleSelected(EMMessage message) {
        // remove returns false when the id was absent, which is the cue to add it; one call thus
        // flips the message's state.
        if (!selectedIds.remove(message.getMsgId())) {
            selectedIds.add(message.getMsgId());
        }
        // Redraws, so getView repaints the tint.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        // Out-of-range positions give null rather than throwing.
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when messages are inserted before it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Twelve built-ins, one extra slot, and the provider's count. Example: a provider with 2
        // types numbered 1 and 2 yields view types 13 and 14 and a count of 15, so the largest
        // type stays below the count; 12 itself is never returned.
        return BUILT_IN_TYPES + 1 + (customRowProvider == null ? 0 : customRowProvider.getCustomChatRowTypeCount());
    }

    private int customType(EMMessage message) {
        // 0 means no custom row, both when there is no provider and when the provider declines the
        // message.
        return customRowProvider == null ? 0 : customRowProvider.getCustomChatRowType(message);
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        int custom = customType(message);
        // Custom types take precedence over every built-in rule below.
        if (custom > 0) {
            return BUILT_IN_TYPES + custom;
        }
        boolean received = message.direct() == EMMessage.Direct.RECEIVE;
        // Images are checked before any flag, and only TXT messages look at flags. Every other
        // type, such as voice, falls through to the plain text row.
        if (message.getType() == EMMessage.Type.IMAGE) {
            return received ? TYPE_IMAGE_RECV : TYPE_IMAGE_SENT;
        }
        if (message.getType() == EMMessage.Type.TXT) {
            // Flags are tested in this order and the first true one wins. For example, a text
            // flagged both as red-packet toast and as store collection shows as a red-packet
            // toast.
            if (message.getBooleanAttribute("is_toast_gift", false)) {
                return TYPE_GIFT;
            }
            if (message.getBooleanAttribute("MESSAGE_ATTR_IS_SHARE_LOCATION_OVER", false)) {
                return TYPE_SHARE_LOCATION_OVER;
            }
            if (message.getBooleanAttribute("is_toast_red_packet", false)) {
                return received ? TYPE_RED_PACKET_TOAST_RECV : TYPE_RED_PACKET_TOAST_SENT;
            }
            if (message.getBooleanAttribute("is_store_collection", false)) {
                return received ? TYPE_STORE_RECV : TYPE_STORE_SENT;
            }
            if (message.getBooleanAttribute("MESSAGE_ATTR_IS_SHARE_LOCATION", false)) {
                return received ? TYPE_SHARE_LOCATION_RECV : TYPE_SHARE_LOCATION_SENT;
            }
        }
        return received ? TYPE_TXT_RECV : TYPE_TXT_SENT;
    }

    private View createRow(EMMessage message, int position) {
        // Same test as getItemViewType, so a custom row is tried exactly when the type is custom.
        if (customType(message) > 0) {
            EaseChatRow row = customRowProvider.getCustomChatRow(message, position, this);
            if (row != null) {
                return row;
            }
        }
        // When the provider returns null for a custom message, the type here is 12 + n, which no
        // case matches, so the default plain text row is built.
        switch (getItemViewType(position)) {
            case TYPE_IMAGE_RECV:
            case TYPE_IMAGE_SENT:
                return new EaseChatRowImage(context, message, position, this);
            case TYPE_GIFT:
                return new EaseGiftRow(context, message, position, this);
            case TYPE_SHARE_LOCATION_OVER:
                return new EaseRowLocationShareOver(context, message, position, this);
            case TYPE_RED_PACKET_TOAST_RECV:
            case TYPE_RED_PACKET_TOAST_SENT:
                return new EaseChatRowRedPagketToast(context, message, position, this);
            case TYPE_STORE_RECV:
            case TYPE_STORE_SENT:
                return new EaseChatRowStoreCollection(context, message, position, this);
            case TYPE_SHARE_LOCATION_RECV:
            case TYPE_SHARE_LOCATION_SENT:
                return new EaseChatRowTextShareLocation(context, message, position, this);
            default:
                return new EaseChatRowText(context, message, position, this);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        // ListView passes a recycled row of the same view type, so it is rebound below instead of
        // rebuilt.
        View row = convertView != null ? convertView : createRow(message, position);
        // Both row classes take the same setUpView call; a row of neither class is returned
        // without rebinding.
        if (row instanceof EaseChatRow) {
            ((EaseChatRow) row).setUpView(message, position, rowListener);
        } else if (row instanceof EaseChatRowMsg) {
            ((EaseChatRowMsg) row).setUpView(message, position, rowListener);
        }
        // Set on every bind, including to transparent, because a recycled row would otherwise keep
        // the highlight of the message it showed before.
        row.setBackgroundColor(selectMode && selectedIds.contains(message.getMsgId()) ? SELECTED_COLOR : Color.TRANSPARENT);
        return row;
    }
}
