/*
 * Holds one entry of four values: image, title and url as text, and type as an int, all behind
 * plain accessors with no checks.
 */
package com.caldazo.pay.android.entity.adv;

import java.io.Serializable;

public class AppStoreEntity implements Serializable {
    private String image;
    private String title;
    /**
     * The int is only stored; nothing here gives its values a meaning, and it is 0 until set.
     */
    private int type;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
