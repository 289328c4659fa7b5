/*
 * Opens turn-by-turn navigation to a coordinate in an installed map app. getAllMaps checks three
 * fixed package names and keeps the installed ones. dealMap shows a toast when there are none,
 * launches the only one directly, or shows a MapListFragment picker whose selection callback goes
 * to openMap. openMap turns the chosen package name into that app's navigation URI and sends the
 * view intent to that package.
 */
package com.caldazo.pay.android.common.map;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps2d.model.LatLng;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.map.MapListFragment;
import com.caldazo.pay.android.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

public class MapHandler {

    private static final String PACKAGE_AMAP = "com.autonavi.minimap";
    private static final String PACKAGET_GOOGLE_MAP = "com.google.android.apps.maps";
    private static final String PACKAGET_BAIDU_MAP = "com.baidu.BaiduMap";

    /**
     * packageType chooses both the URI format and, through setPackage, the app that handles the
     * intent, so each URI goes to the app whose scheme it uses.
     */
    private static void openMap(Context context, LatLng latLng, String packageType) {
        Intent intent;
        String data = "";
        switch (packageType) {
            case PACKAGET_BAIDU_MAP:
                data = buildBaiduMapData(latLng);
                break;
            case PACKAGE_AMAP:
                data = buildAmapData(latLng);
                break;
            case PACKAGET_GOOGLE_MAP:
                data = buildGoogleMapData(latLng);
                break;
            default:
                break;
        }
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
        intent.setPackage(packageType);
        context.startActivity(intent);
    }

    /**
     * Coordinates are appended as Java's decimal form of each double, latitude then longitude; for
     * example, 22.54 and 114.05 give lat=22.54&lon=114.05.
     */
    private static String buildAmapData(LatLng latLng) {
        return "androidamap://navi?sourceApplication=" + "GoPay" + "&poiname=" + "" + "&lat=" + latLng.latitude + "&lon=" + latLng.longitude + "&dev=" + 1 + "&style=" + 2;
    }

    private static String buildGoogleMapData(LatLng latLng) {
        return "google.navigation:q=" + latLng.latitude + "," + latLng.longitude;
    }

    private static String buildBaiduMapData(LatLng latLng) {
        return "baidumap://map/navi?location=" + latLng.latitude + "," + latLng.longitude;
    }

    //deal with map
    public static void dealMap(Context context, LatLng latLng) {
        List<String> allMaps = getAllMaps();
        int size = allMaps.size();
        if (size == 0) {
            OnlyToast.show("No Map Application!");
        } else if (size == 1) {
            openMap(context, latLng, allMaps.get(0));
        } else {
            // The picker is shown through the Activity's fragment manager, so context must be an
            // Activity whenever two or more map apps are installed.
            MapListFragment dialog = (MapListFragment) Fragment.instantiate(context, MapListFragment.class.getName());
            dialog.setOnSelectMapListener(new MapListFragment.OnSelectMapListener() {
                @Override
                public void onSelectMap(String mapType) {
                    openMap(context, latLng, mapType);
                }
            }).show(((Activity) context).getFragmentManager(), null);
        }
    }

    public static List<String> getAllMaps() {
        List<String> maps = new ArrayList<>();
        String[] arrays = new String[]{PACKAGE_AMAP, PACKAGET_GOOGLE_MAP, PACKAGET_BAIDU_MAP};
        for (String array : arrays) {
            if (PackageUtils.isAppInstalled(array)) {
                maps.add(array);
            }
        }
        return maps;
    }

}
