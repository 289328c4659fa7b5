/*
 * Holds one reply to a merchant comment. It has only getters and no constructor taking values, so
 * its fields keep whatever the code that builds it sets.
 */
package com.caldazo.pay.android.controller.region.model;

import java.io.Serializable;

/**
 * One reply under a merchant comment.
 */
public class ReplyEntity implements Serializable {

    private String merchantCommentId;
    private String replyMemberId;
    private String nickname;
    private String avatar;
    private String replyContent;
    /**
     * Kept as a raw long; this class does not turn it into a date.
     */
    private long createDate;

    public String getMerchantCommentId() {
        return merchantCommentId;
    }

    public String getReplyMemberId() {
        return replyMemberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public long getCreateDate() {
        return createDate;
    }
}
