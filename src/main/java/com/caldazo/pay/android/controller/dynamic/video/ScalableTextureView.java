package com.caldazo.pay.android.controller.dynamic.video;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A TextureView that scales its content (of the size given by setContentWidth/Height) to cover
 * the view, keeping the content's proportions; the scale type says which part stays in view.
 */
public class ScalableTextureView extends TextureView {

    public enum ScaleType {
        CENTER_CROP, TOP, BOTTOM, FILL
    }

    private ScaleType mScaleType = ScaleType.CENTER_CROP;
    private int mContentWidth;
    private int mContentHeight;
    private final Matrix mTransformMatrix = new Matrix();

    public ScalableTextureView(Context context) {
        super(context);
    }

    public ScalableTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
    }

    public void setContentWidth(int width) {
        mContentWidth = width;
    }

    public void setContentHeight(int height) {
        mContentHeight = height;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateTextureViewSize();
        }
    }

    /**
     * Recomputes the transform from the view's and the content's sizes; nothing happens while
     * either is unknown.
     */
    public void updateTextureViewSize() {
        float viewWidth = getMeasuredWidth();
        float viewHeight = getMeasuredHeight();
        if (viewWidth <= 0 || viewHeight <= 0 || mContentWidth <= 0 || mContentHeight <= 0) {
            return;
        }
        // The texture is first stretched to the view; undo the stretch on the shorter side.
        float scaleX = 1f;
        float scaleY = 1f;
        if (mScaleType != ScaleType.FILL) {
            float contentRatio = (float) mContentWidth / mContentHeight;
            float viewRatio = viewWidth / viewHeight;
            if (contentRatio > viewRatio) {
                scaleX = contentRatio / viewRatio;
            } else {
                scaleY = viewRatio / contentRatio;
            }
        }
        float pivotX = viewWidth / 2f;
        float pivotY;
        switch (mScaleType) {
            case TOP:
                pivotY = 0;
                break;
            case BOTTOM:
                pivotY = viewHeight;
                break;
            default:
                pivotY = viewHeight / 2f;
                break;
        }
        mTransformMatrix.reset();
        mTransformMatrix.setScale(scaleX, scaleY, pivotX, pivotY);
        setTransform(mTransformMatrix);
        invalidate();
    }
}
