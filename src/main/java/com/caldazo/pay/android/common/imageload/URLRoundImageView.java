/*
 * URLImageView that cuts each loaded picture to a circle after the usual scaling, and can paint a
 * coloured disc behind it.
 */
package com.caldazo.pay.android.common.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.bumptech.glide.load.Transformation;
import com.caldazo.pay.android.common.glide.CropCircleTransformation;

/**
 * URLImageView whose pictures are cut to a circle (avatars), over a circle of the given colour.
 */
public class URLRoundImageView extends URLImageView {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    {
        // Transparent by default, which onDraw treats as no disc.
        circlePaint.setColor(Color.TRANSPARENT);
    }

    public URLRoundImageView(Context context) {
        super(context);
    }

    public URLRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public URLRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Transformation<Bitmap> getTransformation() {
        // A new transformation per call, built on Glide's shared bitmap pool.
        return new CropCircleTransformation(getContext());
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        // Redraws so the new colour shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The disc is drawn before super.onDraw so the picture lies on top; it is centred with the
        // shorter side as diameter, matching the cropped circle.
        if (Color.alpha(circlePaint.getColor()) != 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, circlePaint);
        }
        super.onDraw(canvas);
    }
}
