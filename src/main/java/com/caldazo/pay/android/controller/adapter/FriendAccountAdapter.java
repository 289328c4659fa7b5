/*
 * Lists contacts, each row showing a name, phone, email and avatar, with a letter header above the
 * first member of each letter. A row's section index is the character code of the first character
 * of its member's letter. A row shows the header only when a scan from the top finds it is the
 * first member with that code. Headers therefore group correctly only when the list is ordered by
 * letter, and every member's letter must be non-empty.
 */
package com.caldazo.pay.android.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.utils.LogUtils;

import java.util.List;

public class FriendAccountAdapter extends BaseAdapter implements SectionIndexer {
    private List<Member> friends;
    private Context context;

    public FriendAccountAdapter(Context context, List<Member> friends) {
        this.context = context;
        this.friends = friends;
    }

    @Override
    public int getCount() {
        return friends == null ? 0 : friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend, null, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.item_group = (TextView) convertView.findViewById(R.id.item_group);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvMobile = (TextView) convertView.findViewById(R.id.tv_mobile);
            holder.tvEmail = (TextView) convertView.findViewById(R.id.tv_email);
            holder.ivImage = (URLImageView) convertView.findViewById(R.id.iv_image);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Member member = friends.get(position);
        // With letters A, A, B, position 1 maps to section 65, whose first position is 0, so its
        // header is hidden. Position 2 maps to 66, whose first position is 2, so its header is
        // shown.
        int section = getSectionForPosition(position);
        int resultPosition = getPositionForSection(section);
        if (resultPosition == position) {
            holder.item_group.setVisibility(View.VISIBLE);
            holder.item_group.setText(member.getLetter());
        } else {
            holder.item_group.setVisibility(View.GONE);
        }
        // Missing fields are set to empty text instead of being skipped, so a recycled row does
        // not keep the previous contact's values.
        if (!TextUtils.isEmpty(member.getNickname())) {
            holder.tvName.setText(member.getNickname());
        } else {
            holder.tvName.setText("");
        }
        if (!TextUtils.isEmpty(member.getPhone())) {
            holder.tvMobile.setText(member.getPhone());
        } else {
            holder.tvMobile.setText("");
        }
        if (!TextUtils.isEmpty(member.getEmail())) {
            holder.tvEmail.setText(member.getEmail());
        } else {
            holder.tvEmail.setText("");
        }
        holder.ivImage.loadURL(member.getAvatar(), R.mipmap.ic_launcher);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        logger("getSections");
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        logger("getPositionForSection:" + sectionIndex);
        // A linear scan from the top, run once for each drawn row. It returns -1 when no member's
        // letter starts with that code, and also for a null list, since getCount then gives 0.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            Member member = friends.get(i);
            char letter = member.getLetter().charAt(0);
            if (letter == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Widens the first char of the letter to an int, so A gives 65. charAt throws if the
        // letter is empty.
        return friends.get(position).getLetter().charAt(0);
    }


    private class ViewHolder {
        public TextView item_group;
        public TextView tvName;
        public TextView tvMobile;
        public TextView tvEmail;
        public URLImageView ivImage;
    }

    /**
     * Logs the scroll-index calls under the SectionForPosition tag.
     */
    private void logger(String msg) {
        LogUtils.i("SectionForPosition", msg);
    }
}
