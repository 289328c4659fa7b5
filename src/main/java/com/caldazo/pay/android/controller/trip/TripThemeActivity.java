/*
 * Shows a grid of trip themes that loads as soon as the view is built, by requesting the subject
 * list for the current member. On success the raw reply list is handed to TripStateAdapter; on
 * error the adapter gets null, and in both cases the progress indicator is dismissed. Tapping a
 * theme opens TripPrdListActivity with that theme's id under "themeid" and its title under
 * "content".
 */
package com.caldazo.pay.android.controller.trip;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.trip.adpter.TripStateAdapter;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.service.Response;

import java.util.List;

/**
 * 旅游-主题活动
 */
public class TripThemeActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    private GridView gridView;
    private TripStateAdapter adapter;

    @Override
    public void initContentView() {
        super.initContentView();
        setBackTitle("主题");
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setOnItemClickListener(this);
        adapter = new TripStateAdapter(this);
        gridView.setAdapter(adapter);
        // Loading starts at setup; if no member is logged in, reqGetThemeList returns early and
        // the grid stays as the adapter first built it.
        reqGetThemeList();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_trip_destination;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent();
        // The tap position is used directly as the adapter index, which works because a GridView
        // adds no header rows.
        intent.putExtra("themeid", adapter.getItem(position).getId());
        intent.putExtra("content",adapter.getItem(position).getTitle() );

        presentController(TripPrdListActivity.class,intent);
    }
     /*
	 * 获取主题列表
	 */
    private void reqGetThemeList(){
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // Both the user and its member info must be present, since the request sends
        // memberInfo.id.
        if(null==userInfo || null==userInfo.memberInfo){
            return;
        }
        showProgress();
        doTask("getSubjectList",userInfo.memberInfo.id);
    }
    @Override
    public void onSuccess(String method, Response response) {
        super.onSuccess(method, response);

        if("getSubjectList".equals(method)){
            dismissProgress();
            // response.data is cast to a raw List without checking its item type, so the adapter
            // gets whatever the service returned, including null.
            List list=(List)response.data;

            adapter.setDatas(list);
            adapter.notifyDataSetChanged();
        }
        log("onSuccess->" + response.toString());
    }

    @Override
    public void onError(String method, Response response) {
        super.onError(method, response);
        if("getSubjectList".equals(method)){
            dismissProgress();
            // On failure the adapter is given null in place of the list, and the grid is told to
            // redraw.
            adapter.setDatas(null);
            adapter.notifyDataSetChanged();
        }
        log("onError->" + response.toString());
    }
}
