/*
 * Builds an AlertDialog item list from MapHandler.getAllMaps(): each package string gets a label
 * from mapName, and the tapped position indexes back into the same list, so labels and packages
 * stay aligned by index. The listener is optional; without one a tap only closes the dialog.
 */
package com.caldazo.pay.android.controller.map;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.caldazo.pay.android.common.map.MapHandler;

import java.util.List;

/**
 * Lets the user pick one of the installed map apps; the listener gets the app's package.
 */
public class MapListFragment extends DialogFragment {

    public interface OnSelectMapListener {
        void onSelectMap(String mapType);
    }

    private OnSelectMapListener onSelectMapListener;

    /**
     * Returns this so the setter can be chained right after construction.
     */
    public MapListFragment setOnSelectMapListener(OnSelectMapListener listener) {
        this.onSelectMapListener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Final so the click callback reads the very list the labels were built from.
        final List<String> maps = MapHandler.getAllMaps();
        String[] names = new String[maps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mapName(maps.get(i));
        }
        return new AlertDialog.Builder(getActivity())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onSelectMapListener != null) {
                            onSelectMapListener.onSelectMap(maps.get(which));
                        }
                    }
                })
                .create();
    }

    /**
     * Three known packages get a readable name; any other package is shown as its raw package
     * string.
     */
    private static String mapName(String packageName) {
        switch (packageName) {
            case "com.autonavi.minimap":
                return "AMap";
            case "com.google.android.apps.maps":
                return "Google Maps";
            case "com.baidu.BaiduMap":
                return "Baidu Maps";
            default:
                return packageName;
        }
    }
}
