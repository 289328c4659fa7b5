/*
 * A list adapter for choosing a country, city or category. Each row shows the entry's title and is
 * marked selected when its id equals selectId. The row layout can be swapped with setLayoutId and
 * the selection changed with setSelectId. Neither of these calls notifyDataSetChanged, so their
 * effect shows only when rows are next bound.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 国家/城市(或分类)的选择: one item per entry in the layout given by setLayoutId; the entry whose id is the select id shows selected.
 */
public class TripCountryListAdapter extends BaseAdapter {

	public Context context;
	private final List<TripMainAdInfo> datas = new ArrayList<>();
	/**
	 * Any layout passed to setLayoutId must contain trip_item_title, which getView looks up.
	 */
	private int layoutId = R.layout.trip_country_item;
	private String selectId;

	public TripCountryListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 设置数据 (null empties the list)
	 */
	public void setDatas(List<TripMainAdInfo> list) {
		// The entries are copied, so the adapter does not follow later changes to the caller's
		// list.
		datas.clear();
		if (list != null) {
			datas.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void clear() {
		datas.clear();
	}

	/**
	 * If this changes after rows exist, recycled views of the old layout are reused as they are,
	 * so both layouts can show.
	 */
	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public void setSelectId(String selectId) {
		this.selectId = selectId;
	}

	public String getSelectId() {
		return selectId;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public TripMainAdInfo getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		View view = v != null ? v : LayoutInflater.from(context).inflate(layoutId, parent, false);
		TripMainAdInfo item = datas.get(position);
		TextView title = (TextView) view.findViewById(R.id.trip_item_title);
		title.setText(item.getTitle());
		// An entry with a null id is never selected, and a null selectId selects no row. Ids are
		// compared by value, with equals.
		view.setSelected(item.getId() != null && item.getId().equals(selectId));
		return view;
	}
}
