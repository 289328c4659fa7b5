/*
 * Lists the member's trip coupons under two tabs, unused and used. A single getTripCouponList
 * request fetches a TripCouponTotal that holds both lists. onSuccess caches it, and setData shows
 * the list that matches selectType. Switching tabs updates selectType and redraws from the cached
 * total without a new request.
 */
package com.caldazo.pay.android.controller.trip;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.trip.adpter.TripCouponListAdapter;
import com.caldazo.pay.android.controller.trip.entity.TripCouponTotal;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.service.Response;

public class TripCouponActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab identifiers; selectType holds one of them and starts on unused.
     */
    private static final int COUPON_UNUSE = 1;
    private static final int COUPON_USE = 2;
    private TextView mTvUnuse, mTvUse;
    private ListView mListview;
    private int selectType = COUPON_UNUSE;
    private TripCouponTotal tripCouponTotal;
    private TripCouponListAdapter listAdapter;

    @Override
    public void initDataBundle(Bundle mBundle) {

    }

    @Override
    public void initContentView() {
        super.initContentView();
        setBackTitle(R.string.trip_coupon);
        mTvUnuse = (TextView) findViewById(R.id.tv_unuse);
        mTvUse = (TextView) findViewById(R.id.tv_use);
        mListview = (ListView) findViewById(R.id.listview);
        listAdapter = new TripCouponListAdapter(this);
        mListview.setAdapter(listAdapter);
        mTvUnuse.setOnClickListener(this);
        mTvUse.setOnClickListener(this);
        // Starts on the unused tab to match the initial value of selectType.
        setTvSelect(mTvUnuse);
        reqGetList();
    }

    private void reqGetList() {
        UserInfo info = UserCenter.shareInstance().getUserInfo();
        if (info == null || info.memberInfo == null) return;
        showProgress();
        doTask("getTripCouponList", info.memberInfo.id);
    }

    private void setTvSelect(TextView select) {
        mTvUnuse.setSelected(false);
        mTvUse.setSelected(false);
        select.setSelected(true);
    }


    @Override
    public void onSuccess(String code, Response response) {
        super.onSuccess(code, response);
        // Treats every successful response as the coupon total, whatever its code.
        dismissProgress();
        tripCouponTotal = (TripCouponTotal) response.data;
        setData();


    }

    private void setData() {
        // Before the first response arrives, or if the response carried no data, the list stays
        // unchanged.
        if (tripCouponTotal != null) {
            if (selectType == COUPON_UNUSE) {
                listAdapter.setDatas(tripCouponTotal.getNoUseList());
                listAdapter.notifyDataSetChanged();
            } else if (selectType == COUPON_USE) {
                listAdapter.setDatas(tripCouponTotal.getUsedList());
                listAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onError(String code, Response response) {
        super.onError(code, response);
        dismissProgress();
        // A failed request empties the list.
        listAdapter.setDatas(null);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_trip_coupon_list;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_unuse) {
            // Tapping the tab that is already selected does nothing.
            if (!mTvUnuse.isSelected()) {
                setTvSelect(mTvUnuse);
                selectType = COUPON_UNUSE;
                setData();

            }
        } else if (v.getId() == R.id.tv_use) {
            if (!mTvUse.isSelected()) {
                setTvSelect(mTvUse);
                selectType = COUPON_USE;
                setData();

            }
        }
    }
}
