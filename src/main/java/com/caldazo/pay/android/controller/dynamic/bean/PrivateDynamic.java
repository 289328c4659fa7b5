package com.caldazo.pay.android.controller.dynamic.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One post of a user's album page. A row made on the client with only a title and no dynamicId
 * is a year heading. content holds the image urls joined by "|".
 */
public class PrivateDynamic implements IRefreData {

    private String dynamicId;
    private String content;
    private String coverImg;
    private long createDate;
    private String title;
    /** The day (month-day) and the time shown beside the first post of a day. */
    private String disPlayDay;
    private String disPlayTime;

    public String getDynamicId() {
        return dynamicId;
    }

    @Override
    public String getDataId() {
        return dynamicId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisPlayDay() {
        return disPlayDay;
    }

    public String getDisPlayTime() {
        return disPlayTime;
    }

    public void setDisPlayTime(String day, String time) {
        this.disPlayDay = day;
        this.disPlayTime = time;
    }

    public List<String> getImages() {
        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            for (String url : content.split("\\|")) {
                if (!TextUtils.isEmpty(url.trim())) {
                    images.add(url.trim());
                }
            }
        }
        return images;
    }

}
