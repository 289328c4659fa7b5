/*
 * Sets up a titled list screen backed by TripStoreListAdapter, with an empty item-click handler. A
 * subject-list request sends the current member's id. Its success callback only dismisses the
 * progress indicator, while its error callback also hands null to the adapter and redraws the
 * list. Both callbacks log the reply.
 */
package com.caldazo.pay.android.controller.trip;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.trip.adpter.TripStoreListAdapter;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.service.Response;

/**
 * 店铺列表
 */
public class TripStoreListActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    private ListView listview;
    private TripStoreListAdapter adapter;

    @Override
    public void initContentView() {
        super.initContentView();
        // The title is a fixed string and not looked up through I18nPreference.
        setBackTitle("店铺列表");
        listview = (ListView) findViewById(R.id.listview);
        listview.setOnItemClickListener(this);
        adapter = new TripStoreListAdapter(this);
        listview.setAdapter(adapter);
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_trip_store_list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
     /*
	 * 获取主题列表
	 */
    private void reqGetThemeList(){
        // A user with member info is required; without one the method returns before any progress
        // indicator is shown, so no callback is waited on.
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        if(null==userInfo || null==userInfo.memberInfo){
            return;
        }
        showProgress();
        // The reply comes back through onSuccess or onError under the method name
        // "getSubjectList".
        doTask("getSubjectList",userInfo.memberInfo.id);
    }
    @Override
    public void onSuccess(String method, Response response) {
        super.onSuccess(method, response);

        if("getSubjectList".equals(method)){
            dismissProgress();
        }
        log("onSuccess->" + response.toString());
    }

    @Override
    public void onError(String method, Response response) {
        super.onError(method, response);
        if("getSubjectList".equals(method)){
            dismissProgress();
            adapter.setDatas(null);
            adapter.notifyDataSetChanged();
        }
        log("onError->" + response.toString());
    }
}
