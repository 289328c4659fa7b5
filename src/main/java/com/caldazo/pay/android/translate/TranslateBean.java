/*
 * Holds the parsed translation answer: source and target language, an error code and message, and
 * the list of translated pairs. It has getters only.
 */
package com.caldazo.pay.android.translate;

import java.util.List;

/**
 * Answer of the translation service: the results, one for each source line, or an error.
 */
public class TranslateBean {
    private String from;
    private String to;
    private String error_code;
    private String error_msg;
    /**
     * Null when the answer is an error, such as TransApi's own {"error_msg":...} text.
     */
    private List<TransResultBean> trans_result;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<TransResultBean> getTrans_result() {
        return trans_result;
    }

    /**
     * One pair: src is a source line and dst its translation.
     */
    public static class TransResultBean {
        private String src;
        private String dst;

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }
    }
}
