package com.caldazo.pay.android.translate;

import java.io.Serializable;

public class TranslateBean implements Serializable {
    private String error_msg;
    private String trans_result;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getTrans_result() {
        return trans_result;
    }

    public void setTrans_result(String trans_result) {
        this.trans_result = trans_result;
    }
}
