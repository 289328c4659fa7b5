// Stand-in for the Facebook SDK's FacebookSdk (com.facebook): remembers that it was set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context sContext;

    public static synchronized boolean isInitialized() {
        return sContext != null;
    }

    public static synchronized void sdkInitialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
