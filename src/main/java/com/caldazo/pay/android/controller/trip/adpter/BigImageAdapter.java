/*
 * Pager adapter whose pages are each a fresh inflation of the big-image layout, with binding, dots
 * and listeners handled by BaseViewPagerAdapter.
 */
package com.caldazo.pay.android.controller.trip.adpter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.trip.widget.DotView;

/**
 * 大图
 */
public class BigImageAdapter extends BaseViewPagerAdapter {

	public BigImageAdapter(Context context, ViewPager viewpager, DotView tp_dot) {
		super(context, viewpager, tp_dot);
	}

	/**
	 * Inflated without a parent, because the base class adds the view to the container.
	 */
	@Override
	public View createView() {	
		// 填充轮播图的模板布局
		return LayoutInflater.from(context).inflate(
				R.layout.bigimage_view,
				null);
	}
}
