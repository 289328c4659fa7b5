/*
 * Reads the integer "type" from a JSON push payload and, for type 40, maps the whole payload with
 * Gson into a PrivateMessage that is posted on the RxBus; other types are dropped.
 */
package com.caldazo.pay.android.receiver.jpush;

import com.caldazo.pay.android.api.resp.live.PrivateMessage;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.google.gson.Gson;

import org.json.JSONObject;

public class JpushMessageUtils {
    private static final String TAG = "JpushMessageUtils";

    private static Gson mGson = new Gson();

    public static void deal(String m) {
        try {
            JSONObject j = new JSONObject(m);
            // A missing or non-numeric "type" throws, and the catch below only prints the stack
            // trace.
            int type = j.getInt("type");
            switch (type) {
                case 40:
                    dealPrivateMessage(m);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void dealPrivateMessage(String m) {
        // Parses the raw string again rather than reusing the JSONObject.
        PrivateMessage privateMessage = mGson.fromJson(m, PrivateMessage.class);
        RxBus.get().post(new RxEvent(RxEventType.RECEIVE_PRIVATE_MESSAGE, privateMessage));
    }
}
