package com.caldazo.pay.android.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.sollazo.beibei.App;

/**
 * The application: one object serves the pay part (shareInstance) and the beibei part
 * (App.instance). It also holds the last known position.
 */
public class GPApplication extends App {
    private static GPApplication sInstance;

    /**
     * Last position found by startLocation; null before the first.
     */
    public AMapLocation aMapLocation;

    public static GPApplication shareInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        sInstance = this;
        super.onCreate();
        startLocation();
    }

    /**
     * Takes the newest position the device knows into aMapLocation. Without a permission or a
     * known position aMapLocation keeps its value, or holds an error code when it had none.
     */
    public void startLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        boolean allowed = checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (manager != null && allowed) {
            for (String provider : manager.getProviders(true)) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        if (best != null) {
            aMapLocation = new AMapLocation(best);
            aMapLocation.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        } else if (aMapLocation == null) {
            aMapLocation = new AMapLocation(LocationManager.PASSIVE_PROVIDER);
            aMapLocation.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        }
    }
}
