/*
 * Static helpers with no shared state, each reading the device, a number or a view and returning
 * at once. The device lookups answer false or "" instead of throwing when the system gives
 * nothing. Money and number text that does not parse comes back unchanged. The keyboard and list
 * helpers act on the window or layout of the view they are given.
 */
package com.caldazo.pay.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.caldazo.pay.android.base.GPApplication;

import java.io.ByteArrayOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.Enumeration;

/**
 * Small device, format and view helpers.
 */
public class ToolUtils {

    /**
     * False for a null context, a missing connectivity service or no active network; true only
     * when the active network reports itself connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The device's Android id.
     */
    public static String getDeviceId() {
        // Settings.Secure can return null; "" spares callers a null check.
        String id = Settings.Secure.getString(GPApplication.shareInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The first IPv4 address of the device that is not a loopback; "" without one.
     */
    public static String GetIP(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces may return null on a device without interfaces, hence the null
            // test in the loop condition.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // The first match in enumeration order wins, so with Wi-Fi and mobile both up
                    // either address may come back.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure to list interfaces falls through to "".
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The bitmap as PNG, Base64 text.
     */
    public static String convertBitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        // DEFAULT breaks the text into lines and ends it with a newline, unlike NO_WRAP.
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Two decimals; text that is no number comes back as given.
     */
    public static String formatMoney(String money) {
        // null and "" come back as they are.
        if (TextUtils.isEmpty(money)) {
            return money;
        }
        try {
            // e.g. "12.5" gives "12.50" and "3" gives "3.00".
            return formatMoney(Double.parseDouble(money));
        } catch (NumberFormatException e) {
            return money;
        }
    }

    public static String formatMoney(double money) {
        // "0.00" keeps at least one integer digit and exactly two decimals, so 0.5 gives "0.50".
        // Rounding is HALF_EVEN, so 0.125 gives "0.12". The decimal mark follows the default
        // locale.
        return new DecimalFormat("0.00").format(money);
    }

    public static String formatNumber(String pattern, String number) {
        try {
            // e.g. pattern "#,##0.0" with "1234.56" gives "1,234.6".
            return formatNumber(pattern, Double.parseDouble(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String formatNumber(String pattern, double number) {
        return new DecimalFormat(pattern).format(number);
    }

    /**
     * Distance in metres.
     */
    public static double getDistance(LatLng start, LatLng end) {
        // Straight-line distance between the two points, not a route.
        return AMapUtils.calculateLineDistance(start, end);
    }

    public static void hideSoftInputKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding goes through the view's window token, so the view must be attached to a
            // window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInputKeyBoard(View view) {
        // Focus is requested first so that the keyboard opens for this view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Gives a ListView inside a ScrollView the height of all its rows.
     */
    public static void setHeightofListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh, with no recycled view, and measured with no size limit in
            // either direction.
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers lie only between rows: three rows of 40 px with a 2 px divider give 120 + 2 × 2
        // = 124, and an empty adapter gives 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
