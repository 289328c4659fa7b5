/*
 * Serializable pair of a photo path and a selection flag; the flag starts false and changes only
 * through setSelect.
 */
package com.caldazo.pay.android.api.resp.customer;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private String path;
    private boolean select;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
