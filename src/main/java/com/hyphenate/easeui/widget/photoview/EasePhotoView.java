/*
 * Displays an image fitted to the view and handles every touch through a GestureDetector. A double
 * tap toggles a 2x zoom around the tap point, a confirmed single tap clicks, and a long press
 * long-clicks.
 */
package com.hyphenate.easeui.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A full-screen picture: fitted to the view, and a double tap zooms it to twice its size around
 * the tap and back.
 */
public class EasePhotoView extends ImageView {
    private static final float ZOOM = 2f;
    private final GestureDetector gestureDetector;
    private boolean zoomed;

    public EasePhotoView(Context context) {
        this(context, null);
    }

    public EasePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the detector receiving the gesture; otherwise no
                // double tap would be seen.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomed = !zoomed;
                // Scaling the whole view about the tap point keeps that point in place; zooming
                // back uses the later double tap's point.
                setPivotX(e.getX());
                setPivotY(e.getY());
                setScaleX(zoomed ? ZOOM : 1f);
                setScaleY(zoomed ? ZOOM : 1f);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap window passes, so a double tap never also
                // clicks.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent is not called, so clicks come only from the detector's callbacks.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
