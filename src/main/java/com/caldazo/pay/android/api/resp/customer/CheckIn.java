/*
 * Holds check-in response data as a serializable bean of five String fields. It has plain getters
 * and setters and no logic of its own, so the whole object can pass through Java serialization.
 */
package com.caldazo.pay.android.api.resp.customer;

import java.io.Serializable;

public class CheckIn implements Serializable {

    /**
     * Every field, counts and flags alike, is kept as text, so callers must parse or compare the
     * strings themselves.
     */
    private String count;
    private String reward;
    private String oneDay;
    private String cishu;
    private String hadCheckIn;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getOneDay() {
        return oneDay;
    }

    public void setOneDay(String oneDay) {
        this.oneDay = oneDay;
    }

    public String getCishu() {
        return cishu;
    }

    public void setCishu(String cishu) {
        this.cishu = cishu;
    }

    public String getHadCheckIn() {
        return hadCheckIn;
    }

    public void setHadCheckIn(String hadCheckIn) {
        this.hadCheckIn = hadCheckIn;
    }
}
