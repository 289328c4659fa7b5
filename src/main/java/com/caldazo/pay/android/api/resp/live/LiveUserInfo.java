/*
 * Holds a member's MemberInfo together with three integer flags and a count. It reads them from
 * JSON through Gson field mapping and has plain accessors only.
 */
package com.caldazo.pay.android.api.resp.live;

import com.caldazo.pay.android.entity.login.MemberInfo;
import com.google.gson.annotations.SerializedName;

public class LiveUserInfo {

    /**
     * Gson fills this field from the "MemberDto" key rather than "info", so renaming the field
     * does not change which key is read.
     */
    @SerializedName("MemberDto")
    private MemberInfo info;

    /**
     * These primitive ints default to 0 when the key is absent from the data.
     */
    private int isAttention;
    private int kickFlag;
    private int attentionCount;
    private int isFieldControl;

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getKickFlag() {
        return kickFlag;
    }

    public void setKickFlag(int kickFlag) {
        this.kickFlag = kickFlag;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getIsFieldControl() {
        return isFieldControl;
    }

    public void setIsFieldControl(int isFieldControl) {
        this.isFieldControl = isFieldControl;
    }

    public MemberInfo getInfo() {
        return info;
    }

    public void setInfo(MemberInfo info) {
        this.info = info;
    }
}
