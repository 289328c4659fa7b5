/*
 * Lists image thumbnails from TripMoreImage records, loading each URL into a recycled URLImageView
 * with a gallery icon passed alongside. Tapping a thumbnail opens TripBigImageViewActivity with
 * the whole image list and the tapped position, then applies a custom enter and exit animation.
 */
package com.caldazo.pay.android.controller.trip.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.controller.trip.TripBigImageViewActivity;
import com.caldazo.pay.android.controller.trip.entity.TripMoreImage;

import java.util.ArrayList;

/**
 * trip的更多图片的adapter
 */
public class TripMoreImgAdapter extends BaseAdapter {

	public Context context;
	private ArrayList<TripMoreImage> datas;

	public TripMoreImgAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 设置数据
	 * 
	 * @param list
	 */
	public void setDatas(ArrayList<TripMoreImage> list) {
		this.datas = list;
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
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
	public View getView(final int position, View v, ViewGroup parent) {

		ViewHolder holder = null;
		View view;
		if (v == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.trip_moreimg_item, null, false);
			view.setTag(holder);
			holder.uiv_img = (URLImageView) view.findViewById(R.id.uiv_img);
		} else {
			view = v;
			holder = (ViewHolder) view.getTag();
		}

		TripMoreImage image = datas.get(position);
		holder.uiv_img
				.loadURL(image.getImage(), R.mipmap.icon_mine_gallery);

		// Each bind replaces the click listener, so a recycled view always opens the position it
		// now shows.
		holder.uiv_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View clicked) {
				Intent intent = new Intent(context, TripBigImageViewActivity.class);
				// The full list goes along with the index, so tapping the third thumbnail sends
				// position 2.
				intent.putExtra("data", datas);
				intent.putExtra("position", position);
				// The context is cast to Activity for the transition, so the adapter must be built
				// with an Activity context.
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(R.anim.inside_translate, R.anim.outside_translate);
			}
		});

		return view;
	}

	private class ViewHolder {
		public URLImageView uiv_img;
	}
}
