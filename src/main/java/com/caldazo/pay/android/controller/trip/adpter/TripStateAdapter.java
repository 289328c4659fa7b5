/*
 * Shows the home-list entries (TripMainAdInfo) as rows of trip_info_item. setDatas replaces the
 * held entries and notifies observers, and getView fills a new or recycled row with the entry's
 * image and title.
 */
package com.caldazo.pay.android.controller.trip.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.trip.entity.TripMainAdInfo;
import com.caldazo.pay.android.common.imageload.URLImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 洲/主题列表: image and title of each entry.
 */
public class TripStateAdapter extends BaseAdapter {

	public Context context;
	/**
	 * setDatas empties it before copying, so each call replaces the entries rather than appending
	 * to them.
	 */
	private final List<TripMainAdInfo> datas = new ArrayList<>();

	public TripStateAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 设置数据 (null empties the list)
	 */
	public void setDatas(List<TripMainAdInfo> list) {
		datas.clear();
		if (list != null) {
			datas.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void clear() {
		// Unlike setDatas, it sends no change notice, so call notifyDataSetChanged afterwards for
		// the list to show zero rows.
		datas.clear();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public TripMainAdInfo getItem(int position) {
		// Throws IndexOutOfBoundsException for a position outside 0 to getCount() minus 1.
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		View view = v != null ? v : LayoutInflater.from(context).inflate(R.layout.trip_info_item, parent, false);
		TripMainAdInfo item = datas.get(position);
		((URLImageView) view.findViewById(R.id.trip_item_image)).loadURL(item.getImage(), R.mipmap.icon_mine_gallery);
		((TextView) view.findViewById(R.id.trip_item_title)).setText(item.getTitle());
		return view;
	}
}
