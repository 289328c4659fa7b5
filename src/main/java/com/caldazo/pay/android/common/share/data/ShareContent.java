/*
 * Serializable holder of one share's data: title, description, image URL, link URL, type and
 * business id, each set and read through its own getter and setter.
 */
package com.caldazo.pay.android.common.share.data;

import java.io.Serializable;

/**
 * Serializable, so an instance can travel as an Intent or Bundle extra; every field is a String
 * and starts as null.
 */
public class ShareContent implements Serializable {
    private String businessId;
    private String description;
    private String imageUrl;
    private String title;
    private String type;
    private String url;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
