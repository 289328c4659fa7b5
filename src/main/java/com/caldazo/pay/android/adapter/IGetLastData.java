/*
 * Returns the LastData held for a given integer type.
 */
package com.caldazo.pay.android.adapter;

public interface IGetLastData<T> {
    LastData<T> getLastData(int type);
}
