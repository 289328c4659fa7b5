/*
 * RatingBar whose measured height becomes the height of ProgressBar's private mSampleTile bitmap,
 * read by reflection and resolved against the height spec; the width from the normal measurement
 * is kept. Any failure is printed and the measurement from super stands.
 */
package com.caldazo.pay.android.controller.region.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RatingBar;

import java.lang.reflect.Field;

public class SDRatingBar extends RatingBar {
    public SDRatingBar(Context context) {
        super(context);
    }

    public SDRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 使用反射调整图片大小
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            // The field is declared on ProgressBar, not RatingBar, so it is looked up on that
            // class and made accessible before being read from this instance.
            Class clazz = Class.forName("android.widget.ProgressBar");
            Field sampleTileField = clazz.getDeclaredField("mSampleTile");
            sampleTileField.setAccessible(true);
            Bitmap mSampleTile = (Bitmap) sampleTileField.get(this);
            int h = mSampleTile.getHeight();
            // Only a positive tile height replaces the height measured by super.
            if (h > 0) {
                // Example: a 40 px tile under AT_MOST 30 gives 30 with the too-small state bit;
                // EXACTLY 60 gives 60; UNSPECIFIED gives 40.
                setMeasuredDimension(getMeasuredWidth(), resolveSizeAndState(h, heightMeasureSpec, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
