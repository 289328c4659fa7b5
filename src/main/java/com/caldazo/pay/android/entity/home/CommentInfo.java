/*
 * Carries one comment with its author, timing, counts, and product and postage figures, as a
 * serializable holder with no logic.
 */
package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class CommentInfo implements Serializable {
    /**
     * The eight fields from gratuityCount to replyCount are public, so they can be written without
     * the setters. images and memberId have no accessors and are reachable only this way.
     */
    public int gratuityCount;
    public String id;
    public String images;
    /**
     * isGratuity and isPraise are ints. Nothing here fixes which values they take, and both start
     * at 0 like the counts.
     */
    public int isGratuity;
    public int isPraise;
    public String memberId;
    public int praiseCount;
    public int replyCount;
    private String avatar;
    private String comment;
    /**
     * count is an int while totalComment is a string. The two are stored separately and never
     * compared or kept in step.
     */
    private int count;
    /**
     * A long with no unit stated in this class; it stays 0 when never set.
     */
    private long createDate;
    private String nickname;
    /**
     * Postage, postage number and product price are text, so any sum or comparison needs parsing
     * outside this class.
     */
    private String postage;
    private String postageNum;
    private String productList;
    private String productPrice;
    private String totalComment;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getGratuityCount() {
        return gratuityCount;
    }

    public void setGratuityCount(int gratuityCount) {
        this.gratuityCount = gratuityCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsGratuity() {
        return isGratuity;
    }

    public void setIsGratuity(int isGratuity) {
        this.isGratuity = isGratuity;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getPostageNum() {
        return postageNum;
    }

    public void setPostageNum(String postageNum) {
        this.postageNum = postageNum;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getProductList() {
        return productList;
    }

    public void setProductList(String productList) {
        this.productList = productList;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(String totalComment) {
        this.totalComment = totalComment;
    }
}
