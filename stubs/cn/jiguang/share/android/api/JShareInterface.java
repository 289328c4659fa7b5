// Stand-in for the JShare SDK's JShareInterface (cn.jiguang.share.android.api): no QQ or WeChat
// client can be had, so no platform is valid, sign-in answers cancelled and a share reports failure.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JShareInterface {
    private static final String TAG = "JShareInterface";
    /** JShare's error code for a platform whose client is not installed. */
    private static final int ERROR_CLIENT_NOT_INSTALLED = 40009;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static boolean sDebug;
    private static Context sContext;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        if (sDebug) {
            Log.d(TAG, "init " + sContext.getPackageName());
        }
    }

    /** No platform client is installed here, so none can authorize. */
    public static boolean isSupportAuthorize(String platformName) {
        return false;
    }

    public static boolean isClientValid(String platformName) {
        return false;
    }

    /** The user is never signed in: the listener hears a cancel. */
    public static void getUserInfo(final String platformName, final AuthListener listener) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(new Platform(platformName), Platform.ACTION_USER_INFO);
            }
        });
    }

    /** The share can't reach the platform's client: the listener hears an error. */
    public static void share(final String platformName, ShareParams params, final PlatActionListener listener) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new Platform(platformName), Platform.ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED,
                        new Throwable(platformName + " client is not installed"));
            }
        });
    }
}
