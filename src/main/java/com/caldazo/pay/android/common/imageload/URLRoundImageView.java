package com.caldazo.pay.android.common.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.bumptech.glide.load.Transformation;
import com.caldazo.pay.android.common.glide.CropCircleTransformation;

/**
 * URLImageView whose pictures are cut to a circle (avatars).
 */
public class URLRoundImageView extends URLImageView {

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
        return new CropCircleTransformation(getContext());
    }
}
