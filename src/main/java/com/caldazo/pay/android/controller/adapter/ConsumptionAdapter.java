/*
 * Adapts a list of Purchases to a flat list in which each row shows the pay type, reason, purchase
 * time and amount as an outgoing sum. Rows reuse recycled views through a ViewHolder kept in the
 * view tag. The constructor holds the list by reference.
 */
package com.caldazo.pay.android.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.entity.mine.Purchases;
import com.caldazo.pay.android.utils.DateUtils;

import java.util.List;

public class ConsumptionAdapter extends BaseAdapter {
    private List<Purchases> datas;
    private Context context;

    public ConsumptionAdapter(Context context, List<Purchases> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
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
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_consumption, null, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.item_paytype_tv = (TextView) convertView.findViewById(R.id.item_paytype_tv);
            holder.item_reason_tv = (TextView) convertView.findViewById(R.id.item_reason_tv);
            holder.item_time_tv = (TextView) convertView.findViewById(R.id.item_time_tv);
            holder.item_amount_tv = (TextView) convertView.findViewById(R.id.item_amount_tv);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Purchases purchases = datas.get(position);
        holder.item_paytype_tv.setText(purchases.getPayType());
        holder.item_reason_tv.setText(purchases.getReason());
        holder.item_time_tv.setText(DateUtils.getDateTime(purchases.getPurchasesDate(), "yyyy-MM-dd HH:mm:ss"));
        String amount = purchases.getAmount();
        // Every non-empty amount is shown with a minus sign in front and the currency code after a
        // space. If DateUtils.getAmount yields 20.00 and the code is USD, the row reads -20.00
        // USD. An empty amount clears the text, so a recycled row does not keep the previous
        // purchase's amount.
        if (!TextUtils.isEmpty(amount)) {
            holder.item_amount_tv.setText("-" + DateUtils.getAmount(amount) + " " + purchases.getCurrencyCode());
        } else {
            holder.item_amount_tv.setText("");
        }
        return convertView;
    }

    /**
     * Caches the row's text views, so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        public TextView item_paytype_tv;
        public TextView item_reason_tv;
        public TextView item_time_tv;
        public TextView item_currency_code_tv;
        public TextView item_amount_tv;
    }
}
