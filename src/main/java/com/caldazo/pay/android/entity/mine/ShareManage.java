/*
 * Serializable bundle of share data: a code, content text, an image URL, an int count and a String
 * named list1, each stored and returned unchanged.
 */
package com.caldazo.pay.android.entity.mine;

import java.io.Serializable;

public class ShareManage implements Serializable {
    private String code;
    private String content;
    /**
     * Primitive int, so it reads 0 when never set, unlike the String fields, which read null.
     */
    private int count;
    private String imageUrl;
    private String list1;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getList1() {
        return list1;
    }

    public void setList1(String list1) {
        this.list1 = list1;
    }
}
