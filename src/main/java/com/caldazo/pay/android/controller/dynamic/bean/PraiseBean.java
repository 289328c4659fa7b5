/*
 * Holds one praise record (praise id, customer id, avatar, nickname, date and grade) and can be
 * written to and read back from an Android Parcel. Identity is by customer id alone, so equals and
 * hashCode treat two records from the same customer as the same, whatever their other fields hold.
 */
package com.caldazo.pay.android.controller.dynamic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldazo.pay.android.base.UserCenter;

public class PraiseBean  implements Parcelable {
    private String praiseId;//点赞id
    private String praiseCustomerId;//客户id
    private String commentAvatar;//头像
    private String commentNickname;//昵称
    /**
     * Stored as a long and written as a long in the Parcel; it is 0 until set.
     */
    private long praiseDate;
    private String grade;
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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * Builds a record for the current user from UserCenter, setting only avatar and customer id;
     * praiseId, nickname and grade stay null and praiseDate stays 0. Because equality uses only
     * the customer id, this bean equals any loaded record from the same user.
     */
    public static PraiseBean createSelfPraiseBean(){
        PraiseBean bean = new PraiseBean();
        bean.setCommentAvatar(UserCenter.getUserAvater());
        bean.setPraiseCustomerId(UserCenter.getUserId());
        return bean;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PraiseBean)) return false;

        PraiseBean that = (PraiseBean) o;

        // Two null customer ids count as equal; a null on only one side counts as unequal.
        return praiseCustomerId != null ? praiseCustomerId.equals(that.praiseCustomerId)
                : that.praiseCustomerId == null;

    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null id hashes to 0, so beans that are equal always share a hash
        // code.
        return praiseCustomerId != null ? praiseCustomerId.hashCode() : 0;
    }

    // 实现Parcelable接口，打造可序列化的类
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. A Parcel
        // carries no field names, so reordering one side shifts every later value.
        dest.writeString(this.praiseId);
        dest.writeString(this.praiseCustomerId);
        dest.writeString(this.commentAvatar);
        dest.writeString(this.commentNickname);
        dest.writeLong(this.praiseDate);
        dest.writeString(this.grade);
    }

    public PraiseBean() {
    }

    /**
     * Reached through CREATOR; reads the fields in the same sequence that writeToParcel wrote
     * them.
     */
    protected PraiseBean(Parcel in) {
        this.praiseId = in.readString();
        this.praiseCustomerId = in.readString();
        this.commentAvatar = in.readString();
        this.commentNickname = in.readString();
        this.praiseDate = in.readLong();
        grade = in.readString();
    }

    public static final Creator<PraiseBean> CREATOR = new Creator<PraiseBean>() {
        @Override
        public PraiseBean createFromParcel(Parcel source) {
            return new PraiseBean(source);
        }

        @Override
        public PraiseBean[] newArray(int size) {
            return new PraiseBean[size];
        }
    };
}
