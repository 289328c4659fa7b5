/*
 * Lets the user pan an image with one finger and pinch-zoom it with two, by editing a Matrix and
 * applying it to the view on every touch event. Each gesture begins by copying the current matrix
 * into savedMatrix. Each move then rebuilds matrix from that copy plus the offset or scale
 * measured since the gesture began, so moves never compound on one another. The mode field picks
 * which of the two transforms a move applies.
 */
package com.caldazo.pay.android.common.clipview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 这个类只实现了image的移动和放大，没有切图的功能.
 */
public class ClipImageView extends ImageView {
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    // We can be in one of these 3 states
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * Current gesture: NONE ignores moves, DRAG translates, ZOOM scales; set on down events and
     * reset when any finger lifts.
     */
    int mode = NONE;

    //two point
    PointF start = new PointF();
    PointF mid = new PointF();
    /**
     * Finger distance when the pinch began; later distances are divided by it to get the scale
     * factor.
     */
    float oldDist = 1f; //初始长度

    public ClipImageView(Context context) {
        super(context);
        init();
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    /**
     * Straight-line distance between the first two pointers; only reached when a second pointer is
     * down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index, so a second finger reports ACTION_POINTER_DOWN instead
        // of a combined action value.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers closer than 10 px start no zoom, so mode stays as it was and oldDist is
                // never a near-zero divisor.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event); //取两点间的中点
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Example: a pinch begun 100 px apart and now 150 px apart gives scale
                        // 1.5, applied around the saved midpoint.
                        float scale = (newDist / oldDist);
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
        }

        setImageMatrix(matrix);
        return true;
    }

}
