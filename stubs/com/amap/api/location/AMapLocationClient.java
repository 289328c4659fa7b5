// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location): AMap's native
// locator can't run here, so it asks the platform's LocationManager (the host's, which can be given
// a location) and names the place with the platform Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mProviders = new ArrayList<>();
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;

    private final LocationListener mPlatformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(located(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * Reports the newest last-known fix at once; then, unless one fix was asked for and given, keeps
     * listening to every enabled provider. With no fix and no provider it reports error 13.
     */
    public void startLocation() {
        stopLocation();
        mStarted = true;
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
                mProviders.add(provider);
            }
            if (best != null) {
                report(located(best));
                if (mOption.isOnceLocation()) {
                    return;
                }
            }
            if (mProviders.isEmpty()) {
                report(failed(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location provider is enabled"));
                return;
            }
            for (String provider : mProviders) {
                manager.requestLocationUpdates(provider, mOption.getInterval(), 0, mPlatformListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            report(failed(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission"));
        }
    }

    public void stopLocation() {
        if (!mProviders.isEmpty()) {
            LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(mPlatformListener);
            mProviders.clear();
        }
        mStarted = false;
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private AMapLocation located(Location location) {
        // The platform fix is wrapped as it is, so its coordinates are not moved into the GCJ-02
        // system that AMap reports in mainland China.
        AMapLocation result = new AMapLocation(location);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.setCity(orEmpty(address.getLocality()));
                    result.setDistrict(orEmpty(address.getSubLocality()));
                    result.setAoiName(orEmpty(address.getFeatureName()));
                    result.setAddress(address.getMaxAddressLineIndex() >= 0 ? orEmpty(address.getAddressLine(0)) : "");
                }
            } catch (Exception e) {
                // The fix stands without place names.
            }
        }
        return result;
    }

    /** AMap gives an empty text, never null, for a name it has not got. */
    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    private AMapLocation failed(int code, String info) {
        AMapLocation result = new AMapLocation("lbs");
        result.setErrorCode(code);
        result.setErrorInfo(info);
        return result;
    }

    /** Delivered on the main thread; a once-only client stops after its first fix. */
    private void report(final AMapLocation location) {
        if (mOption.isOnceLocation() && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            stopLocation();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onLocationChanged(location);
                }
            }
        });
    }
}
