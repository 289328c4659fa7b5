/*
 * Serializable dictionary entry holding a code, a display name, a value and an id, all as strings,
 * with plain getters and setters.
 */
package com.caldazo.pay.android.api.resp.constants;

import java.io.Serializable;

public class SubConstant implements Serializable {
    private String code;
    private String dictName;
    private String dictValue;
    private String id;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The name the pickers list it by. */
    @Override
    public String toString() {
        // Returns null when dictName was never set, so a caller printing it may see null.
        return dictName;
    }
}
