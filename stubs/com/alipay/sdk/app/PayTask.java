// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): billing can't be had here, so every
// order comes back unpaid ("4000", payment failed) in the result format Alipay returns.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String VERSION = "stand-in";
    private static final String STATUS_FAILED = "4000";
    private static final String MEMO_FAILED = "Alipay is not available";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** The older form: "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo) {
        return "resultStatus={" + STATUS_FAILED + "};memo={" + MEMO_FAILED + "};result={}";
    }

    /** The newer form: the same three keys in a map. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_FAILED);
        result.put("memo", MEMO_FAILED);
        result.put("result", "");
        return result;
    }

    /** No Alipay account can be found on this device. */
    public boolean checkAccountIfExist() {
        return false;
    }

    public String getVersion() {
        return VERSION;
    }
}
