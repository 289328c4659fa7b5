/*
 * Gets a single location fix in battery-saving mode and saves the last latitude, longitude and
 * city in SharedPreferences. Later reads and failed fixes therefore still return a position.
 * startLocation stores the caller's closure and starts the lazily built client. The client's
 * listener updates the saved values on success, then always calls the stored closure with whatever
 * values are saved. onDestroy stops and releases the client.
 */
package com.sollazo.lbs

import android.content.Context
import android.content.SharedPreferences

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

/**
 * Wrapped AMaps LBS function
 */
class EasyLocation(context: Context) {

    private val mPref by lazy { context.getSharedPreferences("EasyLocation", Context.MODE_PRIVATE) }

    /**
     * last latitude
     */
    var lastLatitude: Double
        get() = mPref.getString("latitude", "26.05733600")!!.toDouble()
        set(value) = mPref.edit().putString("latitude", value.toString()).apply()

    /**
     * last longitude
     */
    var lastLongitude: Double
        get() = mPref.getString("longitude", "119.20990600")!!.toDouble()
        set(value) = mPref.edit().putString("longitude", value.toString()).apply()

    /**
     * last city
     */
    var lastCity: String
        get() = mPref.getString("city", "福州")!!
        set(value) = mPref.edit().putString("city", value).apply()

    /**
     * Location client
     */
    private val mAMapLocationClient: AMapLocationClient by lazy {
        AMapLocationClient(context).also {
            val option = AMapLocationClientOption().apply {
                locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
                // Requests one fix rather than continuous updates.
                isOnceLocation = true
            }
            it.setLocationOption(option)
            it.setLocationListener(AMapLocationListener { location ->
                // error code 0 means the location succeeded
                if (location.errorCode == 0) {
                    lastLatitude = location.latitude
                    lastLongitude = location.longitude
                    lastCity = location.city
                }

                // This runs even on a non-zero error code, so a failed first fix reports the
                // default coordinates and city.
                mLocationDelegate?.invoke(lastLatitude, lastLongitude, lastCity)
            })
        }
    }

    /**
     * Location delegate
     */
    private var mLocationDelegate: ((Double, Double, String) -> Unit)? = null

    /**
     * Start locating
     */
    fun startLocation(closure: (latitude: Double, longitude: Double, city: String) -> Unit) {
        // Replaces any earlier closure, so only the most recent caller gets the result.
        mLocationDelegate = closure
        mAMapLocationClient.startLocation()
    }

    fun onDestroy() {
        // Reading the lazy client here creates it if startLocation was never called, so it is
        // built and then destroyed.
        if(mAMapLocationClient.isStarted) mAMapLocationClient.stopLocation()
        mAMapLocationClient.onDestroy()
    }
}
