/*
 * Supplies store rows from a list of TripProductInfo records, inflating each row once and keeping
 * its image, text and rating views in a ViewHolder for reuse.
 */
package com.caldazo.pay.android.controller.trip.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.controller.trip.entity.TripProductInfo;

import java.util.List;

public class TripStoreListAdapter extends BaseAdapter {
	
	private List<TripProductInfo> datas;
	public Context context;
	
	public TripStoreListAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Keeps the given list itself rather than a copy. Null makes the adapter report zero rows.
	 */
	public void setDatas(List<TripProductInfo> list) {
		this.datas = list;
	}

	@Override
	public int getCount() {		
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {	
		// Expects a list to be set and the position to be in range. Otherwise the list's own
		// exceptions apply.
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
		// Child views are looked up only when a row is first inflated, and recycled rows return
		// the holder stored in their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.trip_store_list_menu, null, false);
			view.setTag(holder);
			
			holder.uiv_company_img = (URLImageView)view.findViewById(R.id.uiv_company_img);
			holder.tv_company_name = (TextView)view.findViewById(R.id.tv_company_name);
			holder.tv_comment_count = (TextView)view.findViewById(R.id.tv_comment_count);
			holder.tv_prd_count = (TextView)view.findViewById(R.id.tv_prd_count);
			holder.tv_order_success = (TextView)view.findViewById(R.id.tv_order_success);
			holder.item_rating = (RatingBar)view.findViewById(R.id.item_rating);
		} else {
			view = convertView;
			holder = (ViewHolder)view.getTag();
		}
		
		return view;
	}

	/**
	 * Caches a row's child views so findViewById runs once per inflated row.
	 */
	private class ViewHolder{
		URLImageView uiv_company_img;
		TextView tv_company_name;
		TextView tv_comment_count;
		TextView tv_prd_count;
		TextView tv_order_success;
		RatingBar item_rating;
	}
	
}
