/*
 * Serializable pair of a content string and a status string, with getters and setters.
 */
package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class IsBan implements Serializable {
    private String content;
    /**
     * status is text, so callers compare it as a string.
     */
    private String status;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
