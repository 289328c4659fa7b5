/*
 * A ListView adapter that keeps its own copy of the hotel facilities and shows each one as a
 * single line of text. setDatas swaps the copy and refreshes the list. Recycled rows are reused as
 * they come back.
 */
package com.caldazo.pay.android.controller.trip.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.trip.entity.Facility;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店设施: one line per facility.
 */
public class TripFacilityListAdapter extends BaseAdapter {

	public Context context;
	private final List<Facility> datas = new ArrayList<>();

	public TripFacilityListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 设置数据 (null empties the list)
	 */
	public void setDatas(List<Facility> list) {
		// The list is copied, so the caller can go on changing its own list without affecting the
		// rows.
		datas.clear();
		if (list != null) {
			datas.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * This does not notify the ListView, which keeps its old row count until something refreshes
	 * it.
	 */
	public void clear() {
		datas.clear();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Facility getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is only the position.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		View view = v != null ? v : LayoutInflater.from(context).inflate(R.layout.trip_text_item, parent, false);
		// The row text is the facility's toString; String.valueOf turns a null entry into "null"
		// instead of throwing.
		Facility item = datas.get(position);
		((TextView) view.findViewById(R.id.trip_item_title)).setText(String.valueOf(item));
		return view;
	}
}
