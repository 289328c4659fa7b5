/*
 * Drives an expandable list of chat groups: each GroupInfo in the adapter's own list is a
 * top-level row, and the entries from its getChildGroup are the nested rows. setGroupInfos copies
 * the given entries into that list and refreshes the view. Each holder class attaches itself to
 * its row view, so a recycled row is rebound rather than inflated again. Tapping the header area
 * of a top-level row opens that group's chat, which needs the adapter's context to be an Activity.
 */
package com.caldazo.pay.android.controller.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;
import java.util.List;

public class ExpandGroupAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The list object is created once and only its contents change afterwards.
     */
    private List<GroupInfo> groupInfos = new ArrayList<>();

    public ExpandGroupAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setGroupInfos(List<GroupInfo> list) {
        // Clearing and then adding copies the entries, so later changes to the caller's list reach
        // the adapter only on the next call. notifyDataSetChanged makes the list redraw with the
        // new entries.
        groupInfos.clear();
        groupInfos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groupInfos.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from getChildGroupSize rather than from the getChildGroup list, so
        // getChild checks that list's size on its own.
        return getGroup(groupPosition).getChildGroupSize();
    }

    @Override
    public GroupInfo getGroup(int groupPosition) {
        return groupInfos.get(groupPosition);
    }

    @Override
    public GroupInfo getChild(int groupPosition, int childPosition) {
        List<GroupInfo> list = getGroup(groupPosition).getChildGroup();
        // Returns null when the group has no child list or the position is past its end;
        // getChildView then draws an empty GroupInfo.
        if (list != null && childPosition < list.size()) {
            return list.get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Folds both positions into one id, so group 2, child 5 gives 2005. Pairs stay distinct
        // only while each group has fewer than 1000 children.
        return groupPosition * 1000 + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupHolder groupHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_groups, viewGroup, false);
            groupHolder = new GroupHolder(view);
        } else {
            // The holder's constructor set this tag, which is why the cast finds a holder on a
            // recycled row.
            groupHolder = (GroupHolder) view.getTag();
        }
        GroupInfo group = getGroup(groupPosition);
        // A null entry in the list is drawn as an empty GroupInfo instead of failing.
        if (group == null) {
            group = new GroupInfo();
        }
        if (isExpanded) {
            groupHolder.ivTag.setImageResource(R.drawable.icon_gray_arrow_up);
        } else {
            groupHolder.ivTag.setImageResource(R.drawable.icon_gray_arrow_down);
        }
        groupHolder.bindData(group);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildHolder childHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_groups_child, viewGroup, false);
            childHolder = new ChildHolder(view);
        } else {
            childHolder = (ChildHolder) view.getTag();
        }
        GroupInfo emGroup = getChild(groupPosition, childPosition);
        if (emGroup == null) {
            emGroup = new GroupInfo();
        }
        childHolder.bindData(emGroup);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupHolder {
        TextView tvNum, tvName, tvMember;
        ImageView ivIcon, ivIconLive;
        ImageButton ivTag;
        View groupView;

        public GroupHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvMember = (TextView) view.findViewById(R.id.tvMember);
            ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            ivIconLive = (ImageView) view.findViewById(R.id.ivIconLive);
            ivTag = (ImageButton) view.findViewById(R.id.ivTag);
            groupView = view.findViewById(R.id.groupView);
            tvNum = (TextView) view.findViewById(R.id.tvNum);
            view.setTag(this);
        }

        public void bindData(final GroupInfo emGroup) {
            // Only the values 0 and 1 change the live icon's visibility; any other value leaves it
            // as the recycled row had it.
            if ("0".equals(emGroup.getIfLiveNow())) {
                ivIconLive.setVisibility(View.GONE);
            } else if ("1".equals(emGroup.getIfLiveNow())) {
                ivIconLive.setVisibility(View.VISIBLE);
            }
            String name = emGroup.getGroupName();
            // The member label is a localized text looked up by key, then a colon and the member
            // count, and it is wrapped in parentheses when shown.
            String memberName = I18nPreference.getText("1472") + ":" + emGroup.getMemberNum();

            tvName.setText(name);
            tvMember.setText("(" + memberName + ")");
            // Glide shows the default group icon while the image loads, then crops it to fill the
            // view.
            Glide.with(ivIcon.getContext()).load(emGroup.getGroupIcon()).placeholder(R.drawable.ease_group_icon).centerCrop().into(ivIcon);
            String str_num = I18nPreference.getText("1605");
            // Appends the number of child groups in parentheses after a localized label, for
            // example (3) for three children.
            tvNum.setText(str_num + "(" + emGroup.getChildGroupSize() + ")");


            // A new listener is set on every bind, so a recycled row opens the group it now shows.
            // The cast to Activity throws ClassCastException if the adapter was built with any
            // other kind of Context.
            groupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivity.toGroupChatLiveAtivity((Activity) context, emGroup);
                }
            });
        }
    }


    class ChildHolder {
        TextView tvName, tvMember;
        ImageView ivIcon, ivIconLive;

        public ChildHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvMember = (TextView) view.findViewById(R.id.tvMember);
            ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            ivIconLive = (ImageView) view.findViewById(R.id.ivIconLive);
            view.setTag(this);
        }

        /**
         * Child rows show the same live flag, name, member count and icon as a header row, but
         * they have no child count, arrow or click handler.
         */
        public void bindData(GroupInfo emGroup) {
            if ("0".equals(emGroup.getIfLiveNow())) {
                ivIconLive.setVisibility(View.GONE);
            } else if ("1".equals(emGroup.getIfLiveNow())) {
                ivIconLive.setVisibility(View.VISIBLE);
            }
            String name = emGroup.getGroupName();
            String memberName = I18nPreference.getText("1472") + ":" + emGroup.getMemberNum();

            tvName.setText(name);
            tvMember.setText("(" + memberName + ")");
            Glide.with(ivIcon.getContext()).load(emGroup.getGroupIcon()).placeholder(R.drawable.ease_group_icon).centerCrop().into(ivIcon);
        }
    }
}
