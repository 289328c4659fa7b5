/*
 * Holds one roster entry's icon URL, name, status and user as public fields.
 */
package com.caldazo.pay.android.entity.chat;

public class RosterInfo{

    public String icon_url;
    public String name;
    public String status;
    public String user;

    /**
     * Lists all four fields; null ones print as null.
     */
    @Override
    public String toString() {
        return "RosterInfo{" +
                "icon_url='" + icon_url + '\'' +
                ", name='" + name + '\'' +
                ", status='" + status + '\'' +
                ", user='" + user + '\'' +
                '}';
    }
}
