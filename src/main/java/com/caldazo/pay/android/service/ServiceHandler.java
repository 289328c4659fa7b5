/*
 * Main-thread Handler that turns a posted Message into a listener callback; what 0 means success,
 * any other value an error, and obj must hold a Response.
 */
package com.caldazo.pay.android.service;

import android.os.Handler;
import android.os.Message;

public class ServiceHandler extends Handler {
    public IDispatchResponseListener listener;
    public String method;
    public Response response;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The cast fails with ClassCastException if obj is not a Response; a null obj passes
        // through as null.
        response = (Response) msg.obj;
        switch (msg.what) {
            // Only what == 0 counts as success; every other code, negative included, goes to
            // onError.
            case 0:
                if (listener!=null){
                    listener.onSuccess(method,response);
                }
                break;
            default:
                if (listener!=null){
                    listener.onError(method,response);
                }
                break;
        }
    }
}
