/*
 * Shows the trip "me" tab: onCreateView inflates fragment_trip_mine and sets the title "我"; the
 * onCreate and onSuccess overrides only pass through to BaseFragment, so no request or data
 * handling happens here.
 */
package com.caldazo.pay.android.controller.trip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseFragment;
import com.caldazo.pay.android.service.Response;

public class TripMineFragment extends BaseFragment{
	
	private View contentView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onSuccess(String tag, Response result) {
		super.onSuccess(tag, result);
	}
	
	@Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
    						@Nullable ViewGroup container,
    						@Nullable Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.fragment_trip_mine, null,false);
		initView();
		return contentView;
	}
	/**初始化控件*/
	private void initView(){
		setTitle(contentView,"我");
	}
}
