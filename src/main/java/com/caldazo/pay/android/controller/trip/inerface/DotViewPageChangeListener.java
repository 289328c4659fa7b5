package com.caldazo.pay.android.controller.trip.inerface;

/**
 * Same three callbacks as ViewPager.OnPageChangeListener, so paging events can be forwarded
 * directly.
 */
public interface DotViewPageChangeListener {
    public void onPageScrolled(int i, float v, int i1);

    public void onPageSelected(int i);

    public void onPageScrollStateChanged(int i);
}
