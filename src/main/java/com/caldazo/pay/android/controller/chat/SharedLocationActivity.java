/*
 * Shows a location received in chat and tracks the user's own position against it. The shared
 * point and its address come from the "latLng" and "address" intent extras and are drawn once,
 * with an open info window, at the camera center. A repeating location client moves a single
 * own-position marker, and an orientation sensor listener rotates that marker once it exists.
 * mLatLng holds the latest own fix for the reset button. The right title button passes the shared
 * point, not the own one, to MapHandler.dealMap.
 */
package com.caldazo.pay.android.controller.chat;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.map.MapHandler;
import com.caldazo.pay.android.databinding.ActivitySharedLocationBinding;

public class SharedLocationActivity extends BaseDataBindingActivity<ActivitySharedLocationBinding> {
    private AMap mAMap;
    private AMapLocationClient mLocationClient;
    private SensorManager mSensorManager;
    private SensorEventListener mSensorListener;
    /**
     * Created on the first successful fix; until then the sensor callback skips rotation.
     */
    private Marker mMyLocationMarker;
    /**
     * Latest own position, overwritten every 10 seconds by each successful fix.
     */
    private LatLng mLatLng;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shared_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mAMap = mDataBinding.mapView.getMap();
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        initSensor();
    }

    private void initSensor() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The listener is kept in a field so onDestroy can unregister it. The fastest delay means
        // rotation follows the device with little lag.
        mSensorManager.registerListener(mSensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                    float x = event.values[SensorManager.DATA_X];
                    if (mMyLocationMarker != null) {
                        // The marker angle is the azimuth subtracted from 360, so an azimuth x of
                        // 90 gives an angle of 270.
                        mMyLocationMarker.setRotateAngle(360 - x);
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        }, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    protected void initData() {
        super.initData();
        initLocationClient();
        // The shared point is drawn and the camera centered right away, independent of whether the
        // own fix has arrived.
        drawSharedLocation();
    }

    private void initLocationClient() {
        //获取我的位置
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Null or failed fixes are dropped silently; the marker keeps its last position.
                if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    double lat = amapLocation.getLatitude();
                    double lng = amapLocation.getLongitude();
                    mLatLng = new LatLng(lat, lng);
                    drawMyLocation(mLatLng);
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // There is no once-location option here, so the client keeps reporting every 10,000 ms
        // until onDestroy stops it.
        mLocationOption.setInterval(1000 * 10);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    private void drawMyLocation(LatLng latLng) {
        // Only the first fix adds a marker; later fixes move that same marker, so repeated updates
        // never stack icons.
        if (mMyLocationMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.my_location_orientation));
            mMyLocationMarker = mAMap.addMarker(markerOptions);
        } else {
            mMyLocationMarker.setPosition(latLng);
        }
    }

    private void drawSharedLocation() {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(getLatLng())
                .title(getAddress())
                .icon(BitmapDescriptorFactory.defaultMarker());
        // Opening the info window right away shows the address title without a tap.
        mAMap.addMarker(markerOptions).showInfoWindow();
        moveCamera(getLatLng());
    }

    private void moveCamera(LatLng latLng) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18f);
        mAMap.moveCamera(cameraUpdate);
    }

    private LatLng getLatLng() {
        return getIntent().getParcelableExtra("latLng");
    }

    private String getAddress() {
        return getIntent().getStringExtra("address");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view must be resumed and paused along with the activity.
        mDataBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDataBinding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDataBinding.mapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // The sensor listener is registered in setWidgets and must be unregistered here, or it
        // keeps receiving events after the activity is gone.
        if (mSensorManager != null && mSensorListener != null) {
            mSensorManager.unregisterListener(mSensorListener);
        }
    }

    @BindClick({R.id.reset_iv, R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
            case R.id.title_bar_right_view:
                MapHandler.dealMap(this, getLatLng());
                break;
            case R.id.reset_iv:
                if (mLatLng != null) {
                    moveCamera(mLatLng);
                }
                break;
        }
    }
}
