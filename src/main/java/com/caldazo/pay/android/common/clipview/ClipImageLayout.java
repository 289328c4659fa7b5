package com.caldazo.pay.android.common.clipview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The crop screen's area: a movable, zoomable ClipImageView under a square frame in the middle.
 * clip() returns what lies inside the frame.
 */
public class ClipImageLayout extends FrameLayout {

    private final ClipImageView mImageView;
    private final Paint mFramePaint = new Paint();

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ClipImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(3);
        setWillNotDraw(false);
    }

    public void setBitmap(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
    }

    /** The square frame: as wide as the view, less a margin, and centred. */
    private int[] frame() {
        int size = Math.max(1, Math.min(getWidth(), getHeight()) - 40);
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        return new int[]{left, top, size};
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int[] f = frame();
        canvas.drawRect(f[0], f[1], f[0] + f[2], f[1] + f[2], mFramePaint);
    }

    /** What the image shows inside the frame, as a square bitmap. */
    public Bitmap clip() {
        Bitmap whole = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        mImageView.draw(new Canvas(whole));
        int[] f = frame();
        return Bitmap.createBitmap(whole, Math.max(0, f[0]), Math.max(0, f[1]),
                Math.min(f[2], whole.getWidth()), Math.min(f[2], whole.getHeight()));
    }
}
