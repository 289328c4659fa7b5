/*
 * Holds one product entry for a listing: cover image, title and text, lowest price with its
 * symbol, counts of orders and comments, an online value, a start number and a list of tags. It
 * carries the same kinds of data as TripProductInfo but stores the counts and the price as int. A
 * value never set therefore reads as 0 and cannot be told apart from a real zero.
 */
package com.caldazo.pay.android.controller.trip.entity;

import java.util.List;

public class Productlist  {
    private int startnum;
    private int commentnum;
    private int online;
    private int productid;
    private int ordersuccess;
    /**
     * An int price drops any fraction, so a price of 99.5 cannot be stored here exactly.
     */
    private int zuidiprice;
    private String cover;
    private String zuidipricesymbol;
    private String title;
    private String content;
    private String covercontent;
    private List<String> ptages;



    public void setCover(String cover) {
        this.cover = cover;
    }
    public String getCover() {
        return cover;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }
    public int getProductid() {
        return productid;
    }

    public void setZuidiprice(int zuidiprice) {
        this.zuidiprice = zuidiprice;
    }
    public int getZuidiprice() {
        return zuidiprice;
    }

    public void setZuidipricesymbol(String zuidipricesymbol) {
        this.zuidipricesymbol = zuidipricesymbol;
    }
    public String getZuidipricesymbol() {
        return zuidipricesymbol;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setCovercontent(String covercontent) {
        this.covercontent = covercontent;
    }
    public String getCovercontent() {
        return covercontent;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }

    public void setOrdersuccess(int ordersuccess) {
        this.ordersuccess = ordersuccess;
    }
    public int getOrdersuccess() {
        return ordersuccess;
    }

    public void setCommentnum(int commentnum) {
        this.commentnum = commentnum;
    }
    public int getCommentnum() {
        return commentnum;
    }

    public void setOnline(int online) {
        this.online = online;
    }
    public int getOnline() {
        return online;
    }

    public void setStartnum(int startnum) {
        this.startnum = startnum;
    }
    public int getStartnum() {
        return startnum;
    }

    /**
     * The list is stored by reference with no copy, so later changes to the caller's list show
     * through getPtages; it stays null until set.
     */
    public void setPtages(List<String> ptages) {
        this.ptages = ptages;
    }
    public List<String> getPtages() {
        return ptages;
    }


}
