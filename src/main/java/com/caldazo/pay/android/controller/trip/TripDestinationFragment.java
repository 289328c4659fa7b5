/*
 * Shows a grid of trip states fetched for the logged-in member and opens the country screen for
 * the tapped one. The view is built in onCreateView, which fires a "getStateList" task whose
 * result comes back through onSuccess or onError keyed by that action name. The back button does
 * not close anything; it switches the host TripHomeActivity back to its main tab.
 */
package com.caldazo.pay.android.controller.trip;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseFragment;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.trip.adpter.TripStateAdapter;
import com.caldazo.pay.android.controller.trip.entity.TripMainAdInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.service.Response;

import java.util.List;

public class TripDestinationFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	private View contentView;

	private TripStateAdapter adapter;
	private GridView gridView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent the inflated root's layout_ attributes are not applied against a
		// container; the view is attached later by the fragment system.
		contentView = inflater.inflate(R.layout.fragment_trip_destination,
				null, false);
		initView();
		return contentView;
	}

	private void initView() {
		setBackTitle(contentView, "目的地");
		gridView = (GridView) contentView.findViewById(R.id.gridview);
		gridView.setOnItemClickListener(this);
		adapter = new TripStateAdapter(getActivity());
		gridView.setAdapter(adapter);
		// The state list is requested on every view creation, so re-creating the view reloads the
		// grid.
		reqGetStateList();
	}

	private void reqGetStateList() {
		UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
		// Without a member on the logged-in user no request is sent and no progress is shown, so
		// the grid stays empty.
		if (userInfo == null || userInfo.memberInfo == null) {
			return;
		}
		showProgress();
		// The action string is the key that onSuccess and onError compare against to pick out this
		// reply.
		doTask("getStateList", userInfo.memberInfo.id);
	}

	/**
	 * Casts the host activity, so this fragment must live inside TripHomeActivity.
	 */
	@Override
	protected void leftOnClick(View v) {
		((TripHomeActivity) getActivity()).showTripMainFragment();
	}

	@Override
	public void onSuccess(String action, Response response) {
		super.onSuccess(action, response);
		if ("getStateList".equals(action)) {
			dismissProgress();
			// Unchecked cast; this relies on the "getStateList" task returning a List of
			// TripMainAdInfo in response.data.
			List<TripMainAdInfo> datasStaff = (List<TripMainAdInfo>) response.data;
			adapter.setDatas(datasStaff);
			adapter.notifyDataSetChanged();
		}
		log("onSuccess->" + response.toString());
	}

	@Override
	public void onError(String action, Response response) {
		super.onError(action, response);

		if ("getStateList".equals(action)) {
			dismissProgress();
			// On failure the adapter is given null as its data set instead of keeping the previous
			// list.
			adapter.setDatas(null);
			adapter.notifyDataSetChanged();
		}
		log("onError->" + response.toString());

	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TripMainAdInfo mTripMainAdInfo = adapter.getItem(position);
		Intent intent = new Intent();
		// The tapped item's id goes out as "stateId" and its title as "continent" for
		// TripCountryActivity.
		intent.putExtra("stateId", mTripMainAdInfo.getId());
		intent.putExtra("continent", mTripMainAdInfo.getTitle());
		presentController(TripCountryActivity.class, intent);
	}

}
