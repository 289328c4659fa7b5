/*
 * Builds the grouped conversation list for a chat screen from the Hyphenate chat SDK, and turns
 * each conversation into row display data and a click handler. getChatConversations walks every
 * local conversation, skips those with no last message or a location-sharing last message, and
 * files each one into a map through setConversation and getMapData. The map is keyed by
 * conversation id, group id or parent id. convertToList then flattens the map into top-level rows
 * ordered pinned first, then newest first. convertView and its three helpers fill an ImChatsData
 * for one row from the conversation, message attributes and the local member and group store, and
 * dealItemClick wires the row to open ChatActivity. The presenter keeps no fields, so every result
 * is read from the SDK, SettingProvider and MemberDataHelper at call time.
 */
package com.caldazo.pay.android.controller.chat.presenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.recyclerview.group.RecyclerGroupItem;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.controller.message.ui.SettingProvider;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.chat.ChatConversation;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMConversation.EMConversationType;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImChatsFragmentPresenter {
    public ImChatsFragmentPresenter() {
    }

    /**
     * Returns one RecyclerGroupItem per top-level row. Keying the map lets a parent group and its
     * sub-group conversations meet in the same item, whatever order the SDK hands them over.
     */
    public List<RecyclerGroupItem<ChatConversation, ChatConversation>> getChatConversations() {
        EMChatManager chatManager = EMClient.getInstance().chatManager();
        Map<String, EMConversation> moreConversations = chatManager.getAllConversations();
        Map<String, RecyclerGroupItem<ChatConversation, ChatConversation>> moreConversationsList = new HashMap<>();
        for (String id : moreConversations.keySet()) {
            EMConversation conversation = moreConversations.get(id);
            EMConversationType type = conversation.getType();
            // Only one-to-one and group conversations are listed; any other type, such as a chat
            // room, is left out of the list and has all its messages marked read.
            if (type == EMConversationType.Chat || type == EMConversationType.GroupChat) {
                EMMessage last = conversation.getLastMessage();

                //如果最后一条为位置共享消息或为空则忽略
                if (last == null || last.getBooleanAttribute("isShareLocation", false)) {
                    continue;
                }
                // setConversation adds to moreConversationsList in place; nothing is returned.
                setConversation(conversation, last, moreConversationsList);
            } else {
                conversation.markAllMessagesAsRead();
            }
        }

        return convertToList(moreConversationsList);
    }


    //设置转换
    private void setConversation(EMConversation conversation, EMMessage last, Map<String, RecyclerGroupItem<ChatConversation, ChatConversation>> moreConversationsList) {
        // A one-to-one chat becomes the group of the item keyed by its own conversation id. A
        // group chat whose last message has no parentId, or parentId "0", becomes the group of the
        // item keyed by its groupId attribute; any other group chat is added as a child of the
        // item keyed by parentId. Example: a last message with parentId "12" lands under key "12",
        // the same item a root group with groupId "12" heads.
        String converId = conversation.conversationId();
        ChatConversation chatConversation = new ChatConversation();
        // The pin flag is read here once, and both sort comparators in convertToList depend on it.
        chatConversation.setTop(SettingProvider.containseTop(converId));
        chatConversation.setData(conversation);
        if (conversation.getType() == EMConversationType.Chat) {
            RecyclerGroupItem<ChatConversation, ChatConversation> item = getMapData(moreConversationsList, converId);
            item.setGroup(chatConversation);
        } else {
            String parentId = last.getStringAttribute("parentId", "");
            boolean root = TextUtils.isEmpty(parentId) || parentId.equals("0");
            //是否根据聊天分组
            if (root) {
                // Two root groups with the same groupId attribute, or both with none (same empty
                // key), share one item, and the later one replaces the earlier as its group.
                String groupId = last.getStringAttribute("groupId", "");
                RecyclerGroupItem<ChatConversation, ChatConversation> item = getMapData(moreConversationsList, groupId);
                item.setGroup(chatConversation);
            } else {
                RecyclerGroupItem<ChatConversation, ChatConversation> item = getMapData(moreConversationsList, parentId);
                item.getChildren().add(chatConversation);
            }
        }
    }

    //获取分组对象
    private RecyclerGroupItem<ChatConversation, ChatConversation> getMapData(Map<String, RecyclerGroupItem<ChatConversation, ChatConversation>> moreConversationsList, String converId) {
        // Creates the item on first use with an empty children list, so callers can add a child or
        // set the group without null checks; a repeated key returns the existing item.
        if (!moreConversationsList.containsKey(converId)) {
            RecyclerGroupItem<ChatConversation, ChatConversation> item = new RecyclerGroupItem<ChatConversation, ChatConversation>();
            item.setChildren(new ArrayList<ChatConversation>(0));
            moreConversationsList.put(converId, item);
            return item;
        }
        return moreConversationsList.get(converId);
    }

    //排列顺序
    private List<RecyclerGroupItem<ChatConversation, ChatConversation>> convertToList(Map<String, RecyclerGroupItem<ChatConversation, ChatConversation>> moreConversationsList) {
        // Items that gathered children but never got a group, because their parent conversation
        // was absent or skipped, are split so each child becomes its own top-level row with no
        // children. Items with a group keep their children, sorted pinned first, then by last
        // message time.
        List<RecyclerGroupItem<ChatConversation, ChatConversation>> results = new ArrayList<>();
        for (String str : moreConversationsList.keySet()) {
            RecyclerGroupItem<ChatConversation, ChatConversation> item = moreConversationsList.get(str);
            // Every row starts expanded, so sub-group conversations are visible without a tap.
            item.setExpanded(true);
            if (item.getGroup() == null) {
                for (ChatConversation child : item.getChildren()) {
                    RecyclerGroupItem child2item = new RecyclerGroupItem();
                    child2item.setGroup(child);
                    child2item.setExpanded(true);
                    child2item.setChildren(new ArrayList<>());
                    results.add(child2item);
                }
            } else {
                Collections.sort(item.getChildren(), new Comparator<ChatConversation>() {
                    @Override
                    public int compare(ChatConversation chatConversation, ChatConversation t1) {
                        if (chatConversation.isTop() && !t1.isTop()) {
                            return -1;
                        }
                        if (t1.isTop() && !chatConversation.isTop()) {
                            return 1;
                        }
                        // The arguments are reversed to sort newest first: a message at 2000 ms
                        // comes before one at 1000 ms.
                        return Long.compare(t1.getData().getLastMessage().getMsgTime(), chatConversation.getData().getLastMessage().getMsgTime());
                    }
                });
                results.add(item);
            }
        }
        Collections.sort(results, new Comparator<RecyclerGroupItem<ChatConversation, ChatConversation>>() {
            @Override
            public int compare(RecyclerGroupItem<ChatConversation, ChatConversation> o1, RecyclerGroupItem<ChatConversation, ChatConversation> o2) {
                if (o1.getGroup().isTop() && !o2.getGroup().isTop()) {
                    return -1;
                }
                if (o2.getGroup().isTop() && !o1.getGroup().isTop()) {
                    return 1;
                }


                EMMessage m1 = o1.getGroup().getData().getLastMessage();
                EMMessage m2 = o2.getGroup().getData().getLastMessage();
                // A group with no last message counts as time 0, so it sorts after every row of
                // the same pin state that has messages.
                return Long.compare(m2 == null ? 0 : m2.getMsgTime(), m1 == null ? 0 : m1.getMsgTime());
            }
        });
        return results;
    }

    //ui数据转换
    public ImChatsData convertView(ViewDataBinding mDataBinding, ChatConversation data) {
        // Mute and pin flags come from SettingProvider by conversation id and the unread count
        // from the SDK; date and preview text are set only when the conversation holds messages.
        // The type-specific helper then sets type, name, avatar and the @-me flag, and for a gift
        // message in a group it replaces the preview text.
        Context context = mDataBinding.getRoot().getContext();
        ImChatsData imData = new ImChatsData();
        EMConversation conv = data.getData();

        imData.setSilence(SettingProvider.containseAccount(conv.conversationId()));
        imData.setTop(SettingProvider.containseTop(conv.conversationId()));
        imData.setUnreadCount(conv.getUnreadMsgCount());

        if (conv.getAllMsgCount() > 0) {
            EMMessage lastMsg = conv.getLastMessage();
            // The dates are compared as formatted strings: a last message sent today at 09:05
            // shows "09:05", one sent yesterday shows its "yyyy/MM/dd" date.
            String today = DateUtils.formatDate(System.currentTimeMillis(), "yyyy/MM/dd");
            String useDate = DateUtils.formatDate(lastMsg.getMsgTime(), "yyyy/MM/dd");
            if (today.equals(useDate)) {
                useDate = DateUtils.formatDate(lastMsg.getMsgTime(), "HH:mm");
            }
            imData.setDate(useDate);

            // The EaseUI digest is a text summary of the message, then converted so emoji codes
            // render as images.
            String content = EaseCommonUtils.getMessageDigest(lastMsg, context);
            imData.setMessage(EaseSmileUtils.getSmiledText(context, content));
        }

        switch (conv.getType()) {
            case Chat:
                convertChat(imData, conv);
                break;
            case GroupChat:
                convertGroupChat(imData, conv);
                break;
            case ChatRoom:
                convertChatRoom(imData, conv);
                break;
            // Any other conversation type is shown as a one-to-one chat.
            default:
                convertChat(imData, conv);
                break;
        }

        return imData;
    }

    private void convertGroupChat(ImChatsData imData, EMConversation conv) {
        // The helpers set type 0 for a one-to-one chat, 1 for a group and 2 for a chat room.
        imData.setType(1);
        final EMMessage lastMsg = conv.getLastMessage();
        if (lastMsg != null) {
            // For a gift message, name and avatar come from the stored group found by the message
            // recipient, which in a group chat is the group id, and the preview text becomes a
            // localized gift line.
            if (lastMsg.getBooleanAttribute("is_toast_gift", false)) {
                String groupid = lastMsg.getTo();
                GroupInfo groupInfo = MemberDataHelper.getInstance().getGroupByAccount(groupid);
                if (groupInfo != null) {
                    imData.setAvator(groupInfo.getGroupIcon());
                    imData.setName(groupInfo.getGroupName());
                }
                final String nickname = lastMsg.getStringAttribute("nickname", "");//打赏者
                String receiverNickName = lastMsg.getStringAttribute("receiverNickName", "");//被打赏者
                String giftName = lastMsg.getStringAttribute("giftName", "");//礼物名称
                // giftCount may be stored as a string or an int: the string is read first, falling
                // back to the int attribute, which defaults to 1.
                String giftCount = lastMsg.getStringAttribute("giftCount",
                        String.valueOf(lastMsg.getIntAttribute("giftCount", 1)));//打赏数量
                String giftText = I18nPreference.getText("3345");
                // The giver's nickname is put before the template from key "3345", then {0}, {1}
                // and {2} are replaced by the receiver's name padded with spaces, the gift name
                // and the count. With a template "gave{0}{1} x{2}", giver "A", receiver "B", gift
                // "rose", count "3", the result is "A gave B rose x3".
                giftText = (nickname + " " + giftText).replace("{0}", " " + receiverNickName + " ").
                        replace("{1}", giftName).replace("{2}", giftCount);
                imData.setMessage(giftText);
            } else {
                // Otherwise name and avatar come from the message attributes, and the local group
                // record is created or updated with them so the store follows the latest message.
                // The row shows the attribute values even when they are empty.
                String imGroupId = lastMsg.getStringAttribute("imGroupId", "");
                String groupName = lastMsg.getStringAttribute("groupName", "");
                String groupAvatar = lastMsg.getStringAttribute("groupAvatar", "");
                GroupInfo groupInfo = MemberDataHelper.getInstance().getGroupByAccount(imGroupId);
                if (groupInfo == null) {
                    String groupId = lastMsg.getStringAttribute("groupId", "");
                    String parentId = lastMsg.getStringAttribute("parentId", "");
                    groupInfo = new GroupInfo();
                    groupInfo.setGroupName(groupName);
                    groupInfo.setImGroupid(imGroupId);
                    groupInfo.setParentId(parentId);
                    groupInfo.setGroupIcon(groupAvatar);
                    groupInfo.setId(groupId);
                    MemberDataHelper.getInstance().insertGroupInfo(groupInfo);
                } else {
                    groupInfo.setGroupName(groupName);
                    groupInfo.setGroupIcon(groupAvatar);
                    MemberDataHelper.getInstance().insertGroupInfo(groupInfo);
                }
                imData.setAvator(groupAvatar);
                imData.setName(groupName);
                // The @-me lookup uses the message recipient, which is the group id for a group
                // message.
                imData.setAtme(EaseAtMessageHelper.get().hasAtMeMsg(lastMsg.getTo()));
            }
        }
    }

    private void convertChatRoom(ImChatsData imData, EMConversation conv) {
        imData.setType(2);
        String chatRoomId = conv.conversationId();
        // The chat room name comes from the SDK's chat room manager; when the room is unknown or
        // its name blank, the room id is shown instead.
        EMChatRoom chatRoom = EMClient.getInstance().chatroomManager().getChatRoom(chatRoomId);
        if (chatRoom == null || TextUtils.isEmpty(chatRoom.getName())) {
            imData.setName(chatRoomId);
        } else {
            imData.setName(chatRoom.getName());
        }
        imData.setAtme(false);
    }


    private void convertChat(ImChatsData imData, EMConversation conv) {
        imData.setType(0);
        // The peer's latest message is preferred, as its avatar and nickname attributes describe
        // the other side. If the peer never sent anything, the member is looked up locally by the
        // last message's recipient; when that member is unknown, name and avatar stay empty.
        EMMessage msg = conv.getLatestMessageFromOthers();
        String avator = "";
        String name = "";
        if (msg != null) {
            avator = msg.getStringAttribute("avatar", "");
            name = msg.getStringAttribute("nickname", "");
        } else {
            msg = conv.getLastMessage();
            String account = msg.getTo();
            Member member = MemberDataHelper.getInstance().quereMemberByName(account);
            if (member != null) {
                avator = member.getAvatar();
                name = member.getNickname();
            }
        }
        imData.setAvator(avator);
        imData.setName(name);
        imData.setAtme(false);
    }


    public void dealItemClick(DataBindingViewHolder holder, final ChatConversation data) {
        // The context is taken when the row is bound; the conversation is read again at click
        // time.
        final Context context = holder.getDataBinding().getRoot().getContext();
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EMConversation conv = data.getData();
                String userId = conv.conversationId();
                boolean chatRoom = conv.getType() == EMConversationType.ChatRoom;
                Intent intent = new Intent(context, ChatActivity.class);
                // chatType is put only when isGroup() holds: 3 if the conversation is also a chat
                // room, otherwise 2. Conversations where isGroup() is false get no chatType extra.
                if (conv.isGroup()) {
                    if (chatRoom) {
                        intent.putExtra("chatType", 3);
                    } else {
                        intent.putExtra("chatType", 2);
                    }
                }
                // userId carries the conversation id for every conversation type.
                intent.putExtra("userId", userId);
                context.startActivity(intent);
            }
        });
    }
}
