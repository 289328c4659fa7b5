/*
 * Models one notice about a post; it is Parcelable and uses `id` as its IRefreData key. If
 * `message` is empty, getMessage builds a fallback text from the sender name and `type` and stores
 * it. getDisplayTime turns createDate into text relative to the current time. needCountTime
 * records whether that text can still change, so "minutes ago" text is rebuilt on each call while
 * absolute dates are kept. needCountTime and displayTime are not parcelled.
 */
package com.caldazo.pay.android.controller.dynamic.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

public class DyNotice implements IRefreData, Parcelable {

    private String id;
    private String sendCustomerId;
    private String sendNickname;
    private String sendAvatar;
    private String dynamicType;
    private String message;
    private String dynamicContent;
    private long createDate;

    /**
     * True while the cached displayTime is minute-based text that must be rebuilt;
     * getDisplayTime(Long) sets it false once the text is absolute.
     */
    private boolean needCountTime = true;
    private String displayTime;
    private String dynamicId;
    private String type;

    public String getId() {

        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSendCustomerId() {
        return sendCustomerId;
    }

    public void setSendCustomerId(String sendCustomerId) {
        this.sendCustomerId = sendCustomerId;
    }

    public String getSendNickname() {
        return sendNickname;
    }

    public void setSendNickname(String sendNickname) {
        this.sendNickname = sendNickname;
    }

    public String getSendAvatar() {
        return sendAvatar;
    }

    public void setSendAvatar(String sendAvatar) {
        this.sendAvatar = sendAvatar;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    /**
     * The built text is stored in `message`, so later calls and writeToParcel return it. A `type`
     * other than "0", "1" or "2" adds no action phrase, only the sender and the suffix.
     */
    public String getMessage() {
        if (TextUtils.isEmpty(message)) {
            StringBuilder builder = new StringBuilder();
            builder.append("#").append(sendNickname).append("#");
            switch (type) {
                case "0":
                    builder.append("评论了");
                    break;
                case "1":
                    builder.append("打赏了");
                    break;
                case "2":
                    builder.append("赞了");
                    break;
            }
            builder.append("您的动态");
            message = builder.toString();
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isText() {
        // TextUtils.equals makes a null dynamicType give false.
        return TextUtils.equals("0", dynamicType) || TextUtils.equals("6", dynamicType);
    }

    @Override
    public String getDataId() {
        return id;
    }

    public DyNotice() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in DyNotice(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.sendCustomerId);
        dest.writeString(this.sendNickname);
        dest.writeString(this.sendAvatar);
        dest.writeString(this.dynamicType);
        dest.writeString(this.message);
        dest.writeString(this.dynamicContent);
        dest.writeLong(this.createDate);
        dest.writeString(this.dynamicId);
        dest.writeString(this.type);
    }

    protected DyNotice(Parcel in) {
        this.id = in.readString();
        this.sendCustomerId = in.readString();
        this.sendNickname = in.readString();
        this.sendAvatar = in.readString();
        this.dynamicType = in.readString();
        this.message = in.readString();
        this.dynamicContent = in.readString();
        this.createDate = in.readLong();
        this.dynamicId = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<DyNotice> CREATOR = new Parcelable.Creator<DyNotice>() {
        @Override
        public DyNotice createFromParcel(Parcel source) {
            return new DyNotice(source);
        }

        @Override
        public DyNotice[] newArray(int size) {
            return new DyNotice[size];
        }
    };

    /**
     * Computed on the first call, then rebuilt only while needCountTime is true. For example, a
     * notice 30 minutes old is rebuilt on every call, but one 2 hours old is computed once and
     * cached.
     */
    public String getDisplayTime() {
        if (TextUtils.isEmpty(displayTime)) {
            displayTime = getDisplayTime(createDate);
        } else {
            if (needCountTime) {
                displayTime = getDisplayTime(createDate);
            }
        }
        return displayTime;
    }

    /**
     * A null time gives "00:00" and stops later recomputation.
     */
    private String getDisplayTime(Long goTime) {

        if (goTime == null) {
            needCountTime = false;
            return "00:00";
        }
        needCountTime = true;

        // The difference is in whole seconds. A createDate in the future makes it negative, which
        // falls into the under-60 branch.
        int diffTime = (int) ((System.currentTimeMillis() - goTime) / 1000);
        boolean minut = diffTime < 3600;
        if (diffTime < 60) {
            // Anything under 60 seconds shows as 1 minute rather than 0.
            return "1" +
                    I18nPreference.getText("2866", "分钟前");
        } else if (minut) {//小时内s
            // Integer division rounds down: 150 s gives 2 minutes.
            return diffTime / 60 +
                    I18nPreference.getText("2866", "分钟前");
        } else {
            // From here the text no longer depends on the current minute, so it is cached.
            needCountTime = false;
            String text = "";
            // The yesterday check comes first. Otherwise a time under 86400 s old shows only the
            // getHmTime form, and anything older shows the getMdHmTime form.
            if (DateUtils.isLastDay(goTime)) {
                text = I18nPreference.getText("2857", "昨天") + DateUtils.getHmTime(goTime);
            } else {

                if (diffTime < 86400) {//不是昨天内s
                    text = DateUtils.getHmTime(goTime);
                } else {
                    text = DateUtils.getMdHmTime(goTime);
                }
            }
            return text;
        }
    }

}
