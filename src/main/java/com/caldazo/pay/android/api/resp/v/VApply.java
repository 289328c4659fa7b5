/*
 * Holds one identity application record: document type, number and image, tags, reason, member,
 * status flag, rejection reason and creation time. It also derives display text from these fields.
 * The flag drives both isRef and getStateStr: "2" is rejected, "1" approved, and any other value
 * pending. Labels come from I18nPreference by numeric key, with Chinese fallbacks. getDateTime
 * formats createDate on first use and caches the result in its own field.
 */
package com.caldazo.pay.android.api.resp.v;

import android.text.TextUtils;

import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

public class VApply {
    private String identityType;//证件类型
    private String tag;//标签
    private String identityNo;//证件号
    private String reason;//申请理由
    private String identityImage;//证件照
    private String memberId;
    private String name;//用户名
    private String flag;
    private String refReason;//拒绝理由
    private Long createDate;//创建时间
    private String identityTypeName;//证件类型名
    /**
     * Cache for the formatted creation date, filled by getDateTime; it has no setter.
     */
    private String dateTime;


    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }


    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }


    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


    /**
     * replaceAll takes a regex, so the pipe must be escaped. Example: "a|b|c" becomes "a、b、c". A
     * null tag yields an empty string rather than null.
     */
    public String getTag() {
        return tag == null ? "" : tag.replaceAll("\\|", "、");
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    public String getIdentityImage() {
        return identityImage;
    }

    public void setIdentityImage(String identityImage) {
        this.identityImage = identityImage;
    }


    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getRefReason() {
        return refReason;
    }

    public void setRefReason(String refReason) {
        this.refReason = refReason;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * TextUtils.equals accepts a null flag and then returns false.
     */
    public boolean isRef() {
        return TextUtils.equals(flag, "2");
    }

    /**
     * Needs a non-null flag, because a switch on a null String throws NullPointerException. Any
     * value other than "1" or "2", including an empty string, falls to the pending label.
     */
    public String getStateStr() {
        switch (flag) {
            case "1":
                return I18nPreference.getText("3038", "审核通过");
            case "2":
                return I18nPreference.getText("3039", "拒绝");
            default:
                return I18nPreference.getText("3037", "待审核");
        }
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public String getIdentityTypeName() {
        return identityTypeName;
    }

    public void setIdentityTypeName(String identityTypeName) {
        this.identityTypeName = identityTypeName;
    }

    /**
     * If the cached text is empty, createDate is formatted as yyyy/MM/dd and stored. Later calls
     * return that stored text even if createDate changes after the first call.
     */
    public String getDateTime() {
        if (TextUtils.isEmpty(dateTime)) {
            dateTime = DateUtils.getDateTime(createDate, "yyyy/MM/dd");
        }
        return dateTime;
    }
}
