/*
 * Lets the user pick a place to share and returns it to the caller. A single AMap location fix
 * draws the user's icon, centers the camera and pins a draggable marker to the middle of the map
 * view. Each time the camera settles, the map center is reverse-geocoded: the list is rebuilt with
 * the center address first, followed by nearby points of interest. Tapping a row moves the camera,
 * which starts another lookup. The send button returns list entry 0 under the "location" extra
 * with RESULT_OK. The camera listener calls into mGeocodeSearch, so initData must have created it
 * before the first camera-settle event arrives.
 */
package com.caldazo.pay.android.controller.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.ActivityShareLocationBinding;
import com.caldazo.pay.android.databinding.RecyclerItemSharePositionBinding;
import com.caldazo.pay.android.entity.location.SharePosition;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;
import java.util.List;

public class ShareLocationActivity extends BaseDataBindingActivity<ActivityShareLocationBinding> {
    private AMap mAMap;
    private AMapLocationClient mLocationClient;
    private GeocodeSearch mGeocodeSearch;
    private DataBindingRecyclerAdapter<SharePosition> mAdapter;
    /**
     * Null until the one-shot fix succeeds; the reset button does nothing while it is still null.
     */
    private LatLng initLocation;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must receive the activity lifecycle, starting here with the saved state so
        // it can restore itself.
        mDataBinding.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        initRecyclerView();
        mAMap = mDataBinding.mapView.getMap();
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Fires after any camera move, whether the user drags the map or moveCamera runs
                // from a row tap, the reset button or the first fix, so the list always describes
                // the current map center.
                getAddress(cameraPosition.target);
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new DataBindingRecyclerAdapter<SharePosition>() {
            @Override
            public void convertView(DataBindingViewHolder viewHolder, int position, final int viewType, final SharePosition item) {
                RecyclerItemSharePositionBinding itemSharePositionBinding = viewHolder.getDataBinding();
                itemSharePositionBinding.setPosition(item);
                viewHolder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the camera is moved here; the list is replaced afterwards when the
                        // settle callback reverse-geocodes the new center.
                        handlerOnItemClick(item);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, SharePosition sharePosition) {
                return R.layout.recycler_item_share_position;
            }
        };
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().color(getResources().getColor(R.color.gray_05)));
        mDataBinding.recyclerView.setAdapter(mAdapter);
    }

    protected void handlerOnItemClick(SharePosition sharePosition) {
        //设置中心点
        LatLonPoint latLonPoint = sharePosition.getLatLonPoint();
        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        moveCamera(latLng);
    }

    private void drawMarker(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng)
                .draggable(true);
        // The marker is pinned to half the measured view size, so it stays at the screen center
        // while the map pans beneath it; a 1080x1600 view gives (540, 800). If the view has not
        // been measured yet, this is (0, 0).
        mAMap.addMarker(markerOptions).setPositionByPixels(mDataBinding.mapView.getMeasuredWidth() / 2, mDataBinding.mapView.getMeasuredHeight() / 2);
    }

    /**
     * 添加我的位置标志
     */
    private void drawMyLocation(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.my_location));
        mAMap.addMarker(markerOptions);
        moveCamera(latLng);
    }

    private void moveCamera(LatLng latLng) {
        // Zoom is fixed at 18 for every move, so recentering also resets any zoom the user
        // changed.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18f);
        mAMap.moveCamera(cameraUpdate);
    }

    @Override
    protected void initData() {
        super.initData();
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // Any failed or empty result returns early and leaves the previous list in place.
                if (rCode != AMapException.CODE_AMAP_SUCCESS) return;
                if (regeocodeResult == null) return;
                if (regeocodeResult.getRegeocodeAddress() == null) return;
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                ArrayList<SharePosition> sharePositions = new ArrayList<>();
                SharePosition position = new SharePosition();
                // Entry 0 is always the queried map center, not a POI: a bracketed, localized
                // label taken from I18nPreference, plus the formatted address. The send button
                // relies on this entry being first.
                position.setLatLonPoint(regeocodeResult.getRegeocodeQuery().getPoint());
                position.setName("[" + I18nPreference.getText("1648") + "]");
                position.setAddress(regeocodeAddress.getFormatAddress());
                sharePositions.add(position);
                List<PoiItem> pois = regeocodeAddress.getPois();
                for (PoiItem poiItem : pois) {
                    SharePosition sharePosition = new SharePosition();
                    sharePosition.setLatLonPoint(poiItem.getLatLonPoint());
                    sharePosition.setName(poiItem.getTitle());
                    sharePosition.setAddress(poiItem.getSnippet());
                    sharePositions.add(sharePosition);
                }
                // The whole list is replaced, and scrolling to the top keeps the center entry
                // visible after every lookup.
                mAdapter.refresh(sharePositions);
                mDataBinding.recyclerView.scrollToPosition(0);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        //获取我的位置
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    int errorCode = amapLocation.getErrorCode();
                    // On success the icon is drawn and the camera is moved before the center
                    // marker is pinned. The camera move also triggers the first address lookup.
                    if (errorCode == AMapLocation.LOCATION_SUCCESS) {
                        double lat = amapLocation.getLatitude();
                        double lng = amapLocation.getLongitude();
                        initLocation = new LatLng(lat, lng);
                        drawMyLocation(initLocation);
                        drawMarker(initLocation);
                    } else {
                        // Failures are only logged; initLocation stays null, and the map waits for
                        // the user to pan.
                        Log.d("AmapError", "errorCode:" + errorCode + ",errorInfo:" + amapLocation.getErrorInfo());
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // Battery-saving mode with setOnceLocation(true) asks for a single fix, so the user's icon
        // is never updated afterwards.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @BindClick({R.id.reset_iv, R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
            case R.id.title_bar_right_view:
                // Sending needs at least one completed lookup. Item 0 is then the center address
                // built in onRegeocodeSearched, not a tapped POI.
                if (mAdapter.getItemCount() > 0) {
                    sendLocation(mAdapter.getItem(0));
                    // setResult runs before leaving, so the caller receives the chosen position.
                    onBackPressed();
                }
                break;
            case R.id.reset_iv:
                if (initLocation != null) {
                    moveCamera(initLocation);
                }
                break;
        }
    }

    /**
     * 根据经纬度获取详细地址
     */
    private void getAddress(LatLng latLng) {
        // The lookup is asynchronous; its result arrives in the listener registered in initData.
        // The "autonavi" type matches the coordinate system of the map's LatLng.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 500f, "autonavi");// 第二个参数表示范围半径，单位是米
        mGeocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed together with the activity. The location client is stopped and
        // released only if initData created it.
        mDataBinding.mapView.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    private void sendLocation(SharePosition position) {
        Intent intent = new Intent();
        // The caller reads the chosen SharePosition back from the "location" key.
        intent.putExtra("location", position);
        setResult(Activity.RESULT_OK, intent);
    }

    private String getToChatUsername() {
        return getIntent().getStringExtra("username");
    }

}
