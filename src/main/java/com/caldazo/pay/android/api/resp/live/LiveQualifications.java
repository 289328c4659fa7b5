/*
 * Serializable holder of a single string, nomalLive, which stays null until setNomalLive is
 * called.
 */
package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class LiveQualifications implements Serializable {
    private String nomalLive;

    public String getNomalLive() {
        return nomalLive;
    }

    public void setNomalLive(String nomalLive) {
        this.nomalLive = nomalLive;
    }
}
