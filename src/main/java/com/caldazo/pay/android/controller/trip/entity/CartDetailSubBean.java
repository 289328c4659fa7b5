package com.caldazo.pay.android.controller.trip.entity;

/**
 * One row of the order summary. type 1 is a room night, 2 an add-on, 3 an insurance; head is the
 * group title drawn above the first row of a group, showLine the separator below the row.
 */
public class CartDetailSubBean {

    private int type;
    private String head;
    private String productName;
    private String priceSymbol;
    private String priceValue;
    private String quantity;
    private boolean showLine;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPriceSymbol() {
        return priceSymbol;
    }

    public void setPriceSymbol(String priceSymbol) {
        this.priceSymbol = priceSymbol;
    }

    public String getPriceValue() {
        return priceValue;
    }

    public void setPriceValue(String priceValue) {
        this.priceValue = priceValue;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
