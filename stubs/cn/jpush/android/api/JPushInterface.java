// Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api): no push server can be had, so
// this keeps the registration state and delivers the messages handed to it as JPush's broadcasts.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPushInterface";
    private static boolean sDebug;
    private static boolean sInited;
    private static String sAlias;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        sInited = true;
        log("init " + context.getPackageName());
    }

    /** Sets the alias pushes are addressed to; the sequence number is the caller's own. */
    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
        log("setAlias " + sequence + " " + alias);
    }

    /** The older form: the callback, when given, hears the result (0 = set). */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        sAlias = alias;
        log("setAlias " + alias);
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }

    /**
     * Hands one push to the app as JPush would: a broadcast to the app's own package with the action
     * and the message body in {@link #EXTRA_EXTRA}. It is delivered only after init and only when it
     * is addressed to the alias set (a null alias addresses everyone); returns whether it was sent.
     */
    public static boolean deliver(Context context, String alias, String action, String extra) {
        if (!sInited || (alias != null && !alias.equals(sAlias))) {
            return false;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EXTRA, extra);
        context.sendBroadcast(intent);
        log("deliver " + action);
        return true;
    }

    private static void log(String msg) {
        if (sDebug) {
            Log.d(TAG, msg);
        }
    }
}
