/*
 * Base for view-based pagers where each page object is its own View, so pages are removed from the
 * container directly and matched by identity.
 */
package com.caldazo.pay.android.controller.trip.adpter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class BasePagerAdapter extends PagerAdapter {

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
