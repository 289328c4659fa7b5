/*
 * Sets up the trip home screen from the fragment_trip_main layout. initContentView sets the back
 * title to the trip string and looks up the two non-scrolling grids. The bundle and success
 * callbacks only pass through to BaseActivity.
 */
package com.caldazo.pay.android.controller.trip;

import android.os.Bundle;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.NoScrollGridView;
import com.caldazo.pay.android.controller.trip.adpter.TripMainAdapter;
import com.caldazo.pay.android.service.Response;

public class TripActivity extends BaseActivity{
  private NoScrollGridView gridView1,gridView2;
  private TripMainAdapter adapter1,adapter2;
    @Override
    public void initContentView() {
        super.initContentView();
        setBackTitle(R.string.home_trip);
        gridView1 = (NoScrollGridView)findViewById(R.id.gridview1);
        gridView2 = (NoScrollGridView)findViewById(R.id.gridview2);
    }

    @Override
    public void initDataBundle(Bundle mBundle) {
        super.initDataBundle(mBundle);
    }

    @Override
    public void onSuccess(String code, Response response) {
        super.onSuccess(code, response);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_trip_main;
    }
}
