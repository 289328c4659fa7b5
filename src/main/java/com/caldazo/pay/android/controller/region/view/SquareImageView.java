/*
 * ImageView that measures as usual and then sets its height to its measured width.
 */
package com.caldazo.pay.android.controller.region.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored here. Example: width 200 gives 200 × 200 even if the parent
        // asked for exactly 100.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
