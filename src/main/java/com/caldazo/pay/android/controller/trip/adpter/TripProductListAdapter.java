/*
 * Shows trip products as list rows the same way the grid adapter does, but inflates
 * trip_product_list_item. setDatas replaces the held items and notifies observers, and getView
 * fills a new or recycled row with the item's cover, title and price.
 */
package com.caldazo.pay.android.controller.trip.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.trip.entity.TripProductInfo;
import com.caldazo.pay.android.common.imageload.URLImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品列表(列表): cover, title and lowest price.
 */
public class TripProductListAdapter extends BaseAdapter {

	public Context context;
	/**
	 * Only setDatas and clear change it. It holds its own references, so the caller's list can
	 * change without affecting the rows.
	 */
	private final List<TripProductInfo> datas = new ArrayList<>();

	public TripProductListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 设置数据 (null empties the list)
	 */
	public void setDatas(List<TripProductInfo> list) {
		datas.clear();
		if (list != null) {
			datas.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void clear() {
		datas.clear();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public TripProductInfo getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an item's id changes whenever setDatas reorders the items.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		// A recycled row is written over field by field, so every view set here must be set for
		// every item.
		View view = v != null ? v : LayoutInflater.from(context).inflate(R.layout.trip_product_list_item, parent, false);
		TripProductInfo item = datas.get(position);
		((URLImageView) view.findViewById(R.id.trip_item_image)).loadURL(item.getCover(), R.mipmap.icon_mine_gallery);
		((TextView) view.findViewById(R.id.trip_item_title)).setText(item.getTitle());
		((TextView) view.findViewById(R.id.trip_item_price)).setText(item.getZuidiPriceSymbol() + " " + item.getZuidiPrice());
		return view;
	}
}
