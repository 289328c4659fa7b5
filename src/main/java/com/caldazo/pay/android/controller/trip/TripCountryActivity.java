/*
 * Shows a two-level location picker: a list of parent entries and a grid of their children.
 * Tapping a child opens TripPrdListActivity. The from extra chooses the mode: RESEVE uses
 * getPreorderList and getPreorderListByPid, and any other value (0 when absent) uses
 * getCountryListByPid for stateId and then getCityListByPid. Requests go through doTask, and
 * onSuccess or onError matches each response on its code string. The first non-empty parent
 * response selects its first entry and loads that entry's children, once per activity, guarded by
 * isFristIn.
 */
package com.caldazo.pay.android.controller.trip;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.trip.adpter.TripCountryListAdapter;
import com.caldazo.pay.android.controller.trip.entity.TripMainAdInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.service.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripCountryActivity extends BaseActivity implements TextView.OnEditorActionListener, TextWatcher {
    /**
     * Value of from that switches the screen to the preorder lists.
     */
    public static final int RESEVE = -1;
    private TripCountryListAdapter mgridAdapter, mlistAdapter;
    private EditText mEtSearch;
    private ImageView mImgSearch;
    private TextView mTvSearch;
    private ListView mLvContinent;
    private GridView mGvCountry;
    /**
     * Filled from the launching bundle in initDataBundle and read by initContentView.
     */
    private String stateId, continent;
    private int from;

    @Override
    public void initContentView() {
        // The title is the continent name taken from the bundle.
        setBackTitle(continent);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mImgSearch = (ImageView) findViewById(R.id.img_search);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mLvContinent = (ListView) findViewById(R.id.lv_continent);
        mGvCountry = (GridView) findViewById(R.id.gv_country);

        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.addTextChangedListener(this);

        mlistAdapter = new TripCountryListAdapter(this);
        mlistAdapter.setLayoutId(R.layout.trip_country_item);
        mgridAdapter = new TripCountryListAdapter(this);
        mgridAdapter.setLayoutId(R.layout.trip_country_item);
        mLvContinent.setAdapter(mlistAdapter);
        mLvContinent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Marks only the tapped entry as selected and clears the rest, so one row is
                // highlighted.
                for (int i = 0; i < mlistAdapter.getCount(); i++) {
                    TripMainAdInfo t = mlistAdapter.getItem(i);
                    if (i == position) {
                        t.setSelected(true);
                    } else {
                        t.setSelected(false);
                    }
                }
                mlistAdapter.notifyDataSetChanged();
                // The child request depends on the mode; both send the tapped entry's id.
                if (from == RESEVE) {//如果是预定入口
                    reqGetPreorderListByPid(mlistAdapter.getItem(position).getId());
                } else {
                    reqGetCityList(mlistAdapter.getItem(position).getId());
                }
            }
        });
        mGvCountry.setAdapter(mgridAdapter);
        mGvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent();
                // The child id goes under preorderid in preorder mode and under toLocationId
                // otherwise; the title always goes under content.
                if (from == RESEVE)//如果是预定入口
                    it.putExtra("preorderid", mgridAdapter.getItem(position).getId());
                else
                    it.putExtra("toLocationId", mgridAdapter.getItem(position).getId());
                it.putExtra("content", mgridAdapter.getItem(position).getTitle());

                presentController(TripPrdListActivity.class, it);
            }
        });
        // Loads the parent list first; its response then loads the first entry's children.
        if (from == RESEVE) {//如果是预定入口
            reqGetPreorderList();
        } else {
            reqGetCountryList(stateId);
        }
    }

    private void reqGetPreorderList() {
        UserInfo info = UserCenter.shareInstance().getUserInfo();
        // Without a logged-in member the request is skipped and no progress is shown; the other
        // request methods check the same way.
        if (info == null || info.memberInfo == null) return;
        showProgress();
        // Sends the member id alone, unlike the other requests, which send a map of customerId and
        // id.
        doTask("getPreorderList", info.memberInfo.id);
    }

    private void reqGetPreorderListByPid(String id) {
        UserInfo info = UserCenter.shareInstance().getUserInfo();
        if (info == null || info.memberInfo == null) return;
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", info.memberInfo.id);
        params.put("id", id);
        doTask("getPreorderListByPid", params);
    }

    private void reqGetCountryList(String stateId) {
        UserInfo info = UserCenter.shareInstance().getUserInfo();
        if (info == null || info.memberInfo == null) return;
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", info.memberInfo.id);
        params.put("id", stateId);
        doTask("getCountryListByPid", params);
    }

    private void reqGetCityList(String id) {
        UserInfo info = UserCenter.shareInstance().getUserInfo();
        if (info == null || info.memberInfo == null) return;
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", info.memberInfo.id);
        params.put("id", id);
        doTask("getCityListByPid", params);
    }

    /**
     * True until a non-empty parent list has arrived; it keeps later parent reloads from selecting
     * the first entry again.
     */
    private boolean isFristIn = true;

    @Override
    public void onSuccess(String code, Response response) {
        // Each block below handles one request code; other codes only reach the log.
        super.onSuccess(code, response);
        if ("getCountryListByPid".equals(code)) {
            dismissProgress();
            List<TripMainAdInfo> datas = (List<TripMainAdInfo>) response.data;
            mlistAdapter.setDatas(datas);
            mlistAdapter.notifyDataSetChanged();
            if (isFristIn && datas != null && !datas.isEmpty()) {
                // Only a non-empty first response selects its first entry and loads its children.
                datas.get(0).setSelected(true);
                // Loads the first entry's children so the grid fills without a tap.
                reqGetCityList(datas.get(0).getId());
                isFristIn = false;
            }
        }
        if ("getCityListByPid".equals(code)) {
            dismissProgress();
            List<TripMainAdInfo> datas = (List<TripMainAdInfo>) response.data;
            // The grid contents are replaced, not appended, on each child response.
            mgridAdapter.clear();
            mgridAdapter.setDatas(datas);
        }
        if ("getPreorderList".equals(code)) {
            dismissProgress();
            List<TripMainAdInfo> datas = (List<TripMainAdInfo>) response.data;
            mlistAdapter.setDatas(datas);
            mlistAdapter.notifyDataSetChanged();
            if (isFristIn && datas != null && !datas.isEmpty()) {
                datas.get(0).setSelected(true);
                // Same first-entry selection as the country branch, for preorder mode; the id is
                // passed as a String.
                reqGetPreorderListByPid(datas.get(0).getId() + "");
                isFristIn = false;
            }
        }
        if ("getPreorderListByPid".equals(code)) {
            dismissProgress();
            List<TripMainAdInfo> datas = (List<TripMainAdInfo>) response.data;
            mgridAdapter.clear();
            mgridAdapter.setDatas(datas);
            mgridAdapter.notifyDataSetChanged();

        }
        log("onSuccess->" + response.toString());
    }

    @Override
    public void onError(String code, Response response) {
        super.onError(code, response);
        // On failure, the list or grid of the failed request is emptied and the progress indicator
        // is hidden.
        if ("getCountryListByPid".equals(code)) {
            dismissProgress();
            mlistAdapter.setDatas(null);

        }
        if ("getCityListByPid".equals(code)) {
            dismissProgress();
            mgridAdapter.clear();
            mgridAdapter.setDatas(null);
        }
        if ("getPreorderList".equals(code)) {
            dismissProgress();
            mlistAdapter.setDatas(null);
            mlistAdapter.notifyDataSetChanged();
        }
        if ("getPreorderListByPid".equals(code)) {
            dismissProgress();
            mgridAdapter.clear();
            mgridAdapter.setDatas(null);
            mgridAdapter.notifyDataSetChanged();

        }

        log("onError->" + response.toString());
    }

    @Override
    public int getLayoutID() {

        return R.layout.activity_tripcountry_info;
    }

    @Override
    public void initDataBundle(Bundle mBundle) {
        // A null bundle leaves from at 0, so the screen runs in the non-preorder mode.
        if (mBundle != null) {
            continent = mBundle.getString("continent");
            stateId = mBundle.getString("stateId");
            from = mBundle.getInt("from");

        }
    }


    @Override
    public void backOnClick(View v) {
        super.backOnClick(v);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        // Returning false leaves the action unconsumed, so the default IME handling still runs.
        return false;
    }

    private void search() {
        // Empty input shows a toast and stops.
        if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
            showToast("搜索内容不能为空");
            return;
        }

    }

    /**
     * Empties the search field and hides the view that was tapped.
     */
    public void clearText(View view) {
        mEtSearch.setText("");
        view.setVisibility(View.INVISIBLE);
        view.postInvalidate();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The icon is visible only while the field has text; INVISIBLE keeps its layout space.
        if (!TextUtils.isEmpty(s.toString())) {
            mImgSearch.setVisibility(View.VISIBLE);
        } else {
            mImgSearch.setVisibility(View.INVISIBLE);
        }
    }


}
