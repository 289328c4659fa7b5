/*
 * Lets each list item expose a string id through getDataId.
 */
package com.caldazo.pay.android.controller.dynamic.bean;

public interface IRefreData {
    String getDataId();
}
