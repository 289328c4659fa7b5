/*
 * Callback receiving the URL and Response for success or error outcomes.
 */
package com.caldazo.pay.android.service;

public interface IDispatchResponseListener {
    void onSuccess(String url, Response response);

    void onError(String url, Response response);
}
