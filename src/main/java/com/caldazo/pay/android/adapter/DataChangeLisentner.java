/*
 * Callbacks that receive a ViewModle along with a changed item range, which may carry a payload,
 * or a change in its size.
 */
package com.caldazo.pay.android.adapter;

public interface DataChangeLisentner {
    void onDataChange(ViewModle viewModle, int positionStart, int itemCount, Object payload);

    void onDataChange(ViewModle viewModle, int positionStart, int itemCount);

    void onDataSizeChange(ViewModle viewModle);

    void onDataSizeChange(ViewModle viewModle, int posionStart, int itemCount);

}
