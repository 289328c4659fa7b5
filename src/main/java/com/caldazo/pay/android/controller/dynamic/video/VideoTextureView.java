/*
 * Texture view that aligns video content to the top through ScaleType.TOP, which every constructor
 * sets via init. updateSize records the video's width and height, then has the base class
 * recompute the texture size.
 */
package com.caldazo.pay.android.controller.dynamic.video;

import android.content.Context;
import android.util.AttributeSet;

public class VideoTextureView extends ScalableTextureView {

    public VideoTextureView(Context context) {
        super(context);
        init();
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.TOP);
    }

    public void updateSize(int videoWidth, int videoHeight) {
        setContentWidth(videoWidth);
        setContentHeight(videoHeight);
        updateTextureViewSize();
    }

}
