/*
 * Runs a trip filter screen where the user picks a departure place, a destination, a theme, a
 * category and a start and end date, and hands the choices back to the calling screen. Departure
 * and destination each have three linked grids: level 1 is loaded by "getStateList", level 2 by
 * "getCountryListByPid" with the level-1 id, and level 3 by "getCityListByPid" with the level-2
 * id. Every click writes the chosen id straight into one shared TripProductParmInfo. The shared
 * field type records which section made the last request, and onSuccess reads it to decide which
 * grid receives a returned list. Done returns that info object only when it holds something; Reset
 * empties all grids and clears it.
 */
package com.caldazo.pay.android.controller.trip;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.trip.adpter.TripCountryListAdapter;
import com.caldazo.pay.android.controller.trip.entity.Entry;
import com.caldazo.pay.android.controller.trip.entity.TripMainAdInfo;
import com.caldazo.pay.android.controller.trip.entity.TripProductParmInfo;
import com.caldazo.pay.android.controller.trip.inerface.SelectionListener;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.service.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the section headers, date fields and bottom buttons; each
 * grid gets an anonymous item listener in initListener.
 */
public class TripFilterActivity extends BaseActivity implements SelectionListener<Entry>, View.OnClickListener {

    /**
     * Values for the type field; onSuccess routes only DEPARTURE and DESTINATION, because theme
     * and category lists have a response branch of their own.
     */
    private static final int DEPARTURE = 1;//出发地
    private static final int DESTINATION = 2;//目的地
    private static final int THEME = 3;//主题
    private static final int CATEGORY = 4;//品类

    private LinearLayout ll_container;

    /**
     * Grid levels 1 to 3 for departure and for destination; a grid's items are loaded from the id
     * picked in the grid one level up.
     */
    private GridView mGv1Departure;
    private GridView mGv2Departure;
    private GridView mGv3Departure;
    private GridView mGv1Destination;
    private GridView mGv2Destination;
    private GridView mGv3Destination;

    private GridView mGv1Theme;

    private GridView mGv1Category;

    private TextView mTvReset;
    private TextView mTvDone;

    private RelativeLayout mRlDeparture;
    private ImageView mIvArrowDeparture;
    private LinearLayout mExpandableLayoutDeparture;
    private RelativeLayout mRlDestination;
    private ImageView mIvArrowDestination;
    private LinearLayout mExpandableLayoutDestination;
    private RelativeLayout mRlTheme;
    private ImageView mIvArrowTheme;
    private LinearLayout mExpandableLayoutTheme;
    private RelativeLayout mRlCategory;
    private ImageView mIvArrowCategory;
    private LinearLayout mExpandableLayoutCategory;

    //出发地数据
    private TripCountryListAdapter mGv1DepartureAdpter;
    private TripCountryListAdapter mGv2DepartureAdpter;
    private TripCountryListAdapter mGv3DepartureAdpter;
    //目的地数据
    private TripCountryListAdapter mGv1DestinationAdpter;
    private TripCountryListAdapter mGv2DestinationAdpter;
    private TripCountryListAdapter mGv3DestinationAdpter;

    //主题数据
    private TripCountryListAdapter mGv1ThemeAdpter;
    //品类数据
    private TripCountryListAdapter mGv1CategoryAdpter;

    /**
     * Wrappers around the level-2 and level-3 grids; they stay hidden until a non-empty child list
     * arrives and are hidden again when the parent choice is undone.
     */
    private LinearLayout mLlGv2Departure;
    private LinearLayout mLlGv3Departure;
    private LinearLayout mLlGv2Destination;
    private LinearLayout mLlGv3Destination;

    private TextView mTvEndTime;
    private TextView mTvStartTime;

    //持有请求标志
    private int type = 0;
    /**
     * Holds the filter result built up by the click handlers and date picker; done() returns it
     * and resetView() clears it.
     */
    private TripProductParmInfo resultInfo;
    /**
     * Hold the dates the user accepted as "yyyy-MM-dd"; the end-date check parses startTime, so it
     * must match the text shown in the start field.
     */
    private String startTime, endTime;

    //时间
    private Calendar calendar = null;

    @Override
    public int getLayoutID() {
        return R.layout.activity_tripfilter_test;
    }

