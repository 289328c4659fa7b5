/*
 * Menu entry: int icon and eventId, plus count, text and url strings.
 */
package com.caldazo.pay.android.entity.home;

public class MenuInfo {
    public int icon;
    public int eventId;
    public String count;
    public String text;
    public String url;
}
