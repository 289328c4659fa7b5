/*
 * Feeds an expandable list of account records grouped by month: each MonthOrders entry is a group
 * with a month header, and its getItemInfos entries are the child rows, each drawn as an
 * OrderManageDto. The constructor keeps the list by reference, so a caller's later changes to it
 * show on the next redraw. Both row kinds reuse recycled views through a ViewHolder stored as the
 * view tag. Child rows also carry a data binding, which is pointed at the current order on every
 * call.
 */
package com.caldazo.pay.android.controller.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.imageload.URLRoundImageView;
import com.caldazo.pay.android.databinding.ItemAccountChildBinding;
import com.caldazo.pay.android.entity.mine.MonthOrders;
import com.caldazo.pay.android.entity.mine.OrderManageDto;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AccountAdapter extends BaseExpandableListAdapter {
    private List<MonthOrders> datas;
    private Context context;

    public AccountAdapter(Context context, List<MonthOrders> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, but the other methods index the list directly and
        // need it to be set.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose item list is null has no children, so only its header is shown.
        return datas.get(groupPosition).getItemInfos() == null ? 0 : datas.get(groupPosition).getItemInfos().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getItemInfos().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false; child ids repeat
        // from one group to the next.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_account_group, null, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.item_month_tv = (TextView) convertView.findViewById(R.id.item_month_tv);
            holder.account_detail_tv = (TextView) convertView.findViewById(R.id.account_detail_tv);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.account_detail_tv.setText(I18nPreference.getText("1868"));
        MonthOrders monthOrders = datas.get(groupPosition);
        // The current month is formatted as yyyy-MM and compared as text with the group's month
        // string. On a match, the header shows a label looked up by key in I18nPreference. Any
        // other month string is shown as it is, including one written in a different format.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        if (!month.equals(monthOrders.getMonth())) {
            holder.item_month_tv.setText(monthOrders.getMonth());
        } else {
            holder.item_month_tv.setText(I18nPreference.getText("1035"));
        }
        return convertView;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each entry in getItemInfos must be an OrderManageDto, or this cast throws
        // ClassCastException.
        OrderManageDto order = (OrderManageDto) datas.get(groupPosition).getItemInfos().get(childPosition);
        // A fresh row creates its binding from the inflated layout. A recycled row fetches the
        // binding it already has and rebinds it, so bound fields never show the previous row's
        // order.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_account_child, null, false);
            ItemAccountChildBinding binding = DataBindingUtil.bind(convertView);
            binding.setOrderManageDto(order);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.item_time_tv = (TextView) convertView.findViewById(R.id.item_time_tv);
            holder.item_amount_tv = (TextView) convertView.findViewById(R.id.item_amount_tv);
            holder.item_remark_tv = (TextView) convertView.findViewById(R.id.item_remark_tv);
            holder.item_status_tv = (TextView) convertView.findViewById(R.id.item_status_tv);
            holder.item_avatar_iv = (URLRoundImageView) convertView.findViewById(R.id.item_avatar_iv);
        } else {
            holder = (ViewHolder) convertView.getTag();
            ItemAccountChildBinding binding = DataBindingUtil.getBinding(convertView);
            binding.setOrderManageDto(order);
        }
        holder.item_time_tv.setText(DateUtils.getDateTime(Long.valueOf(order.getOrderDate()), "yyyy/MM/dd HH:mm:ss"));
        String amount = DateUtils.getAmount(order.getAmount());
        // A formatted amount with no minus sign gets a plus in front, so 12.50 becomes +12.50 and
        // -3.00 is left alone. An empty result stays empty.
        if (!TextUtils.isEmpty(amount) && !amount.contains("-")) {
            amount = "+" + amount;
        }
        // The currency code follows after a space, for example +12.50 USD.
        holder.item_amount_tv.setText(amount + " " + order.getCurrencyCode());
        holder.item_remark_tv.setText(order.getRemark());
        holder.item_avatar_iv.setCircleColor(Color.TRANSPARENT);
        holder.item_avatar_iv.loadURL(order.getAvatar(), R.mipmap.ic_launcher);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * One holder class serves both row kinds: group rows fill the first two fields and child rows
     * fill the rest, so the unused fields stay null on each holder.
     */
    private class ViewHolder {
        public TextView item_month_tv;
        public TextView account_detail_tv;
        public TextView item_time_tv;
        public TextView item_amount_tv;
        public TextView item_remark_tv;
        public TextView item_status_tv;
        public URLRoundImageView item_avatar_iv;
    }
}
