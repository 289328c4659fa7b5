// Stand-in for com.amap.api.location.AMapLocation (AMap location SDK, not served): a position
// (android.location.Location) with the AMap error code and address fields the app reads.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** errorCode 0 is a valid fix. */
    public static final int LOCATION_SUCCESS = 0;
    /** No location could be had (no provider, no permission or no fix yet). */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private int errorCode = LOCATION_SUCCESS;
    private String city = "";
    private String address = "";
    private String aoiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }
}
