// Stand-in for Qiniu PLDroidMediaStreaming's AspectFrameLayout (com.qiniu.pili.droid.streaming.widget):
// the frame that holds the camera preview; here a plain FrameLayout that keeps its show mode.
package com.qiniu.pili.droid.streaming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectFrameLayout extends FrameLayout {
    private SHOW_MODE mShowMode = SHOW_MODE.REAL;

    public AspectFrameLayout(Context context) {
        super(context);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowMode(SHOW_MODE mode) {
        mShowMode = mode;
        requestLayout();
    }

    public enum SHOW_MODE {
        REAL, FULL
    }
}
