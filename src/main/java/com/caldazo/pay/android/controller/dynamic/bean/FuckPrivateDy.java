/*
 * Holds a cover string and a LinkedHashMap from string keys to PrivateDynamic lists. The
 * LinkedHashMap keeps its keys in insertion order when iterated.
 */
package com.caldazo.pay.android.controller.dynamic.bean;

import java.util.LinkedHashMap;
import java.util.List;

public class FuckPrivateDy {

    private String circleCover;
    private LinkedHashMap<String, List<PrivateDynamic>> resultMap;

    public LinkedHashMap<String, List<PrivateDynamic>> getResultMap() {
        return resultMap;
    }

    public void setResultMap(LinkedHashMap<String, List<PrivateDynamic>> resultMap) {
        this.resultMap = resultMap;
    }

    public String getCircleCover() {
        return circleCover;
    }

    public void setCircleCover(String circleCover) {
        this.circleCover = circleCover;
    }

}
