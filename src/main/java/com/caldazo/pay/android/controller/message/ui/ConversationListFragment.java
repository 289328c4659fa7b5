/*
 * Extends the stock chat conversation list with this app's own behaviour: a network error row,
 * opening a chat when a row is tapped, profile and group lookups for row titles and icons, and a
 * long-press menu that deletes a conversation. initView adds the error row and keeps its text
 * view, which onConnectionDisconnected later fills in. setUpView wires the tap and long-press
 * handling onto the list built by the parent class. Row titles and icons come from the local
 * member and group store through the listener installed in setLoadDataListener, which also writes
 * changed group details back to that store.
 */
package com.caldazo.pay.android.controller.message.ui;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.message.db.InviteMessgeDao;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.db.friend.MlMember;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.util.NetUtils;

/**
 * 会话列表
 */
public class ConversationListFragment extends EaseConversationListFragment {

    /**
     * Text view inside the inflated network error row; it is set in initView and must exist before
     * onConnectionDisconnected writes to it.
     */
    private TextView                   errorText;
    /**
     * @description 实例化数据
     */
    @Override
    protected void initView() {
        super.initView();
        // Passing a null parent inflates the row on its own; it is then added to the container
        // that the parent class provides for error rows.
        View errorView = View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorItemContainer.addView(errorView);
        errorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);
    }


    /**
     * @description 界面显示
     */
    @Override
    protected void setUpView() {
        super.setUpView();
        // Registering the list is what makes a long press call onCreateContextMenu and
        // onContextItemSelected below.
        registerForContextMenu(conversationListView);

        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversationListView.getItem(position);
                String id1 = conversation.conversationId();
                // A conversation whose id is the logged-in account gets only a toast, so the user
                // cannot open a chat with themselves.
                if (id1.equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                } else {
                    // 进入聊天页面
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // chatType is 3 for a chat room and 2 for any other group conversation; a
                    // one-to-one chat gets no chatType extra at all, so ChatActivity uses its own
                    // default.
                    if (conversation.isGroup()) {
                        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                            intent.putExtra("chatType", 3);
                        } else {
                            intent.putExtra("chatType", 2);

                        }

                    }
                    // The conversation id serves as the chat target: the other user's account for
                    // a single chat, or the group or room id otherwise.
                    intent.putExtra("userId", id1);
                    startActivity(intent);
                }

            }
        });

        super.setUpView();
    }

    @Override
    protected void setLoadDataListener(LoadConverDataListener dataListener) {

        // The listener passed in is not used; this one is always installed in its place, so row
        // data comes only from the local store.
        super.setLoadDataListener(new LoadConverDataListener() {
            @Override
            public void setData(String adminAccount, ImageView iv, TextView tv) {
                MlMember member = MemberDataHelper.getInstance().quereMemberByAccount(adminAccount);
                // An account with no local member record falls back to the launcher icon and a
                // localized placeholder title.
                if (member == null) {
                    iv.setImageResource(R.mipmap.ic_launcher);
                    tv.setText(I18nPreference.getText("2263"));
                } else {

                    // The avatar loads asynchronously, and the launcher icon stays in place until
                    // it arrives.
                    Glide.with(getActivity()).load(member.getAvatar())
                            .placeholder(R.mipmap.ic_launcher)
                            .centerCrop()
                            .into(iv);
                    tv.setText(member.getNickNameAlias());
                }
            }

            @Override
            public void setGroupData(String accountGroup, ImageView iv, TextView tv, String groupId, String groupName, String groupIcon) {

                // The locally cached group record is looked up by account so that fields the
                // server callback does not provide (owner member id and parent id) can be carried
                // over.
                GroupInfo dbGroupInfo = MemberDataHelper.getInstance().getGroupByAccount(accountGroup);
                GroupInfo newGroupInfo = new GroupInfo(groupName, groupId, accountGroup, groupIcon);
                if (dbGroupInfo!=null) {
                    newGroupInfo.setOwnerMemberId(dbGroupInfo.getOwnerMemberId());
                    newGroupInfo.setParentId(dbGroupInfo.getParentId());
                }
                // The record is written only when it differs from the cached one. When nothing is
                // cached, equals(null) is false, so the first sighting of a group always inserts
                // it.
                if (!newGroupInfo.equals(dbGroupInfo)) {
                    MemberDataHelper.getInstance().insertGroupInfo(newGroupInfo);
                }
                Glide.with(getActivity()).load(newGroupInfo.getGroupIcon())
                        .placeholder(R.mipmap.ic_launcher)
                        .centerCrop()
                        .into(iv);
                tv.setText(newGroupInfo.getGroupName());
            }
        });
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // The message tells two cases apart: with a network present the chat server is
        // unreachable; without one the device itself is offline.
        if (NetUtils.hasNetwork(getActivity())) {
            errorText.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            errorText.setText(R.string.the_current_network);
        }
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // The same delete menu is inflated for every row; which row was pressed is read later from
        // the item's menu info.
        getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean deleteMessage = false;
        // delete_message removes the stored messages along with the conversation, while
        // delete_conversation keeps them. Any other item leaves the flag false.
        if (item.getItemId() == R.id.delete_message) {
            deleteMessage = true;
        } else if (item.getItemId() == R.id.delete_conversation) {
            deleteMessage = false;
        }
        // The adapter position from the context menu info picks the conversation; a null result
        // ends handling with nothing deleted.
        EMConversation tobeDeleteCons = conversationListView.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
        if (tobeDeleteCons == null) {
            return true;
        }
        // For a group chat, the group is also cleared from the helper's set of groups holding an
        // unread mention of the user.
        if (tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat) {
            EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
        }
        // The conversation is deleted through the chat SDK with the message flag chosen above, and
        // any invitation records stored under the same id are also removed from the local table.
        try {
            // 删除此会话
            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), deleteMessage);

            InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
            inviteMessgeDao.deleteMessage(tobeDeleteCons.conversationId());

        } catch (Exception e) {
            // A failure is only logged; the list is refreshed anyway and the menu event is still
            // reported as handled.
            e.printStackTrace();
        }
        refresh();

        return true;
    }
}
