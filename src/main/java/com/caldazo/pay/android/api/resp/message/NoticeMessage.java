/*
 * Serializable holder for one notice: an int id, a title, content text and a long creation time,
 * all set and read through plain accessors.
 */
package com.caldazo.pay.android.api.resp.message;

import java.io.Serializable;

public class NoticeMessage implements Serializable {
    /**
     * Unlike the string ids in the other response holders, this id is an int, and it is 0 when
     * never set.
     */
    private int id;
    private String content;
    private long createDate;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