    @Override
    public void initContentView() {
        // Created before the listeners are wired, because every grid click and date pick writes
        // into it.
        resultInfo=new TripProductParmInfo();
        setBackTitle(getString(R.string.trip_filter_title));

        // Hides the left title-bar button, so leaving the screen goes through Done or the system
        // back key.
        findViewById(R.id.btn_left).setVisibility(View.GONE);

        ll_container=(LinearLayout)findViewById(R.id.ll_container);


        //出发地
        mRlDeparture = (RelativeLayout) findViewById(R.id.rl_departure);
        mIvArrowDeparture = (ImageView) findViewById(R.id.iv_arrow_departure);
        mExpandableLayoutDeparture = (LinearLayout) findViewById(R.id.expandableLayout_departure);
        mGv1Departure = (GridView) findViewById(R.id.gv1_departure);
        mGv2Departure = (GridView) findViewById(R.id.gv2_departure);
        mGv3Departure = (GridView) findViewById(R.id.gv3_departure);
        mLlGv2Departure = (LinearLayout) findViewById(R.id.ll_gv2_departure);
        mLlGv3Departure = (LinearLayout) findViewById(R.id.ll_gv3_departure);

        //目的地
        mRlDestination = (RelativeLayout) findViewById(R.id.rl_destination);
        mIvArrowDestination = (ImageView) findViewById(R.id.iv_arrow_destination);
        mExpandableLayoutDestination = (LinearLayout) findViewById(R.id.expandableLayout_destination);
        mGv1Destination = (GridView) findViewById(R.id.gv1_destination);
        mGv2Destination = (GridView) findViewById(R.id.gv2_destination);
        mGv3Destination = (GridView) findViewById(R.id.gv3_destination);
        mLlGv2Destination = (LinearLayout) findViewById(R.id.ll_gv2_destination);
        mLlGv3Destination = (LinearLayout) findViewById(R.id.ll_gv3_destination);

        //主题
        mRlTheme = (RelativeLayout) findViewById(R.id.rl_theme);
        mIvArrowTheme = (ImageView) findViewById(R.id.iv_arrow_theme);
        mExpandableLayoutTheme = (LinearLayout) findViewById(R.id.expandableLayout_theme);
        mGv1Theme = (GridView) findViewById(R.id.gv1_theme);

        //品类
        mRlCategory = (RelativeLayout) findViewById(R.id.rl_category);
        mIvArrowCategory = (ImageView) findViewById(R.id.iv_arrow_category);
        mExpandableLayoutCategory = (LinearLayout) findViewById(R.id.expandableLayout_category);
        mGv1Category = (GridView) findViewById(R.id.gv1_category);

        //时间
        mTvEndTime = (TextView) findViewById(R.id.tv_end_time);
        mTvStartTime = (TextView) findViewById(R.id.tv_start_time);

        //底部重置按钮
        mTvReset = (TextView) findViewById(R.id.tv_reset);
        mTvDone = (TextView) findViewById(R.id.tv_done);

        // The listeners refer to the adapter fields only when a click happens, so setting them up
        // before initAdapter creates the adapters does no harm.
        initListener();
        initAdapter();

    }

    /**
     * Gives each of the eight grids its own adapter with the same item layout; the grids start
     * empty and are filled only by onSuccess.
     */
    private void initAdapter() {
        //出发地
        mGv1DepartureAdpter = new TripCountryListAdapter(this);
        mGv2DepartureAdpter = new TripCountryListAdapter(this);
        mGv3DepartureAdpter = new TripCountryListAdapter(this);

        mGv1DepartureAdpter.setLayoutId(R.layout.trip_filter_item);
        mGv2DepartureAdpter.setLayoutId(R.layout.trip_filter_item);
        mGv3DepartureAdpter.setLayoutId(R.layout.trip_filter_item);

        mGv1Departure.setAdapter(mGv1DepartureAdpter);
        mGv2Departure.setAdapter(mGv2DepartureAdpter);
        mGv3Departure.setAdapter(mGv3DepartureAdpter);

        //目的地
        mGv1DestinationAdpter = new TripCountryListAdapter(this);
        mGv2DestinationAdpter = new TripCountryListAdapter(this);
        mGv3DestinationAdpter = new TripCountryListAdapter(this);

        mGv1DestinationAdpter.setLayoutId(R.layout.trip_filter_item);
        mGv2DestinationAdpter.setLayoutId(R.layout.trip_filter_item);
        mGv3DestinationAdpter.setLayoutId(R.layout.trip_filter_item);

        mGv1Destination.setAdapter(mGv1DestinationAdpter);
        mGv2Destination.setAdapter(mGv2DestinationAdpter);
        mGv3Destination.setAdapter(mGv3DestinationAdpter);

        //主题
        mGv1ThemeAdpter=new TripCountryListAdapter(this);
        mGv1ThemeAdpter.setLayoutId(R.layout.trip_filter_item);
        mGv1Theme.setAdapter(mGv1ThemeAdpter);

        //品类
        mGv1CategoryAdpter=new TripCountryListAdapter(this);
        mGv1CategoryAdpter.setLayoutId(R.layout.trip_filter_item);
        mGv1Category.setAdapter(mGv1CategoryAdpter);
    }

