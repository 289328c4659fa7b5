/*
 * Serializable description of one language: its code, numeric id, image and display text, with
 * plain getters and setters.
 */
package com.caldazo.pay.android.api.resp.language;

import java.io.Serializable;

public class LanguageInfo implements Serializable {
    private String code;
    /**
     * The id is an int while code is a String, and the two are stored independently.
     */
    private int id;
    private String image;
    private String showText;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }
}
