/*
 * Holds a notice count and a list. haveNotice needs both a positive count and a non-empty list.
 */
package com.caldazo.pay.android.controller.dynamic.bean;

import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;

public class DyNoticeBean {

    private int count;
    private ArrayList<DyNotice> messageList;

    public int getCount() {
        return count;
    }

    public ArrayList<DyNotice> getMessageList() {
        return messageList;
    }

    public boolean haveNotice() {
        return count > 0 && messageList != null && messageList.size() > 0;
    }

    public String getNotice() {
        // Replaces "{0}" in localized text "2893" with the count. getNoticeAvater gives the first
        // item's avatar, or "" when the list is absent or empty.
        return I18nPreference.getText("2893").replace("{0}", count + "");
    }

    public String getNoticeAvater() {
        return messageList != null && messageList.size() > 0 ? messageList.get(0).getSendAvatar() : "";
    }
}
