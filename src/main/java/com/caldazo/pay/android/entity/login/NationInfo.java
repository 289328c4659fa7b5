/*
 * Country entry for nation and phone area-code data: six public strings with getters but no
 * setters, so values are set by writing the fields directly.
 */
package com.caldazo.pay.android.entity.login;

import java.io.Serializable;

public class NationInfo implements Serializable {

    public String nationId;//nation id
    public String level;//nation level
    public String title;//中文名称
    public String languageId;// 语言
    public String group;//大区
    public String areaCode;//手机编码

    public String getNationId() {
        return nationId;
    }

    public String getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getGroup() {
        return group;
    }

    public String getAreaCode() {
        return areaCode;
    }

    @Override
    public String toString() {
        // nationId is printed under the key id, so log lines show id='…' rather than nationId.
        return "NationInfo{" +
                "id='" + nationId + '\'' +
                ", level='" + level + '\'' +
                ", title='" + title + '\'' +
                ", languageId='" + languageId + '\'' +
                ", group='" + group + '\'' +
                ", areaCode='" + areaCode + '\'' +
                '}';
    }
}
