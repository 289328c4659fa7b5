/*
 * Page-change callbacks with a pager's position, offset and state arguments; DotView implements
 * them to follow scrolling.
 */
package com.caldazo.pay.android.controller.trip.inerface;

public interface DotViewPageChangeListener {
    public void onPageScrolled(int position, float offset, int offsetPixels);

    public void onPageSelected(int position);

    public void onPageScrollStateChanged(int state);
}
