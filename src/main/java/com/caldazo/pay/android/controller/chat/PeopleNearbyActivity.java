/*
 * Finds the people near the device's current position and lists them, with an optional sex filter.
 * initData starts a one-shot AMap location request. A successful fix stores longitude and latitude
 * as strings in fields and triggers reqNearByPeople, which sends them with the sex field to the
 * nearby-people API. The result goes into a data-binding RecyclerView adapter. The title bar's
 * right view builds a PeopleNearbyDialog whose choices change the sex filter and repeat the
 * request with the stored coordinates.
 */
package com.caldazo.pay.android.controller.chat;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.customer.NearByPeople;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.mine.view.PeopleNearbyDialog;
import com.caldazo.pay.android.databinding.ActivityPeopleNearbyBinding;
import com.caldazo.pay.android.databinding.ItemPeopleNearbyBinding;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>附近的人</p>
 */
public class PeopleNearbyActivity extends BaseDataBindingActivity<ActivityPeopleNearbyBinding> {

    /**
     * Hold the last successful fix as decimal strings, filled only by mLocationListener; until
     * then they stay empty and reqNearByPeople would send empty strings.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Sex filter sent with each request: "1" from the girl choice, "0" from the boy choice, empty
     * from the all choice; it starts empty, so the first request after the location fix is
     * unfiltered.
     */
    private String sex ="";
    /**
     * Kept as a field so the dialog's own callbacks can dismiss it; it is replaced by a new
     * instance on every tap of the right title view.
     */
    private PeopleNearbyDialog mDialog;
    private DataBindingRecyclerAdapter<NearByPeople> mAdapter;

    /**
     * 声明mLocationOption对象
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_nearby;
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void initData() {
        // Nothing is loaded here directly: the location client is set to battery-saving mode and
        // to a single fix, and the list request starts only from mLocationListener once that fix
        // succeeds.
        super.initData();

        /**
         * 1.获取定位
         */
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        /**
         * 设置定位参数
         */
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //设置参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Each row binds one NearByPeople to the item layout; tapping it opens FriendInfoActivity
        // with the person's id turned into a string, so an id of 42 is passed as "42".
        mAdapter = new DataBindingRecyclerAdapter<NearByPeople>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int layoutId, int viewType, final NearByPeople item) {
                ItemPeopleNearbyBinding binding = (ItemPeopleNearbyBinding) holder.getDataBinding();
                binding.setNearByPeople(item);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FriendInfoActivity.toFriendInfoActivity(PeopleNearbyActivity.this, item.getId() + "",false,0);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int position, NearByPeople data) {
                return R.layout.item_people_nearby;
            }
        };
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 10 dp transparent gap between rows.
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().dpSize(10).color(Color.TRANSPARENT));
        mDataBinding.recyclerView.setAdapter(mAdapter);
    }

    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.title_bar_right_view:
                // Each choice first updates sex, then re-requests with the stored coordinates,
                // then dismisses, so the new request is already running when the dialog closes.
                mDialog = new PeopleNearbyDialog(this, new PeopleNearbyDialog.PeopleResultListener() {
                    @Override
                    public void onGirlClickListener() {
                        sex = "1";
                        reqNearByPeople();
                        mDialog.dismiss();
                    }

                    @Override
                    public void onBoyClickListener() {
                        sex = "0";
                        reqNearByPeople();
                        mDialog.dismiss();
                    }

                    @Override
                    public void onAllClickListener() {
                        sex = "";
                        reqNearByPeople();
                        mDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 获取附近的人
     */
    private void reqNearByPeople() {
        // The call runs on the IO scheduler and its callbacks on the main thread, so the adapter
        // and toasts are touched only on the UI thread; onStart shows progress and onFinally hides
        // it whether the call succeeds or fails.
        RetrofitClient.getApiService().nearByPeople(longitude,latitude,sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<NearByPeople>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onSuccess(List<NearByPeople> nearByPeople) {
                        super.onSuccess(nearByPeople);
                        // Hands the returned list to the adapter, which draws the rows from it.
                        mAdapter.refresh(nearByPeople);
                    }

                    @Override
                    public void onFail(int code, String errorMessage) {
                        super.onFail(code, errorMessage);
                        OnlyToast.show(errorMessage);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location is ignored without any message; a non-success error code is logged
            // and shown as a toast, and the coordinates keep their old values with no request
            // made.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // The doubles are turned into strings by concatenation, so a longitude of
                    // 121.4737 is stored as "121.4737".
                    longitude = aMapLocation.getLongitude()+"";
                    latitude = aMapLocation.getLatitude()+"";
                    //请求附近的人
                    reqNearByPeople();
                } else {
                    //定位失败
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    OnlyToast.showI18nText("2956");
                }
            }
        }
    };



    @Override
    protected void onDestroy() {
        // Stops the location client, then releases it; this relies on initData having created
        // mLocationClient before the activity is destroyed.
        super.onDestroy();
        //停止定位
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}
