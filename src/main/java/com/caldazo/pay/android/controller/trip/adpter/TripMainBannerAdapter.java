/*
 * Feeds a fragment-based banner pager with one TripMainBannerFragment per position, cycling
 * through the ad list so it appears to scroll without end.
 */
package com.caldazo.pay.android.controller.trip.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.caldazo.pay.android.controller.trip.TripMainBannerFragment;
import com.caldazo.pay.android.controller.trip.entity.TripMainAdInfo;

import java.util.List;

/**
 * trip出游广告轮播图的adapter
 */
public class TripMainBannerAdapter extends FragmentStatePagerAdapter {

	private List<TripMainAdInfo> datas;

	public TripMainBannerAdapter(FragmentManager fm) {
		super(fm);
	}

	public List<TripMainAdInfo> getDatas() {
		return datas;
	}

	public void setDatas(List<TripMainAdInfo> datas) {
		this.datas = datas;		
	}

	/** 当集合为空，返回0，不为空，返回最大值以此不断发射滚动*/
	@Override
	public int getCount() {	
		return datas == null || datas.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Fragment getItem(int position) {
		// A new fragment is created on every call.
		TripMainBannerFragment fragment = new TripMainBannerFragment();
		if (datas != null) { 
			// Positions wrap over the ads: with 3 ads, position 7 maps to 7 % 3 = 1, the second
			// ad.
			fragment.info = datas.get(position % datas.size());
		}		
		return fragment;
	}
}
