/*
 * Draws one image per page in a centered row and marks the current page with the active image.
 * Each call to setIndicator removes all existing images and builds the row again from scratch.
 */
package com.caldazo.pay.android.common.view.recyclerview.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;

public class PagerIndicatorView extends LinearLayout {


    public PagerIndicatorView(Context context) {
        this(context, null);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    }

    /**
     * 设置指示图
     *
     * @param size  总数量
     * @param index 当前页
     */
    public void setIndicator(int size, int index) {
        removeAllViews();
        // With fewer than two pages nothing is drawn, and the images from the previous call have
        // already been removed.
        if (size < 2) {
            return;
        }
        int i = size - 1;
        // An index past the last page is clamped to it; with size 3 and index 5, the third image
        // is active. A negative index matches no image, so every image is drawn as inactive.
        if (index > i) {
            index = i;
        }
        for (i = 0; i < size; i++) {
            if (i == index) {
                addView(createView(true));
            } else {
                addView(createView(false));
            }
        }
    }


    private ImageView createView(boolean isCurrentIndex) {
        ImageView view = new ImageView(getContext());
        // This padding is in raw pixels, not dp.
        view.setPadding(5, 0, 5, 0);
        if (isCurrentIndex) {
            view.setImageResource(R.mipmap.img_segment_active);
        } else {
            view.setImageResource(R.mipmap.img_segment_normal);
        }
        return view;
    }
}
