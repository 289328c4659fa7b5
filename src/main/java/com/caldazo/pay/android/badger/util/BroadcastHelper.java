/*
 * Reports whether at least one broadcast receiver matches an intent by querying the PackageManager
 * with no flags. A null or empty result gives false.
 */
package com.caldazo.pay.android.badger.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class BroadcastHelper {
    public static boolean canResolveBroadcast(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        return (receivers != null) && (receivers.size() > 0);
    }
}
