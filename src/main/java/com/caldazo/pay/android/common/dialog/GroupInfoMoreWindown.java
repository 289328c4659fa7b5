/*
 * A drop-down popup that lists groups by name in a RecyclerView and opens the chosen group's chat.
 * The constructor inflates pop_group_more and sets the popup's size and dismissal behaviour. It
 * then attaches a vertical LinearLayoutManager and a MoreAdapter over the given GroupInfo list.
 * Each row uses the platform's simple_list_item_1 layout; tapping a row starts the group chat
 * through ChatActivity with the group's IM id and owner member id, then closes the popup.
 */
package com.caldazo.pay.android.common.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.entity.chat.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoMoreWindown extends PopupWindow {
    private View conentView;
    private RecyclerView rvMore;

    /**
     * mData must not be null, since getItemCount calls size on it. The adapter holds this list by
     * reference rather than copying it.
     */
    public GroupInfoMoreWindown(Activity context, List<GroupInfo> mData) {
        LayoutInflater inflater = LayoutInflater.from(context);
        conentView = inflater.inflate(R.layout.pop_group_more, null);
        rvMore = conentView.findViewById(R.id.rvMore);
        setContentView(conentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rvMore.setLayoutManager(new LinearLayoutManager(context));
        moreAdapter = new MoreAdapter(context, mData);
        rvMore.setAdapter(moreAdapter);
    }

    private MoreAdapter moreAdapter;

    /**
     * A non-static inner class, so the dismiss() call inside a row's click handler closes the
     * enclosing popup.
     */
    private class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MoreHolder> {
        private LayoutInflater inflater;
        private Activity context;
        /**
         * The constructor replaces this empty list with its own argument.
         */
        private List<GroupInfo> list = new ArrayList<>();

        public MoreAdapter(Activity context, List<GroupInfo> list) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public MoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MoreHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(MoreHolder holder, int position) {
            holder.bindData(list.get(position), position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MoreHolder extends RecyclerView.ViewHolder {
            private TextView textView;

            public MoreHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(android.R.id.text1);
            }

            public void bindData(final GroupInfo data, int postion) {
                textView.setText(data.getGroupName());
                // Replaces the platform row layout's text color with white on every bind.
                textView.setTextColor(Color.WHITE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the chat from the Activity passed to the constructor, then
                        // dismisses this popup.
                        ChatActivity.toGroupChatAtivity(context, data.getImGroupid(), data.getOwnerMemberId());
                        dismiss();
                    }
                });
            }
        }
    }
}
