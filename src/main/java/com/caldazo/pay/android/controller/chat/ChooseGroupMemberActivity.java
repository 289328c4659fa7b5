/*
 * Shows the GroupMember entries passed in the GROUP_MEMBER extra, each with a check toggle, and
 * sends the checked ones on to CreateGroupActivity. The adapter keeps its own copy of the list and
 * stores each selection in the entry's check state. nextOnClick reads the checked entries back,
 * turns each into a Member built from its customer id, and forwards them together with the
 * PARENT_GROUP extra this screen received. When no entry is checked, a message is shown and
 * nothing is sent.
 */
package com.caldazo.pay.android.controller.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.entity.chat.GroupMember;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DensityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseGroupMemberActivity extends BaseActivity {

    private ListView listView;
    private GroupMemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_choose_group_member);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            int statusBarHeight= DensityUtils.getStatusBarHeight(this);
            // With a translucent status bar the content would draw beneath it, so the root is
            // padded by the status bar height.
            findViewById(R.id.choose_group_member_root).setPadding(0,statusBarHeight,0,0);
        }
        initView();
    }

    private void initView() {
        setBackAndRightTitle( I18nPreference.getText("2212"),I18nPreference.getText("1461"));
        listView = (ListView) findViewById(R.id.listview);
        adapter = new GroupMemberAdapter(this);
        listView.setAdapter(adapter);
        // Unchecked cast of the serialized extra; when it is absent the adapter stays empty and
        // nextOnClick finds nothing checked.
        List<GroupMember> groupMembers = (List<GroupMember>) getIntent().getSerializableExtra("GROUP_MEMBER");
        if (groupMembers != null) {
            adapter.setData(groupMembers);
        }
    }

    @Override
    public void nextOnClick(View v) {
        // Only the customer id survives the conversion to Member; getList has already dropped
        // entries whose state is 0, while STATE_UNCHANGE entries, being nonzero, are included.
        List<Member> chooseList = new ArrayList<>();
        for (GroupMember member : adapter.getList()) {

            chooseList.add(new Member(member.getCustomerId()));
        }
        // Unlike the friend screen, a single chosen member is enough to continue here.
        if (chooseList.size() < 1) {
            showToast(I18nPreference.getText("2211"));
            return;
        }
        creteTestGroup(chooseList);
    }

    private void creteTestGroup(List<Member> chooseList) {
        Intent intent = new Intent();
        intent.putExtra("GROUP_MEMBER", (Serializable) chooseList);
        // PARENT_GROUP is forwarded unchanged from this screen's own intent, so it is null if the
        // caller never set it.
        intent.putExtra("PARENT_GROUP", getIntent().getStringExtra("PARENT_GROUP"));
        presentController(CreateGroupActivity.class, intent);
    }

    private static class GroupMemberAdapter extends BaseAdapter {

        /**
         * Owned list that setData clears and refills, so later adds or removes on the caller's
         * list do not change what is shown.
         */
        private List<GroupMember> list = new ArrayList<>();

        /**
         * Returns a new list of the entries with a nonzero check state, in display order, which
         * the caller may modify freely.
         */
        public List<GroupMember> getList() {
            List<GroupMember> list = new ArrayList<>();
            for (GroupMember friend : this.list) {
                if (friend.getCstCheckState() == 0) {
                    continue;
                }
                list.add(friend);
            }
            return list;
        }

        public void setData(List<GroupMember> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        private Context context;

        public GroupMemberAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public GroupMember getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_friend, null, false);
                viewHolder = new ViewHolder();
                convertView.setTag(viewHolder);
                viewHolder.item_group = (TextView) convertView.findViewById(R.id.item_group);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.tvMobile = (TextView) convertView.findViewById(R.id.tv_mobile);
                viewHolder.tvEmail = (TextView) convertView.findViewById(R.id.tv_email);
                viewHolder.ivImage = (URLImageView) convertView.findViewById(R.id.iv_image);
                viewHolder.cbCheck = (TextView) convertView.findViewById(R.id.cbCheck);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final GroupMember info = getItem(position);
            if (!TextUtils.isEmpty(info.getNickname())) {
                viewHolder.tvName.setText(info.getNickname());
            } else {
                viewHolder.tvName.setText("");
            }
            // The phone row is always hidden on this screen, and the email is shown unformatted.
            viewHolder.tvMobile.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(info.getEmail())) {
                viewHolder.tvEmail.setText(info.getEmail());
            } else {
                viewHolder.tvEmail.setText("");
            }

            viewHolder.ivImage.loadURL(info.getAvatar(), R.mipmap.ic_launcher);
            // Same three toggle looks as in ChooseFriendActivity, keyed on its state constants.
            switch (info.getCstCheckState()) {
                case ChooseFriendActivity.STATE_UNCHANGE:
                    viewHolder.cbCheck.setSelected(false);
                    viewHolder.cbCheck.setEnabled(false);
                    viewHolder.cbCheck.setText(I18nPreference.getText("1714"));
                    break;
                case ChooseFriendActivity.STATE_CHECK:
                    viewHolder.cbCheck.setSelected(true);
                    viewHolder.cbCheck.setEnabled(true);
                    viewHolder.cbCheck.setText(I18nPreference.getText("1714"));
                    break;
                default:
                    viewHolder.cbCheck.setSelected(false);
                    viewHolder.cbCheck.setEnabled(true);
                    viewHolder.cbCheck.setText(I18nPreference.getText("1616"));
                    break;
            }
            viewHolder.cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flip follows the view's selected flag: checked goes to 0 and unchecked
                    // to STATE_CHECK; disabled STATE_UNCHANGE rows receive no clicks.
                    info.setCstCheckState(v.isSelected() ? 0 : ChooseFriendActivity.STATE_CHECK);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        private class ViewHolder {
            /**
             * letter
             */
            public TextView item_group;
            /**
             * Friend name
             */
            public TextView tvName;
            /**
             * Friend mobile phone number
             */
            public TextView tvMobile;
            /**
             * friend email
             */
            public TextView tvEmail;
            /**
             * friend avatar
             */
            public URLImageView ivImage;
            /**
             * select flag
             */
            public TextView cbCheck;


        }
    }

}
