/*
 * Mutable public fields grouping device identity, app type and token strings.
 */
package com.caldazo.pay.android.service;

public class HttpHeader {

    public String deviceId;
    public String app_type;
    public String deviceName;
    public String token;
}
