/*
 * A TextView that reports a long press on a clickable link to a listener. When a down event
 * touches a ClickableSpan, a message is posted with a delay. The handler fires the listener unless
 * an up or cancel event removes the message first. An early up goes to TextView so the link's
 * normal click runs; a later up is swallowed.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class AutoLinkTextView extends TextView {

    /**
     * Milliseconds that separate a tap from a long press; used both as the message delay and in
     * the up-event check.
     */
    private static final long DELAY = 500;
    private OnLinkLongClickListener mOnLinkLongClickListener;
    private long lastDownTime;
    /**
     * Uses only message what 0; it is created without a Looper, so it runs on the thread that
     * built the view.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mOnLinkLongClickListener != null) {
                mOnLinkLongClickListener.onLinkLongClick(AutoLinkTextView.this);
            }
            return false;
        }
    });

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Handled by TextView first, so any movement method can move the selection onto a
                // touched link before the selection bounds are read below.
                super.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastDownTime = System.currentTimeMillis();
                    SpannableString s = new SpannableString(getText());
                    // Counts ClickableSpan objects over the current selection; zero means the
                    // touch did not land on a link.
                    int hasClickLink = s.getSpans(getSelectionStart(), getSelectionEnd(), ClickableSpan.class).length;
                    if (hasClickLink != 0) {
                        mHandler.sendEmptyMessageDelayed(0, DELAY);
                        // Returning true keeps the gesture here so the matching up or cancel
                        // arrives; returning false lets the rest go elsewhere.
                        return true;
                    } else {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mHandler.removeMessages(0);
                // For example, an up 300 ms after the down goes to TextView and the link click
                // runs; at 600 ms the listener has already fired and the up is dropped.
                if (System.currentTimeMillis() - lastDownTime < DELAY) {
                    super.onTouchEvent(event);
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                mHandler.removeMessages(0);
                super.onTouchEvent(event);
                break;
            default:
                super.onTouchEvent(event);
                break;
        }
        return false;
    }

    public void setOnLinkLongClickListener(OnLinkLongClickListener onLinkLongClickListener) {
        this.mOnLinkLongClickListener = onLinkLongClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears a pending message so the listener is not called after the view has left the
        // window.
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
    }

    public interface OnLinkLongClickListener {
        void onLinkLongClick(View view);
    }
}
