package com.caldazo.pay.android.entity.location;

import java.io.Serializable;

public class SharePosition implements Serializable {
    private String address;
    private String latLonPoint;
    private String name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(String latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
