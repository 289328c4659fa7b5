package com.caldazo.pay.android.entity.location;

import com.amap.api.services.core.LatLonPoint;
import java.io.Serializable;

public class SharePosition implements Serializable {
    private String address;
    private LatLonPoint latLonPoint;
    private String name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
