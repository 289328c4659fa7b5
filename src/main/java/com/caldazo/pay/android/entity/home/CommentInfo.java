package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class CommentInfo implements Serializable {
    private String avatar;
    private String comment;
    private int count;
    private String createDate;
    private String gratuityCount;
    private String id;
    private String isGratuity;
    private String isPraise;
    private String nickname;
    private String postage;
    private String postageNum;
    private String praiseCount;
    private String productList;
    private String productPrice;
    private String replyCount;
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getGratuityCount() {
        return gratuityCount;
    }

    public void setGratuityCount(String gratuityCount) {
        this.gratuityCount = gratuityCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsGratuity() {
        return isGratuity;
    }

    public void setIsGratuity(String isGratuity) {
        this.isGratuity = isGratuity;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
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

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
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

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(String totalComment) {
        this.totalComment = totalComment;
    }
}
