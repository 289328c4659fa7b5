package com.caldazo.pay.android.base;

/**
 * Marker shared by the legacy base screens (BaseActivity, BaseFragment).
 */
public interface IConstant {
}
