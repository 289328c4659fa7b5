/*
 * Serializable description of one gift, with plain getters and setters. It holds animation, image,
 * code, id and gift strings, a count string, the ints intMoney, time and type, and a checked flag.
 */
package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class LiveGift implements Serializable {
    private String animation;
    /**
     * checked starts false and is read through getChecked rather than an is-prefixed getter.
     */
    private boolean checked;
    private String code;
    /**
     * count is a String while intMoney, time and type are ints, so count needs parsing before any
     * arithmetic.
     */
    private String count;
    private String gift;
    private String id;
    private String image;
    private int intMoney;
    private int time;
    private int type;

    public String getAnimation() {
        return animation;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIntMoney() {
        return intMoney;
    }

    public void setIntMoney(int intMoney) {
        this.intMoney = intMoney;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
