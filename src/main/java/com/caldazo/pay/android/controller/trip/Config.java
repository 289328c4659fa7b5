/*
 * Holds the page size of 20 items requested per list call.
 */
package com.caldazo.pay.android.controller.trip;

public class Config {

    //接口返回条数
    public static final  int PAGESIZE = 20;
}
