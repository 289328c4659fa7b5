package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class IsBan implements Serializable {
    private String content;
    private int status;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
