/*
 * Packs a named place, its address and a LatLonPoint into a Parcel so it can travel inside an
 * Intent. The protected Parcel constructor and writeToParcel must handle the same fields in the
 * same order. CREATOR is the public static field Android looks up to rebuild instances.
 */
package com.caldazo.pay.android.entity.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/** A place picked to send; ChatFragment reads it back with getParcelableExtra("location"). */
public class SharePosition implements Parcelable {
    private String address;
    private LatLonPoint latLonPoint;
    private String name;

    public SharePosition() {
    }

    /**
     * Reads address, point and name in exactly the order writeToParcel writes them; reordering
     * either side shifts every later value.
     */
    protected SharePosition(Parcel in) {
        address = in.readString();
        // The LatLonPoint class loader lets the parcel resolve that type, and a null point written
        // by writeParcelable comes back as null.
        latLonPoint = in.readParcelable(LatLonPoint.class.getClassLoader());
        name = in.readString();
    }

    public static final Creator<SharePosition> CREATOR = new Creator<SharePosition>() {
        @Override
        public SharePosition createFromParcel(Parcel in) {
            return new SharePosition(in);
        }

        @Override
        public SharePosition[] newArray(int size) {
            return new SharePosition[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeParcelable(latLonPoint, flags);
        dest.writeString(name);
    }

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
