/*
 * Draws a vertical wheel of items from an ArrayWheelAdapter and turns it by touch. currentItem is
 * the only position state. setCurrentItem keeps it within the adapter's range; every change goes
 * through it, and it notifies the listener only when the index actually changes. onDraw paints the
 * current item with two neighbours on each side. onTouchEvent turns drags into whole-item steps,
 * and taps above or below the centre into single steps.
 */
package com.quarilia.android_pickview_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quarilia.android_pickview_lib.adapter.ArrayWheelAdapter;

/**
 * A wheel of items: shows the current item between its neighbours; a drag up or down turns it.
 */
public class WheelView extends View {

    /** Called when the current item changes. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * An odd count keeps the current item in the middle row; with 5, two rows sit above and two
     * below.
     */
    private static final int VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private String label;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    /**
     * 36dp per row; it also sets the drag distance for one step.
     */
    private float itemHeight;
    private float downY;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paintCenter.setTextSize(18 * density);
        paintCenter.setColor(Color.parseColor("#2A2A2A"));
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextSize(15 * density);
        paintOuter.setColor(Color.parseColor("#A8A8A8"));
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(Color.parseColor("#D5D5D5"));
        itemHeight = 36 * density;
    }

    public ArrayWheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // A new adapter always starts at index 0, which notifies the listener only if the index
        // was not already 0.
        setCurrentItem(0);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Clamped into 0..count-1: with 12 items, 15 becomes 11 and -3 becomes 0; an empty or
        // missing adapter gives 0.
        int next = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        if (next != currentItem) {
            currentItem = next;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(next);
            }
        }
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private String textAt(int index) {
        Object item = adapter == null ? null : adapter.getItem(index);
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows tall unless the parent's spec limits the height; at density 2 that is 360
        // pixels.
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = currentItem + offset;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            Paint paint = offset == 0 ? paintCenter : paintOuter;
            String text = textAt(index) + (offset == 0 && label != null ? label : "");
            // ascent is negative, so subtracting the half-sum of ascent and descent centres the
            // text on its row's midline.
            float baseline = centerY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, x, baseline, paint);
        }
        // Two lines bound the centre row, half a row above and below the middle.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintDivider);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragged = false;
                // Claiming the down event is needed to receive the moves and the up that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up gives positive steps, toward later items. The cast drops partial
                // rows and downY keeps the remainder: with 72-pixel rows, a 160-pixel drag moves 2
                // items and leaves 16 pixels pending.
                int steps = (int) ((downY - event.getY()) / itemHeight);
                if (steps != 0) {
                    setCurrentItem(currentItem + steps);
                    downY -= steps * itemHeight;
                    dragged = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Counts as a tap only if no step was taken and the finger moved less than a
                // quarter of a row.
                if (!dragged && Math.abs(event.getY() - downY) < itemHeight / 4) {
                    // A tap above or below the centre moves one item that way.
                    float centerY = getHeight() / 2f;
                    if (event.getY() < centerY - itemHeight / 2) {
                        setCurrentItem(currentItem - 1);
                    } else if (event.getY() > centerY + itemHeight / 2) {
                        setCurrentItem(currentItem + 1);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
