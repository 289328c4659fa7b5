/*
 * Callback that hands the currently chosen product price entries to a listener as a list.
 */
package com.caldazo.pay.android.controller.trip.widget;

import com.caldazo.pay.android.controller.trip.entity.ProductPriceSub;

import java.util.ArrayList;

public interface SelectPrdInfo {
    //当前选定的信息传出
    void assertprd(ArrayList<ProductPriceSub> carttakelist);
}
