/*
 * Builds the message list screen from the chat SDK's local conversations and arranges them into a
 * two-level list. onResume calls loadData, which collects every conversation that has messages,
 * sorts them newest first by last message time, and passes them to ChatData.convert. convert moves
 * pinned entries to the front and nests a group under another group whose id matches its parentId;
 * both ids are read from the last message's attributes. The top-level adapter renders each entry
 * with a ParentHolder that can expand a nested adapter of child entries, while BaseHolder.bindData
 * fills the row details, stores local member and group records, and opens ChatActivity on click.
 */
package com.caldazo.pay.android.controller.message.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseFragment;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.db.friend.MlMember;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Hosts the conversation list, which is rebuilt from scratch on every resume rather than updated
 * item by item.
 */
public class ChatListFragment extends BaseFragment {


    private RecyclerView recyclerView;
    /**
     * Created once in onViewCreated and reused; loadData only replaces its contents.
     */
    private ChatListAdapter chatListAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_list, container, false);
    }

    /**
     * Wires the RecyclerView to a vertical layout and the top-level adapter; the no-argument
     * adapter constructor is what makes rows use the expandable parent layout.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(com.global.pay.android.R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        chatListAdapter = new ChatListAdapter();
        recyclerView.setAdapter(chatListAdapter);

        setTitle(view, I18nPreference.getText("1367"));

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means pins, silences or new messages set elsewhere show up whenever the
        // user returns to this screen.
        loadData();
    }


    /**
     * Rebuilds the whole list: sorted conversations are converted into pinned and nested ChatData
     * entries and copied into the adapter, which then redraws every row. Does nothing while the
     * fragment is not attached to an activity.
     */
    public void loadData() {
        if (isAdded()) {
            List<ChatData> chatData = ChatData.convert(loadConversationList());
            chatListAdapter.setChatDatas(chatData);
        }
    }


    /**
     * Returns the conversations that have at least one loaded message, ordered by the time of
     * their last message, newest first.
     */
    private List<EMConversation> loadConversationList() {
        Map<String, EMConversation> conversationMap = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> softList = new ArrayList<Pair<Long, EMConversation>>();
        // The map is iterated while holding its lock, so other code synchronizing on the same map
        // cannot change it mid-loop.
        synchronized (conversationMap) {
            for (EMConversation conversation : conversationMap.values()) {
                // Skipping empty conversations means getLastMessage is non-null for every entry,
                // which the sort key here and the single-chat branch of bindData rely on.
                if (conversation.getAllMessages().size() != 0) {
                    softList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // A sorting failure is only logged; the list is then returned in the order the map yielded
        // it.
        try {
            sortConversationByLastChatTime(softList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drops the time keys, keeping only the conversations in sorted order.
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : softList) {
            list.add(sortItem.second);
        }
        return list;
    }


    /**
     * Sorts in place by the Long key in descending order; e.g. with keys 100 and 200, compare
     * returns 1 when con1 is 100, so the conversation at 200 comes first, and equal times keep
     * their relative order because Collections.sort is stable.
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // Compares primitive values; comparing the boxed Longs with == would test identity
                // and could miss equal times.
                if (con1.first.longValue() == con2.first.longValue()) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }


    /**
     * One class serves both levels: the top-level instance creates expandable ParentHolder rows,
     * and each nested instance created inside a ParentHolder creates plain BaseHolder rows.
     */
    private static class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.BaseHolder> {

        private List<ChatData> chatDatas = new ArrayList<>();
        private LayoutInflater inflater;
        /**
         * True only for the no-argument constructor; chooses the row layout and holder type in
         * onCreateViewHolder.
         */
        private boolean parent;

        public ChatListAdapter() {
            this.parent = true;
        }

        /**
         * Used for nested child lists; keeps the given list itself as its backing list and leaves
         * parent false.
         */
        public ChatListAdapter(List<ChatData> chatDatas) {
            this.chatDatas = chatDatas;
        }


        /**
         * Copies the entries into the adapter's own list, so later changes to the caller's list do
         * not affect what is shown until the next call.
         */
        public void setChatDatas(List<ChatData> chatDatas) {
            this.chatDatas.clear();
            this.chatDatas.addAll(chatDatas);
            notifyDataSetChanged();
        }


        @Override
        public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflater is created lazily from the first parent's context and then reused for
            // every row.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            if (this.parent) {
                return new ParentHolder(inflater.inflate(R.layout.item_chat_list, parent, false));
            } else {
                return new BaseHolder(inflater.inflate(R.layout.item_chat_list_child, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(BaseHolder holder, int position) {
            ChatData chatData = chatDatas.get(position);
            holder.bindData(chatData);
        }

        @Override
        public int getItemCount() {
            return chatDatas.size();
        }


        /**
         * Adds a nested child list and an expand toggle on top of the normal row.
         */
        static class ParentHolder extends BaseHolder {

            RecyclerView rvChild;
            ImageButton ivTag;

            public ParentHolder(View itemView) {
                super(itemView);
                rvChild = (RecyclerView) itemView.findViewById(R.id.rvChild);
                ivTag = (ImageButton) itemView.findViewById(R.id.ivTag);
            }

            @Override
            public void bindData(ChatData chatData) {
                super.bindData(chatData);

                // A fresh LayoutManager and adapter are attached on every bind, since a recycled
                // holder may have last shown a different parent's children.
                if (chatData.getEmConversations() != null && !chatData.getEmConversations().isEmpty()) {
                    rvChild.setVisibility(View.VISIBLE);
                    rvChild.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                    rvChild.setAdapter(new ChatListAdapter(chatData.getEmConversations()));
                } else {
                    rvChild.setVisibility(View.GONE);
                }

                // The toggle appears only for group conversations, the only kind convert can give
                // children.
                if (chatData.getEmConversation().isGroup()) {
                    ivTag.setVisibility(View.VISIBLE);
                } else {
                    ivTag.setVisibility(View.GONE);
                }

                // Toggles the nested list and swaps the arrow icon; the expanded state lives only
                // in the view's visibility, so rebinding an entry with children shows its list
                // again.
                ivTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rvChild.getVisibility() == View.VISIBLE) {
                            rvChild.setVisibility(View.GONE);
                            ivTag.setImageResource(R.mipmap.icon_arrow_down);
                        } else {
                            rvChild.setVisibility(View.VISIBLE);
                            ivTag.setImageResource(R.mipmap.icon_arrow_up);
                        }

                    }
                });
            }

        }

        /**
         * Holds the views of one conversation row and fills them from a ChatData; used directly
         * for nested child rows and extended by ParentHolder for top-level rows.
         */
        static class BaseHolder extends RecyclerView.ViewHolder {

            TextView name;
            /**
             * unread message count
             */
            TextView unreadLabel;
            /**
             * content of last message
             */
            TextView message;
            /**
             * time of last message
             */
            TextView time;
            /**
             * avatar
             */
            ImageView avatar;
            /**
             * status of last message
             */
            View msgState;
            /**
             * layout
             */
            RelativeLayout list_itease_layout;
            // mention tip
            TextView motioned;

            /**
             * Row backgrounds: colorTop for pinned conversations, color for the rest; parsed once
             * and shared by all holders.
             */
            static int colorTop = Color.parseColor("#4D7680");
            static int color = Color.parseColor("#6D7680");

            ImageView ivSilence;

            public BaseHolder(View itemView) {
                super(itemView);

                ivSilence = (ImageView) itemView.findViewById(R.id.ivSilence);
                name = (TextView) itemView.findViewById(R.id.name);
                unreadLabel = (TextView) itemView.findViewById(R.id.unread_msg_number);
                message = (TextView) itemView.findViewById(R.id.message);
                time = (TextView) itemView.findViewById(R.id.time);
                avatar = (ImageView) itemView.findViewById(R.id.avatar);
                msgState = itemView.findViewById(R.id.msg_state);
                list_itease_layout = (RelativeLayout) itemView.findViewById(R.id.list_itease_layout);
                motioned = (TextView) itemView.findViewById(R.id.mentioned);
            }

            /**
             * Fills the row according to conversation type: group rows take name and icon from a
             * locally stored group record, chat room rows from the SDK's room details, and other
             * rows from a locally stored member record. It then sets the unread badge,
             * last-message preview, time, failed-send marker, silence icon and click handler.
             */
            public void bindData(final ChatData chatData) {

                EMConversation conversation = chatData.getEmConversation();

                String conversationId = conversation.conversationId();

                // Set in both cases so a recycled holder does not keep the previous row's pin
                // colour.
                list_itease_layout.setBackgroundColor(chatData.isTop() ? colorTop : color);

                if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {  //判断是否为群聊
                    String conversationID = conversation.conversationId();
                    // Shows the mention marker when the SDK's mention helper reports a mention of
                    // the current user in this group.
                    if (EaseAtMessageHelper.get().hasAtMeMsg(conversationID)) {
                        motioned.setVisibility(View.VISIBLE);
                    } else {
                        motioned.setVisibility(View.GONE);
                    }
                    String groupName = "";
                    String groupId = "";
                    String groupAvatar = "";
                    EMMessage lastMessage = conversation.getLastMessage();
                    // Group metadata travels as string attributes on messages; missing attributes
                    // fall back to empty strings.
                    if (lastMessage != null) {
                        groupName = lastMessage.getStringAttribute("groupName", "");
                        groupId = lastMessage.getStringAttribute("groupId", "");
                        groupAvatar = lastMessage.getStringAttribute("groupAvatar", "");
                    }
                    // The conversation id is passed as the local group key, while the groupId
                    // attribute from the message goes into the new record built by setGroupData.
                    setGroupData(conversationId, avatar, name, groupName, groupId, groupAvatar);

                } else if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                    avatar.setImageResource(R.drawable.ease_group_icon);
                    //获取聊天室详情信息，这里只取了群名称来显示
                    EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(conversationId);
                    // Falls back to the raw conversation id when the room is unknown locally or
                    // has no name.
                    name.setText(room != null && !TextUtils.isEmpty(room.getName()) ? room.getName() : conversationId);
                    motioned.setVisibility(View.GONE);
                } else {
                    MlMember member = MemberDataHelper.getInstance().quereMemberByAccount(conversationId);
                    // A member seen for the first time is built from the last message's attributes
                    // and stored, so later binds read it from the local store; the fallback
                    // nickname is a localized text.
                    if (member == null) {
                        EMMessage lastMessage = conversation.getLastMessage();
                        member = new MlMember();
                        member.setAccount(conversationId);
                        member.setMemberId(lastMessage.getStringAttribute("customerId", ""));
                        member.setNickname(lastMessage.getStringAttribute("nickname", I18nPreference.getText("2263")));
                        member.setAvatar(lastMessage.getStringAttribute("avatar", ""));
                        MemberDataHelper.getInstance().insertMember(member);
                    }

                    // Glide shows the launcher icon while loading and crops the image to fill the
                    // avatar view.
                    Glide.with(avatar.getContext()).load(member.getAvatar()).placeholder(R.mipmap.ic_launcher).centerCrop().into(avatar);
                    name.setText(member.getNickNameAlias());
                }
                if (conversation.getUnreadMsgCount() > 0) {
                    // show unread message count
                    unreadLabel.setText(String.valueOf(conversation.getUnreadMsgCount()));
                    unreadLabel.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the badge's space so the row layout does
                    // not shift.
                    unreadLabel.setVisibility(View.INVISIBLE);
                }

                // Preview text, time and failed-send marker are only updated when the conversation
                // has messages; loadData only supplies such conversations.
                if (conversation.getAllMsgCount() != 0) {
                    // show the content of latest message
                    EMMessage lastMessage = conversation.getLastMessage();
                    String content = EaseCommonUtils.getMessageDigest(lastMessage, (this.itemView.getContext()));

                    message.setText(EaseSmileUtils.getSmiledText(itemView.getContext(), content),
                            TextView.BufferType.SPANNABLE);
                    time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
                    // The failure marker appears only for messages this user sent whose delivery
                    // failed.
                    if (lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL) {
                        msgState.setVisibility(View.VISIBLE);
                    } else {
                        msgState.setVisibility(View.GONE);
                    }
                }

                // The silence icon reflects the do-not-disturb set kept by SettingProvider, which
                // ChatUserInfoActivity edits for the same account.
                if(SettingProvider.containseAccount(conversationId)){
                    ivSilence.setVisibility(View.VISIBLE);
                }else{
                    ivSilence.setVisibility(View.GONE);
                }

                // The listener reads the conversation from the bound ChatData, so a recycled row
                // opens the chat it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        EMConversation emConversation = chatData.getEmConversation();

                        String conversationId = emConversation.conversationId();

                        // Opening a chat with one's own account is refused with a toast.
                        if (conversationId.equals(EMClient.getInstance().getCurrentUser()))
                            Toast.makeText(itemView.getContext(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                        else {
                            // start chat acitivity
                            Intent intent = new Intent(itemView.getContext(), ChatActivity.class);
                            // chatType is 3 for chat rooms and 2 for other group conversations;
                            // single chats get no chatType extra.
                            if (emConversation.isGroup()) {
                                if (emConversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                                    // it is chat room
                                    intent.putExtra("chatType", 3);
                                } else {
                                    intent.putExtra("chatType", 2);
                                }

                            }
                            // The conversation id is passed as userId for every chat type.
                            intent.putExtra("userId", conversationId);
                            itemView.getContext().startActivity(intent);

                        }
                    }
                });
            }

            /**
             * set property
             */
            private void setGroupData(String groupId,
                                      ImageView avatar,
                                      TextView nickname,
                                      String groupName,
                                      String groupMemberId,
                                      String groupIcon) {

                // Looks up the stored group by conversation id; only when none exists is a record
                // built from the message attributes and inserted.
                GroupInfo groupInfo = MemberDataHelper.getInstance().getGroupByAccount(groupId);
                GroupInfo bean = new GroupInfo(groupMemberId, groupName, groupId, groupIcon);
                if (groupInfo == null) {
                    groupInfo = bean;
                    MemberDataHelper.getInstance().insertGroupInfo(bean);
                }else{
                    bean.setOwnerMemberId(groupInfo.getOwnerMemberId());
                    bean.setParentId(groupInfo.getParentId());
                }

                // Name and icon come from the stored record, so once a group is saved, changed
                // attributes on newer messages do not change what is shown.
                Glide.with(avatar.getContext()).load(groupInfo.getGroupIcon()).placeholder(R.mipmap.ic_launcher).centerCrop().into(avatar);
                nickname.setText(groupInfo.getGroupName());
            }
        }
    }


    /**
     * One list entry: a conversation, its pin flag, and for groups the groupId and parentId read
     * from the last message plus any child entries nested under it.
     */
    public static class ChatData {


        private boolean isTop;
        private EMConversation emConversation;
        /**
         * Child entries nested under this group; null until addChatData adds the first one.
         */
        private List<ChatData> emConversations;
        private String groupId;
        private String parentId;

        public boolean isTop() {
            return isTop;
        }

        public void setTop(boolean top) {
            isTop = top;
        }

        public EMConversation getEmConversation() {
            return emConversation;
        }

        public void setEmConversation(EMConversation emConversation) {
            this.emConversation = emConversation;
        }

        public List<ChatData> getEmConversations() {
            return emConversations;
        }

        public void setEmConversations(List<ChatData> emConversations) {
            this.emConversations = emConversations;
        }

        public ChatData(EMConversation emConversation) {
            this.emConversation = emConversation;
        }

        public ChatData(EMConversation emConversation, List<ChatData> emConversations) {
            this.emConversation = emConversation;
            this.emConversations = emConversations;
        }

        /**
         * Creates the child list on first use, then appends.
         */
        public void addChatData(ChatData chatData) {
            if (emConversations == null) {
                emConversations = new ArrayList<>();
            }
            emConversations.add(chatData);
        }


        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        /**
         * Turns the sorted conversations into top-level entries. Pinned conversations go to the
         * front, and a group whose parentId equals another group's groupId is moved from the top
         * level into that group's children. Returns an empty list for null or empty input.
         */
        public static List<ChatData> convert(List<EMConversation> emConversations) {

            List<ChatData> chatDatas = new ArrayList<>();

            if (emConversations == null || emConversations.isEmpty()) {
                return chatDatas;
            }

            List<ChatData> parentGroups = new ArrayList<>();
            List<ChatData> childGroups = new ArrayList<>();

            for (EMConversation conversation : emConversations) {
                ChatData chatData = new ChatData(conversation);
                if (conversation.isGroup()) {
                    EMMessage lastMessage = conversation.getLastMessage();
                    // Groups without a last message get no ids and are neither parents nor
                    // children.
                    if (lastMessage != null) {
                        String groupId = lastMessage.getStringAttribute("groupId", "");
                        String parentId = lastMessage.getStringAttribute("parentId", "");
                        chatData.setGroupId(groupId);
                        chatData.setParentId(parentId);
                        // An empty parentId marks a top-level group that can receive children; any
                        // other value marks a child candidate.
                        if (TextUtils.isEmpty(parentId)) {
                            parentGroups.add(chatData);
                        } else {
                            childGroups.add(chatData);
                        }
                    }
                }
                boolean iseTop = SettingProvider.containseTop(conversation.conversationId());
                if (iseTop) {
                    chatData.setTop(true);
                    // Inserting at index 0 reverses the order among pinned entries: with
                    // newest-first input A then B, both pinned, the result starts B, A.
                    chatDatas.add(0, chatData);
                } else {
                    chatData.setTop(false);
                    chatDatas.add(chatData);
                }
            }

            // Each child is compared with every parent; on a match it leaves the top-level list
            // and is appended to that parent. A child whose parentId matches no loaded parent
            // stays at the top level.
            for (ChatData childGroup : childGroups) {
                for (ChatData parentGroup : parentGroups) {
                    if (childGroup.getParentId() != null && TextUtils.equals(childGroup.getParentId(), parentGroup.getGroupId())) {
                        // ChatData does not override equals, so this removes this exact entry
                        // object.
                        chatDatas.remove(childGroup);
                        parentGroup.addChatData(childGroup);
                    }
                }
            }

            return chatDatas;
        }
    }
}
