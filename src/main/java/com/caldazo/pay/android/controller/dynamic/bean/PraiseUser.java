/*
 * Plain holder for the same six praise fields as PraiseBean, with getters and setters only. It is
 * not Parcelable and does not override equals or hashCode, so instances compare by object
 * identity, unlike PraiseBean, which compares by customer id.
 */
package com.caldazo.pay.android.controller.dynamic.bean;

public class PraiseUser {
    private String praiseId;
    private String praiseCustomerId;
    private String commentAvatar;
    private String commentNickname;
    /**
     * Stored as a long; it is 0 until set.
     */
    private long praiseDate;
    private String grade;
    public String getPraiseId() {
        return praiseId;
    }

    public void setPraiseId(String praiseId) {
        this.praiseId = praiseId;
    }

    public String getPraiseCustomerId() {
        return praiseCustomerId;
    }

    public void setPraiseCustomerId(String praiseCustomerId) {
        this.praiseCustomerId = praiseCustomerId;
    }

    public String getCommentAvatar() {
        return commentAvatar;
    }

    public void setCommentAvatar(String commentAvatar) {
        this.commentAvatar = commentAvatar;
    }

    public String getCommentNickname() {
        return commentNickname;
    }

    public void setCommentNickname(String commentNickname) {
        this.commentNickname = commentNickname;
    }

    public long getPraiseDate() {
        return praiseDate;
    }

    public void setPraiseDate(long praiseDate) {
        this.praiseDate = praiseDate;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

}
