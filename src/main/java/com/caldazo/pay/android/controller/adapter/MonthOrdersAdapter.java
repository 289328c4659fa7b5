/*
 * Shows one month's orders as a flat list, each row using the item_account_child layout and its
 * data binding for one OrderManageDto. A ViewHolder in the view tag keeps the row's views. On
 * every call the binding is pointed at the current order, and then the time, signed amount, remark
 * and avatar are written directly.
 */
package com.caldazo.pay.android.controller.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.imageload.URLRoundImageView;
import com.caldazo.pay.android.databinding.ItemAccountChildBinding;
import com.caldazo.pay.android.entity.mine.OrderManageDto;
import com.caldazo.pay.android.utils.DateUtils;

import java.util.List;

public class MonthOrdersAdapter extends BaseAdapter {
    private List<OrderManageDto> datas;
    private Context context;

    public MonthOrdersAdapter(Context context, List<OrderManageDto> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // The list given to the constructor is used by reference and must not be null here.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        OrderManageDto order = datas.get(position);
        // A fresh row gets its binding from bind. A recycled row fetches the binding it already
        // has and rebinds it, so bound fields follow the row's current order.
        if (null == convertView) {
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
        // An amount with no minus sign gains a plus, so 8.00 shows as +8.00 while -8.00 is
        // unchanged. The currency code then follows after a space.
        if (!TextUtils.isEmpty(amount) && !amount.contains("-")) {
            amount = "+" + amount;
        }
        holder.item_amount_tv.setText(amount + " " + order.getCurrencyCode());
        holder.item_remark_tv.setText(order.getRemark());
        // The circle color is reset to transparent on each bind, before the avatar loads with the
        // launcher icon passed as the second argument.
        holder.item_avatar_iv.setCircleColor(Color.TRANSPARENT);
        holder.item_avatar_iv.loadURL(order.getAvatar(), R.mipmap.ic_launcher);
        return convertView;
    }

    private class ViewHolder {
        public TextView item_time_tv;
        public TextView item_amount_tv;
        public TextView item_remark_tv;
        public TextView item_status_tv;
        public URLRoundImageView item_avatar_iv;
    }
}
