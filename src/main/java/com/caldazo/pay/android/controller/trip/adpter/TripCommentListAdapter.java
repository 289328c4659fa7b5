/*
 * A ListView adapter that keeps its own copy of the comments and shows each one as a single line
 * of text. setDatas replaces that copy and refreshes the list. Rows are recycled whenever the
 * ListView passes one back.
 */
package com.caldazo.pay.android.controller.trip.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.trip.entity.TripCommentList;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品评论: one line per comment.
 */
public class TripCommentListAdapter extends BaseAdapter {

	public Context context;
	private final List<TripCommentList> datas = new ArrayList<>();

	public TripCommentListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 设置数据 (null empties the list)
	 */
	public void setDatas(List<TripCommentList> list) {
		// The entries are copied in, so later changes to the caller's list do not reach the
		// adapter.
		datas.clear();
		if (list != null) {
			datas.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * Unlike setDatas, this does not call notifyDataSetChanged. The list on screen is not told
	 * that it has been emptied.
	 */
	public void clear() {
		datas.clear();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public TripCommentList getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable across data changes.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		View view = v != null ? v : LayoutInflater.from(context).inflate(R.layout.trip_text_item, parent, false);
		// The text shown is the entry's toString; a null entry shows "null".
		TripCommentList item = datas.get(position);
		((TextView) view.findViewById(R.id.trip_item_title)).setText(String.valueOf(item));
		return view;
	}
}
