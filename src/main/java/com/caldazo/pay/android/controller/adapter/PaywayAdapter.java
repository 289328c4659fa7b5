/*
 * Shows the payment methods as a row of icons, one plain ImageView per entry, choosing each icon
 * by the entry's position and its selected flag. The position fixes the method: 0 uses the
 * icon_pay_balance pair, 1 icon_pay_ali, 2 icon_pay_wx and 3 icon_pay_paypal. Each of these has a
 * selected variant.
 */
package com.caldazo.pay.android.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.entity.currency.PayWayInfo;

import java.util.ArrayList;

public class PaywayAdapter extends BaseAdapter {
    public Context context;
    private ArrayList<PayWayInfo> datas = new ArrayList<>();

    public PaywayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only the list reference is swapped, so nothing is redrawn until the caller calls
     * notifyDataSetChanged.
     */
    public void setData(ArrayList<PayWayInfo> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the PayWayInfo stored at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are ImageViews built in code rather than inflated, and the holder only caches that
        // view.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = new ImageView(context);
            holder.imageView = (ImageView) convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A selected value of 1 picks the highlighted icon, and any other value picks the plain
        // one. Positions above 3 get no image set here.
        int selected = datas.get(position).selected;
        if (position == 0) {
            if (selected == 1) {
                holder.imageView.setImageResource(R.mipmap.icon_pay_balance_selected);
            } else {
                holder.imageView.setImageResource(R.mipmap.icon_pay_balance);
            }
        } else if (position == 1) {
            if (selected == 1) {
                holder.imageView.setImageResource(R.mipmap.icon_pay_ali_selected);
            } else {
                holder.imageView.setImageResource(R.mipmap.icon_pay_ali);
            }
        } else if (position == 2) {
            if (selected == 1) {
                holder.imageView.setImageResource(R.mipmap.icon_pay_wx_selected);
            } else {
                holder.imageView.setImageResource(R.mipmap.icon_pay_wx);
            }
        } else if (position == 3) {
            if (selected == 1) {
                holder.imageView.setImageResource(R.mipmap.icon_pay_paypal_selected);
            } else {
                holder.imageView.setImageResource(R.mipmap.icon_pay_paypal);
            }
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView imageView;
    }
}
