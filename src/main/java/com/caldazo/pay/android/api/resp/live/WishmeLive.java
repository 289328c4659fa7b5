/*
 * Serializable pair of strings, customerId and liveId, both null until set; the class only stores
 * them and checks nothing.
 */
package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class WishmeLive implements Serializable {
    private String customerId;
    private String liveId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
