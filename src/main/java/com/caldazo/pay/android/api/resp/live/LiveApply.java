/*
 * Holds one live application record and derives three display strings from it on demand. getType
 * joins the enabled live flags into localized labels, getStateStr maps the status code to fixed
 * text, and getDateTime formats whichever timestamp applies. Each derived value is computed on the
 * first call that finds its field empty and is then kept, so later changes to the source fields do
 * not refresh a non-empty result.
 */
package com.caldazo.pay.android.api.resp.live;

import android.text.TextUtils;

import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

public class LiveApply {

    private String id;
    private Long createDate;
    private Long updateDate;
    private String memberId;
    private String status;
    /**
     * Also serves as the cache for getDateTime, so text already placed here is returned as is.
     */
    private String dateTime;
    /**
     * Each of these three flags counts as enabled only when it holds exactly "1"; any other value,
     * null included, is treated as off.
     */
    private String nomalLive;
    private String merchantLive;
    private String groupLive;
    private String reason;
    private String enclosureUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
    }

    public String getNomalLive() {
        return nomalLive;
    }

    public void setNomalLive(String nomalLive) {
        this.nomalLive = nomalLive;
    }

    public String getMerchantLive() {
        return merchantLive;
    }

    public void setMerchantLive(String merchantLive) {
        this.merchantLive = merchantLive;
    }

    public String getGroupLive() {
        return groupLive;
    }

    public void setGroupLive(String groupLive) {
        this.groupLive = groupLive;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getEnclosureUrl() {
        return enclosureUrl;
    }

    public void setEnclosureUrl(String enclosureUrl) {
        this.enclosureUrl = enclosureUrl;
    }


    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Cache for getType, filled only by that method.
     */
    private String type;

    public String getType() {
        // An empty result is never kept in effect: when no flag is "1" the buffer stays empty,
        // type becomes "", and the next call rebuilds it.
        if (TextUtils.isEmpty(type)) {
            StringBuffer buffer = new StringBuffer();
            if (TextUtils.equals("1", nomalLive)) {
                // Each label is looked up in I18nPreference by key with the literal text as
                // fallback, then followed by a comma; e.g. nomalLive and groupLive both "1" give
                // "label1,label2," before the last comma is trimmed.
                buffer.append(I18nPreference.getText("2984","公开直播"));
                buffer.append(",");
            }
            if (TextUtils.equals("1", merchantLive)) {
                buffer.append(I18nPreference.getText("1131","店铺直播"));
                buffer.append(",");
            }
            if (TextUtils.equals("1", groupLive)) {
                buffer.append(I18nPreference.getText("2859","群直播"));
                buffer.append(",");
            }

            // drop the trailing separator
            if (buffer.length() > 0) {
                buffer.delete(buffer.length() - 1, buffer.length());
            }

            type = buffer.toString();

        }

        return type;
    }

    private String stateStr;

    public String getStateStr() {

        if (TextUtils.isEmpty(stateStr)){

            // status must be non-null before the first call, because a switch on a null String
            // throws NullPointerException; any code other than "0", "1" or "2", such as "3", takes
            // the default text.
            switch (status) {
                case "0":
                    stateStr = "申请中";
                    break;
                case "1":
                    stateStr = "通过";
                    break;
                case "2":
                    stateStr = "拒绝";
                    break;
                default:
                    stateStr = "过期";
                    break;
            }
        }
        return stateStr;
    }

    public String getDateTime() {
        if (TextUtils.isEmpty(dateTime)){
            // A null or zero updateDate falls back to createDate; e.g. updateDate 0 with
            // createDate set yields createDate formatted with the "yyyy/MM/dd" pattern.
            if (updateDate == null || updateDate == 0)
                dateTime = DateUtils.getDateTime(createDate,"yyyy/MM/dd");
            else
                dateTime = DateUtils.getDateTime(updateDate,"yyyy/MM/dd");
        }
        return dateTime;
    }
}
