/*
 * Keeps a list of strings, one selected index and a drag offset, mMoveLen, which onDraw adds to
 * each item's distance from the centre. onTouchEvent adds finger travel to that offset and moves
 * the selection by one item whenever the offset passes half a step, so the wheel appears to roll.
 * A release resets the offset and calls the listener. setData and setSelected also reset the
 * offset, and onSizeChanged caps the text size to the view's height.
 */
package com.caldazo.pay.android.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts. The selected text sits in the middle, its neighbours above and below
 * grow smaller and fainter; dragging moves the wheel and, on release, the text nearest the middle
 * becomes the selection and is reported to the OnSelectListener.
 */
public class PickerView extends View {
    /**
     * Gap between item centres, as a multiple of the smallest text size; with a 10 px minimum,
     * items sit 28 px apart.
     */
    private static final float SPACE_RATE = 2.8f;

    private final List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxTextSize;
    private float mMinTextSize;
    private float mLastDownY;
    /**
     * Drag offset of the whole wheel in pixels; it stays within about half a step either way,
     * except at the list ends.
     */
    private float mMoveLen;
    private boolean mCanScroll = true;
    private OnSelectListener mSelectListener;

    public interface OnSelectListener {
        void onSelect(PickerView view, String selected);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        // Outer items shrink down to half the centre item's size.
        mMinTextSize = mMaxTextSize / 2;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        // New data starts with the middle item selected; for example, index 2 of five items, or 0
        // for an empty list.
        mCurrentSelected = mDataList.size() / 2;
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        // Out-of-range indexes are ignored, and the current selection stays as it was.
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            mMoveLen = 0;
            invalidate();
        }
    }

    public void setSelected(String text) {
        int index = mDataList.indexOf(text);
        if (index >= 0) {
            setSelected(index);
        }
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    /**
     * The text in the middle; null for no data.
     */
    public String getSelected() {
        return mDataList.isEmpty() ? null : mDataList.get(mCurrentSelected);
    }

    private void performSelect() {
        if (mSelectListener != null && !mDataList.isEmpty()) {
            mSelectListener.onSelect(this, mDataList.get(mCurrentSelected));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h > 0) {
            // Keeps seven max-size text heights within the view: a 140 px view caps the centre
            // size at 20 px. Math.min only ever lowers the size, so a later, taller size does not
            // raise it again.
            mMaxTextSize = Math.min(mMaxTextSize, h / 7f);
            mMinTextSize = mMaxTextSize / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        for (int i = 0; i < mDataList.size(); i++) {
            // Item i sits one step per index away from the selected item, plus the drag offset;
            // negative values lie above the centre.
            float offset = (i - mCurrentSelected) * SPACE_RATE * mMinTextSize + mMoveLen;
            // Items farther away than half the height plus one text size cannot show, so they are
            // skipped.
            if (Math.abs(offset) > centerY + mMaxTextSize) {
                continue;
            }
            // Scale is 1 at the centre and falls to 0 at the view's edge; for example, offset 25
            // with centreY 50 gives 0.75.
            float scale = parabola(centerY, offset);
            mPaint.setTextSize((mMaxTextSize - mMinTextSize) * scale + mMinTextSize);
            // Opacity runs from 40 to 100 per cent: at scale 0.75 the alpha is (int)(255 * 0.85) =
            // 216, and at the edge it is 102.
            mPaint.setAlpha((int) (255 * (0.4f + 0.6f * scale)));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // The baseline is shifted by half the font's top plus bottom, so the text's middle
            // lands at centreY plus the offset.
            float baseline = centerY + offset - (fm.bottom + fm.top) / 2;
            canvas.drawText(mDataList.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    private float parabola(float zero, float x) {
        // Returns 1 - (x/zero)^2, clamped at 0; zero is the distance at which the result reaches
        // 0.
        float f = (float) (1 - Math.pow(x / zero, 2));
        return f < 0 ? 0 : f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanScroll || mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float step = SPACE_RATE * mMinTextSize;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                // Stops scrolling parents from taking the drag partway through the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset grows by the finger's travel since the last event, not since the
                // down.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Example: with a 28 px step, an offset of 15 selects the previous item and leaves
                // the offset at -13. The loops allow several items per event on fast moves and
                // stop at the list ends, where the offset keeps growing.
                while (mMoveLen > step / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= step;
                }
                while (mMoveLen < -step / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += step;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps the wheel to the selected item; the listener is called on every release,
                // even when the selection did not change.
                mMoveLen = 0;
                invalidate();
                performSelect();
                break;
            default:
                break;
        }
        return true;
    }
}
