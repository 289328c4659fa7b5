/*
 * Looks up packages through the application's PackageManager: whether a package name is installed,
 * and this app's own version name.
 */
package com.caldazo.pay.android.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.caldazo.pay.android.base.GPApplication;

public class PackageUtils {

    public static boolean isAppInstalled(String packageName) {
        try {
            return GPApplication.shareInstance().getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            // Not found means not installed.
            return false;
        }
    }

    public static String getAppVersionName() {
        try {
            GPApplication app = GPApplication.shareInstance();
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty text, not null, when the lookup fails.
            return "";
        }
    }
}
