package com.caldazo.pay.android.api.resp.constants;

import java.io.Serializable;

public class SubConstant implements Serializable {
    private String dictValue;
    private String dictName;

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }
}
