/*
 * Groups a list of LiveMsg entries with a date and a totle value, both kept as strings, in a plain
 * bean.
 */
package com.caldazo.pay.android.api.resp.live;

import java.util.List;

public class LiveNew {

    /**
     * Stays null until set, so check it before iterating.
     */
    private List<LiveMsg> liveList;
    private String date;
    private String totle;

    public List<LiveMsg> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LiveMsg> liveList) {
        this.liveList = liveList;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotle() {
        return totle;
    }

    public void setTotle(String totle) {
        this.totle = totle;
    }
}
