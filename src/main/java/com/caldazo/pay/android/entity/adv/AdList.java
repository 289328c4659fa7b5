/*
 * Holds an image path and a param string. The accessors store and return them as given, null
 * included, with no parsing.
 */
package com.caldazo.pay.android.entity.adv;

import java.io.Serializable;

public class AdList implements Serializable {
    private String imgPath;
    private String param;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
