/*
 * Shows coupon rows from TripCouponInfo records. Each row gets the coupon code, limit text,
 * symbol-plus-price value and a used or unused label, with rows alternating between two background
 * colors. Rows are inflated once and recycled through a ViewHolder that caches their child views.
 */
package com.caldazo.pay.android.controller.trip.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.trip.entity.TripCouponInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券的Adapter
 */
public class TripCouponListAdapter extends BaseAdapter {

	private List<TripCouponInfo> datas = new ArrayList<TripCouponInfo>();
	public Context context;
	
	public TripCouponListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 设置数据
	 * @param datas
	 */
	public void setDatas(List<TripCouponInfo> datas) {
		// Non-empty input is appended to the held coupons, while null or empty input removes them
		// all.
		if (null != datas && datas.size() != 0) {
			this.datas.addAll(datas);
		} else {
			this.datas.clear();
		}
	}
	
	@Override
	public int getCount() {	
		return datas == null ? 0 : datas.size();
	}

	@Override
	public TripCouponInfo getItem(int position) {	
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {	
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {	
		
		ViewHolder holder = null;
		View view;
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.trip_coupon_list_menu, null, false);
			view.setTag(holder);
			
			holder.mTvCouponNum = (TextView)view.findViewById(R.id.tv_coupon_num);
			holder.mTvRule = (TextView)view.findViewById(R.id.tv_rule);
			holder.mLlOrderNum = (LinearLayout)view.findViewById(R.id.ll_order_num);
			holder.mTvOrderNum = (TextView)view.findViewById(R.id.tv_order_num);
			holder.mTvIsuse = (TextView)view.findViewById(R.id.tv_isuse);
			holder.mTvValue = (TextView)view.findViewById(R.id.tv_value);
		} else {
			view = convertView;
			holder = (ViewHolder)view.getTag();		
		}
		
		TripCouponInfo info = datas.get(position);
		//item背景色更换		
		if (position != 0 && position % 2 != 0) { 
			view.setBackgroundColor(context.getResources().getColor(R.color.bg_02));
		} else {
			view.setBackgroundColor(context.getResources().getColor(R.color.bg_01));
		}
		
		holder.mTvCouponNum.setText(info.getCode());
		holder.mTvRule.setText(info.getCouponLimit());
		// Symbol and price are joined with no separator between them.
		holder.mTvValue.setText(info.getSymbol() + info.getPrice());
		// Only an isUse of exactly "1" counts as used and shows the order-number row. Any other
		// value, null included, hides it.
		if ("1".equals(info.getIsUse())) {
			holder.mLlOrderNum.setVisibility(View.VISIBLE);
			holder.mTvOrderNum.setText(info.getUseOrderNumber());
			holder.mTvIsuse.setText(R.string.trip_coupon_use);
		} else {
			holder.mLlOrderNum.setVisibility(View.GONE);
			holder.mTvIsuse.setText(R.string.trip_coupon_unuse);
		}
	
		return view;
	}
	
	private class ViewHolder{
		private TextView mTvCouponNum,mTvRule,mTvOrderNum,mTvIsuse,mTvValue;
		private LinearLayout mLlOrderNum;
	}
}