    /**
     * Each grid listener below works the same way: it keeps at most one item selected in its grid,
     * a second click on the selected item clears it, and the matching id in resultInfo is updated.
     */
    private void initListener() {
        mTvReset.setOnClickListener(this);
        mTvDone.setOnClickListener(this);

        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);

        mRlDeparture.setOnClickListener(this);
        mRlDestination.setOnClickListener(this);
        mRlTheme.setOnClickListener(this);
        mRlCategory.setOnClickListener(this);

        mGv1Departure.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Walks every item so that all items except the clicked one are unselected; only
                // the clicked position can flip its own state.
                for (int i = 0; i < mGv1DepartureAdpter.getCount(); i++) {
                    TripMainAdInfo countryInfo = mGv1DepartureAdpter.getItem(i);
                    if(i == position){
                        if(countryInfo.isSelected()){
                            countryInfo.setSelected(false);
                            // Clearing level 1 undoes the whole departure chain: the id becomes
                            // empty and both child grids are emptied and hidden.
                            resultInfo.setFromLocationId("");

                            // Selecting a new level-1 item drops any level-3 list left from the
                            // last pick; the level-2 list is replaced when the new country list
                            // arrives.
                            mGv3DepartureAdpter.clear();
                            mLlGv3Departure.setVisibility(View.GONE);
                            mGv2DepartureAdpter.clear();
                            mLlGv2Departure.setVisibility(View.GONE);
                        } else {
                            countryInfo.setSelected(true);
                            resultInfo.setFromLocationId(mGv1DepartureAdpter.getItem(position).getId()+"");
                            mGv3DepartureAdpter.clear();
                            mLlGv3Departure.setVisibility(View.GONE);
                            // The level-1 id is stored in setSelectId so that a later deselect at
                            // level 2 can fall back to it.
                            reqGetCountryList(mGv1DepartureAdpter.getItem(position).getId()+"");
                            mGv1DepartureAdpter.setSelectId(mGv1DepartureAdpter.getItem(position).getId());

                        }
                    }else{
                        countryInfo.setSelected(false);
                    }
                }
                // Set after the request has been issued; onSuccess reads type to send the returned
                // list to the departure grids instead of the destination grids.
                type = DEPARTURE;
                mGv1DepartureAdpter.notifyDataSetChanged();

            }
        });
        // Level 2 works like level 1, but one step down: selecting an item loads its cities into
        // level 3, and deselecting it falls back to the level-1 id.
        mGv2Departure.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mGv2DepartureAdpter.getCount(); i++) {
                    TripMainAdInfo countryInfo = mGv2DepartureAdpter.getItem(i);
                    if(i == position){
                        if(countryInfo.isSelected()){
                            countryInfo.setSelected(false);

                            // For example, if level 1 holds id 5 and level 2 id 12, clearing 12
                            // sets the departure id back to "5" and hides the level-3 grid.
                            resultInfo.setFromLocationId(mGv1DepartureAdpter.getSelectId()+"");
                            mGv3DepartureAdpter.clear();
                            mLlGv3Departure.setVisibility(View.GONE);
                        } else {
                            countryInfo.setSelected(true);
                            resultInfo.setFromLocationId(mGv2DepartureAdpter.getItem(position).getId()+"");
                            // The level-2 id is stored with setSelectId so that a deselect at
                            // level 3 can fall back to it.
                            reqGetCityList(mGv2DepartureAdpter.getItem(position).getId()+"");
                            mGv2DepartureAdpter.setSelectId(mGv2DepartureAdpter.getItem(position).getId());

                        }
                    }else{
                        countryInfo.setSelected(false);
                    }
                }
                type = DEPARTURE;
                mGv2DepartureAdpter.notifyDataSetChanged();
            }
        });
        // Level 3 is the last level, so it only updates the id and sends no request.
        mGv3Departure.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mGv3DepartureAdpter.getCount(); i++) {
                    TripMainAdInfo countryInfo = mGv3DepartureAdpter.getItem(i);
                    if(i == position){
                        if(countryInfo.isSelected()){
                            countryInfo.setSelected(false);
                            // Clearing a level-3 item gives the departure id back to the selected
                            // level-2 id.
                            resultInfo.setFromLocationId(mGv2DepartureAdpter.getSelectId()+"");

                        } else {
                            countryInfo.setSelected(true);
                            resultInfo.setFromLocationId(mGv3DepartureAdpter.getItem(position).getId()+"");

                        }
                    }else{
                        countryInfo.setSelected(false);
                    }
                }
                type = DEPARTURE;
                mGv3DepartureAdpter.notifyDataSetChanged();
            }
        });

        // Destination grids mirror the departure handlers exactly, but write to setToLocationId
        // and set type to DESTINATION.
        mGv1Destination.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mGv1DestinationAdpter.getCount(); i++) {
                    TripMainAdInfo countryInfo = mGv1DestinationAdpter.getItem(i);
                    if(i == position){
                        if(countryInfo.isSelected()){
                            countryInfo.setSelected(false);
                            resultInfo.setToLocationId("");

                            mGv3DestinationAdpter.clear();
                            mLlGv3Destination.setVisibility(View.GONE);
                            mGv2DestinationAdpter.clear();
                            mLlGv2Destination.setVisibility(View.GONE);
                        } else {
                            countryInfo.setSelected(true);
                            resultInfo.setToLocationId(mGv1DestinationAdpter.getItem(position).getId()+"");
                            mGv3DestinationAdpter.clear();
                            mLlGv3Destination.setVisibility(View.GONE);
                            reqGetCountryList(mGv1DestinationAdpter.getItem(position).getId()+"");
                            mGv1DestinationAdpter.setSelectId(mGv1DestinationAdpter.getItem(position).getId());

                        }
                    }else{
                        countryInfo.setSelected(false);
                    }
                }
                type = DESTINATION;
                mGv1DestinationAdpter.notifyDataSetChanged();
            }
        });
        mGv2Destination.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mGv2DestinationAdpter.getCount(); i++) {
                    TripMainAdInfo countryInfo = mGv2DestinationAdpter.getItem(i);
                    if(i == position){
                        if(countryInfo.isSelected()){
                            countryInfo.setSelected(false);

                            // Clearing level 2 gives the destination id back to the level-1 id
                            // saved in setSelectId.
                            resultInfo.setToLocationId(mGv1DestinationAdpter.getSelectId()+"");
                            mGv3DestinationAdpter.clear();
                            mLlGv3Destination.setVisibility(View.GONE);
                        } else {
                            countryInfo.setSelected(true);
                            resultInfo.setToLocationId(mGv2DestinationAdpter.getItem(position).getId()+"");
                            reqGetCityList(mGv2DestinationAdpter.getItem(position).getId()+"");
                            mGv2DestinationAdpter.setSelectId(mGv2DestinationAdpter.getItem(position).getId());

                        }
                    }else{
                        countryInfo.setSelected(false);
                    }
                }
                type = DESTINATION;
                mGv2DestinationAdpter.notifyDataSetChanged();
            }
        });
        mGv3Destination.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mGv3DestinationAdpter.getCount(); i++) {
                    TripMainAdInfo countryInfo = mGv3DestinationAdpter.getItem(i);
                    if(i == position){
                        if(countryInfo.isSelected()){
                            countryInfo.setSelected(false);
                            // Clearing a level-3 destination gives the destination id back to the
                            // selected level-2 id.
                            resultInfo.setToLocationId(mGv2DestinationAdpter.getSelectId()+"");
                        } else {
                            countryInfo.setSelected(true);
                            resultInfo.setToLocationId(mGv3DestinationAdpter.getItem(position).getId()+"");
                        }
                    }else{
                        countryInfo.setSelected(false);
                    }
                }
                type = DESTINATION;
                mGv3DestinationAdpter.notifyDataSetChanged();
            }
        });

        //主题
        mGv1Theme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Theme has a single level, so a selection only sets or clears the theme id and
                // makes no further request.
                for (int i = 0; i < mGv1ThemeAdpter.getCount(); i++) {
                    TripMainAdInfo tripMainAdInfo = mGv1ThemeAdpter.getItem(i);
                    if(i == position){
                        if(tripMainAdInfo.isSelected()){
                            tripMainAdInfo.setSelected(false);
                            resultInfo.setThemeid("");
                        } else {
                            tripMainAdInfo.setSelected(true);
                            resultInfo.setThemeid(mGv1ThemeAdpter.getItem(position).getId()+"");
                        }
                    }else{
                        tripMainAdInfo.setSelected(false);
                    }
                }
                type = THEME;
                mGv1ThemeAdpter.notifyDataSetChanged();
            }
        });

        //品类
        mGv1Category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Category is single-level too; its id goes into the preorder id field of
                // resultInfo.
                for (int i = 0; i < mGv1CategoryAdpter.getCount(); i++) {
                    TripMainAdInfo category = mGv1CategoryAdpter.getItem(i);
                    if(i == position){
                        if(category.isSelected()){
                            category.setSelected(false);
                            resultInfo.setPreorderid("");
                        } else {
                            category.setSelected(true);
                            resultInfo.setPreorderid(mGv1CategoryAdpter.getItem(position).getId()+"");
                        }
                    }else{
                        category.setSelected(false);
                    }
                }
                type = CATEGORY;
                mGv1CategoryAdpter.notifyDataSetChanged();
            }
        });

    }

    //选择 国家
    private void reqGetCountryList(String id) {
        // Every request method gets the current user first; with no user or no member info it
        // returns before showing the progress indicator, so no dialog is left waiting.
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        if (userInfo == null || userInfo.memberInfo == null) {
            return;
        }
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", userInfo.memberInfo.id);
        params.put("id", id);
        // The name passed to doTask is the same string onSuccess checks to find the response
        // branch.
        doTask("getCountryListByPid", params);
    }

    //选择城市
    private void reqGetCityList(String id) {
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        if (userInfo == null || userInfo.memberInfo == null) {
            return;
        }
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", userInfo.memberInfo.id);
        params.put("id", id);
        doTask("getCityListByPid", params);
    }

    //点击获得省
    private void reqGetStateList() {
        // Fetches the level-1 list; the caller sets type beforehand so the result fills the right
        // section.
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        if (userInfo == null || userInfo.memberInfo == null) {
            return;
        }
        showProgress();
        // This request and the two below send only the member id, with no parameter map.
        doTask("getStateList", userInfo.memberInfo.id);
    }
    //点击获得主题列表
    private void reqGetThemeList(){
        // Fetches the theme list that onSuccess puts in the theme grid, which it then expands.
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        if (userInfo == null || userInfo.memberInfo == null) {
            return;
        }
        showProgress();
        doTask("getSubjectList", userInfo.memberInfo.id);
    }

    //获取品类列表
    private void reqGetPreorderList(){
        // Fetches the category list that onSuccess puts in the category grid, which it then
        // expands.
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        if (userInfo == null || userInfo.memberInfo == null) {
            return;
        }
        showProgress();
        doTask("getPreorderList", userInfo.memberInfo.id);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(String method, Response response) {
        // The superclass handler runs first; each branch below then dismisses the progress
        // indicator that its request showed.
        super.onSuccess(method, response);
        if("getStateList".equals(method)){
            dismissProgress();
            List list = (List) response.data;
            // An empty or null list leaves the section as it was, so a level-1 section with no
            // data stays collapsed and another header click will request it again.
            if (list != null && list.size() > 0) {
                // For getStateList, the returned list fills the level-1 grid of whichever section
                // set type, and that section expands.
                switch (type) {
                    case DEPARTURE:
                        mGv1DepartureAdpter.clear();
                        mGv1DepartureAdpter.setDatas(list);
                        mIvArrowDeparture.setImageResource(R.mipmap.icon_arrow_up);
                        mExpandableLayoutDeparture.setVisibility(View.VISIBLE);
                        break;
                    case DESTINATION:
                        mGv1DestinationAdpter.clear();
                        mGv1DestinationAdpter.setDatas(list);
                        mIvArrowDestination.setImageResource(R.mipmap.icon_arrow_up);
                        mExpandableLayoutDestination.setVisibility(View.VISIBLE);
                        break;
                }
            }

        } else if("getCountryListByPid".equals(method)){
            // A country list fills the level-2 grid of the section named by type and shows its
            // wrapper.
            dismissProgress();
            List list = (List) response.data;
            if (list != null && list.size() > 0) {
                switch (type) {
                    case DEPARTURE:
                        mGv2DepartureAdpter.clear();
                        mGv2DepartureAdpter.setDatas(list);
                        mLlGv2Departure.setVisibility(View.VISIBLE);
                        break;
                    case DESTINATION:
                        mGv2DestinationAdpter.clear();
                        mGv2DestinationAdpter.setDatas(list);
                        mLlGv2Destination.setVisibility(View.VISIBLE);
                        break;
                }
            }

        } else if("getCityListByPid".equals(method)){
            // A city list fills the level-3 grid of the section named by type and shows its
            // wrapper.
            dismissProgress();
            List list = (List) response.data;
            if (list != null && list.size() > 0) {
                switch (type) {
                    case DEPARTURE:
                        mGv3DepartureAdpter.clear();
                        mGv3DepartureAdpter.setDatas(list);
                        mLlGv3Departure.setVisibility(View.VISIBLE);
                        break;
                    case DESTINATION:
                        mGv3DestinationAdpter.clear();
                        mGv3DestinationAdpter.setDatas(list);
                        mLlGv3Destination.setVisibility(View.VISIBLE);
                        break;
                }
            }

        } else if("getSubjectList".equals(method)){
            dismissProgress();
            List list = (List) response.data;
            // The theme and category branches do not look at type or at list size; the list is
            // applied and the section expands whatever it holds.
            mGv1ThemeAdpter.clear();
            mGv1ThemeAdpter.setDatas(list);
            mIvArrowTheme.setImageResource(R.mipmap.icon_arrow_up);
            mExpandableLayoutTheme.setVisibility(View.VISIBLE);

        } else if("getPreorderList".equals(method)){
            dismissProgress();
            List list = (List) response.data;
            mGv1CategoryAdpter.clear();
            mGv1CategoryAdpter.setDatas(list);
            mIvArrowCategory.setImageResource(R.mipmap.icon_arrow_up);
            mExpandableLayoutCategory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Required by SelectionListener; selection on this screen is handled by the grid item
     * listeners instead.
     */
    @Override
    public void onSelectionChanged(Entry entry, boolean isSelected) {

    }

    /**
     * Required by BaseActivity; this screen reads nothing from the incoming bundle.
     */
    @Override
    public void initDataBundle(Bundle dataBundle) {

    }

    @Override
    public void backOnClick(View view) {
        super.backOnClick(view);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each header click works as a toggle: a visible section collapses, and a hidden one either
     * expands at once or, if its level-1 grid is still empty, first requests its data.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_departure) {
            // A section in the INVISIBLE state matches neither branch, so the click does nothing.
            if(mExpandableLayoutDeparture.getVisibility() == View.VISIBLE){
                mIvArrowDeparture.setImageResource(R.mipmap.icon_arrow_down);
                mExpandableLayoutDeparture.setVisibility(View.GONE);
            } else if(mExpandableLayoutDeparture.getVisibility() == View.GONE){
                // An empty level-1 grid means no data has been loaded yet, or a reset emptied it;
                // the section stays collapsed until onSuccess expands it.
                if(mGv1DepartureAdpter.getCount() == 0){
                    //第一次请求，去请求网络获取数据
                    type = DEPARTURE;
                    // type is set just before the request so that the response fills the departure
                    // grids.
                    reqGetStateList();
                } else {
                    mIvArrowDeparture.setImageResource(R.mipmap.icon_arrow_up);
                    mExpandableLayoutDeparture.setVisibility(View.VISIBLE);
                }
            }
        } else if (viewId == R.id.rl_destination) {
            if(mExpandableLayoutDestination.getVisibility() == View.VISIBLE){
                mIvArrowDestination.setImageResource(R.mipmap.icon_arrow_down);
                mExpandableLayoutDestination.setVisibility(View.GONE);
            } else  if(mExpandableLayoutDestination.getVisibility() == View.GONE){
                // Same check for destination; both sections share getStateList, and only type
                // tells the responses apart.
                if(mGv1DestinationAdpter.getCount() == 0){
                    //第一次请求，去请求网络获取数据
                    type = DESTINATION;
                    reqGetStateList();
                } else {
                    mIvArrowDestination.setImageResource(R.mipmap.icon_arrow_up);
                    mExpandableLayoutDestination.setVisibility(View.VISIBLE);
                }
            }
        } else if (viewId == R.id.rl_theme) {
            if(mExpandableLayoutTheme.getVisibility() == View.VISIBLE){
                mIvArrowTheme.setImageResource(R.mipmap.icon_arrow_down);
                mExpandableLayoutTheme.setVisibility(View.GONE);
            } else if(mExpandableLayoutTheme.getVisibility() == View.GONE){
                // Theme and category also set type, but their response branches do not read it.
                if(mGv1ThemeAdpter.getCount() == 0){
                    //第一次请求，去请求网络获取数据
                    type = THEME;
                    reqGetThemeList();
                } else {
                    mIvArrowTheme.setImageResource(R.mipmap.icon_arrow_up);
                    mExpandableLayoutTheme.setVisibility(View.VISIBLE);
                }
            }
        } else if (viewId == R.id.rl_category) {
            if(mExpandableLayoutCategory.getVisibility() == View.VISIBLE){
                mIvArrowCategory.setImageResource(R.mipmap.icon_arrow_down);
                mExpandableLayoutCategory.setVisibility(View.GONE);
            } else if(mExpandableLayoutCategory.getVisibility() == View.GONE){
                if(mGv1CategoryAdpter.getCount() == 0){
                    //第一次请求，去请求网络获取数据
                    type = CATEGORY;
                    reqGetPreorderList();
                } else {
                    mIvArrowCategory.setImageResource(R.mipmap.icon_arrow_up);
                    mExpandableLayoutCategory.setVisibility(View.VISIBLE);
                }
            }
        } else if (viewId == R.id.tv_reset) {
            resetView();
        } else if (viewId == R.id.tv_done) {
            done();
        } else if (viewId == R.id.tv_start_time) {
            // Argument 0 opens the picker for the start date and 1 for the end date.
            startTimer(0);
        } else if (viewId == R.id.tv_end_time) {
            startTimer(1);
        }
    }

    //数据回传
    private void done() {
        // Results are set only when some filter was chosen; otherwise the screen finishes without
        // setResult, and the caller gets Android's default RESULT_CANCELED with no data.
        if(!resultInfo.isEmpty()){
            //non-empty
            Bundle bundle =new Bundle();
            // The caller must read the Intent extra "data" as a Bundle and then the serializable
            // under "result".
            bundle.putSerializable("result",resultInfo);
            Intent intent=new Intent();
            intent.putExtra("data",bundle);
            setResult(RESULT_OK,intent);
            finish();
        }else{
            //empty
            finish();
        }
    }

    /**
     * 时间选择器
     * @param id
     */
    public void startTimer(final int id){
        // Captured only to open the dialog on today's date.
        calendar = Calendar.getInstance();
        DatePickerDialog dateDialog =  new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The chosen date is checked against the other bound before it is shown or stored;
                // a date that breaks the order shows the hint toast and leaves the previous value
                // in place.
                if(id==0){
                    // monthOfYear counts from zero, so it is increased by one, and month and day
                    // are padded to two digits: monthOfYear 2 with day 7 gives "-03-07".
                    String start = year +"-"+((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1))+ "-"+((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);
                    String shownEnd = mTvEndTime.getText().toString();
                    // The check compares strings, which works because both are fixed-width
                    // zero-padded: "-09-30" sorts before "-10-01" at the first month digit. An
                    // empty end field accepts any start.
                    if(!TextUtils.isEmpty(shownEnd) && start.compareTo(shownEnd) > 0){
                        showToast(getString(R.string.trip_filter_timetip));
                    }else{
                        startTime = start;
                        mTvStartTime.setText(startTime);
                        resultInfo.setStartTime(startTime);
                    }
                }else if(id==1){
                    // endTime is assigned before validation, so it holds the last picked end date
                    // even when that date is rejected and the field keeps showing the old value.
                    endTime = year + "-"+((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1))+ "-"+((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth) ;
                    // With no start date there is nothing to compare, so the end date is accepted
                    // as is.
                    if(TextUtils.isEmpty(startTime)){
                        mTvEndTime.setText(endTime);
                        resultInfo.setEndTime(endTime);
                    }else{
                        // Both strings are parsed with the same pattern they were written in, and
                        // the dates are compared as epoch milliseconds; an equal start and end is
                        // allowed.
                        SimpleDateFormat sdf =   new SimpleDateFormat( "yyyy-MM-dd" );
                        Date date2 = null;
                        Date date1 = null;
                        long timeEnd=0;
                        long timeStart=0;
                        try {
                            date2 = sdf.parse(endTime);
                            date1 = sdf.parse(startTime);
                            timeEnd=date2.getTime();
                            timeStart=date1.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // If parsing throws, both times stay at zero and the end date is accepted.
                        if(timeEnd<timeStart){
                            showToast(getString(R.string.trip_filter_timetip));
                        }else{
                            mTvEndTime.setText(endTime);
                            resultInfo.setEndTime(endTime);
                        }
                    }
                }

            }
        },
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        dateDialog.show();
    }

    /**
     * Returns the screen to its first state: no lists loaded, every section collapsed, dates blank
     * and the result object emptied.
     */
    private void resetView(){
        type = 0;
        // Emptying the level-1 adapters makes the next header click request their data again
        // through the getCount check in onClick.
        mGv1DepartureAdpter.clear();
        mGv2DepartureAdpter.clear();
        mGv3DepartureAdpter.clear();
        mGv1DestinationAdpter.clear();
        mGv2DestinationAdpter.clear();
        mGv3DestinationAdpter.clear();
        mGv1ThemeAdpter.clear();
        mGv1CategoryAdpter.clear();

        mGv1DepartureAdpter.notifyDataSetChanged();
        mGv2DepartureAdpter.notifyDataSetChanged();
        mGv3DepartureAdpter.notifyDataSetChanged();
        mGv1DestinationAdpter.notifyDataSetChanged();
        mGv2DestinationAdpter.notifyDataSetChanged();
        mGv3DestinationAdpter.notifyDataSetChanged();
        mGv1ThemeAdpter.notifyDataSetChanged();
        mGv1CategoryAdpter.notifyDataSetChanged();

        // Arrows are set back to down along with collapsing each section, matching what onClick
        // expects for a hidden section.
        mIvArrowDeparture.setImageResource(R.mipmap.icon_arrow_down);
        mExpandableLayoutDeparture.setVisibility(View.GONE);
        mIvArrowDestination.setImageResource(R.mipmap.icon_arrow_down);
        mExpandableLayoutDestination.setVisibility(View.GONE);
        mIvArrowTheme.setImageResource(R.mipmap.icon_arrow_down);
        mExpandableLayoutTheme.setVisibility(View.GONE);
        mIvArrowCategory.setImageResource(R.mipmap.icon_arrow_down);
        mExpandableLayoutCategory.setVisibility(View.GONE);

        mLlGv2Departure.setVisibility(View.GONE);
        mLlGv3Departure.setVisibility(View.GONE);
        mLlGv2Destination.setVisibility(View.GONE);
        mLlGv3Destination.setVisibility(View.GONE);

        // Clearing startTime as well as the shown text makes the next end-date pick skip the
        // comparison.
        startTime="";
        endTime="";
        mTvStartTime.setText("");
        mTvEndTime.setText("");

        // Clears the collected ids and dates, so a Done right after Reset finishes without a
        // result.
        resultInfo.clearData();
    }

}
