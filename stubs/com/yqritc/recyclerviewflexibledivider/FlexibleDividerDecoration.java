// Stand-in for recyclerview-flexibledivider com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration (not served): a solid-colour divider of a given size between items.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a solid-colour divider after each item but the last, black by default here; the library,
 * given no colour, paint or drawable, draws the theme's android:listDivider drawable.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Paint mPaint = new Paint();
    protected final int mSize;

    protected FlexibleDividerDecoration(Builder builder) {
        mPaint.setColor(builder.mColor);
        mPaint.setStyle(Paint.Style.FILL);
        mSize = builder.mSize;
    }

    /** The divider's area after the child, in the parent's coordinates. */
    protected abstract Rect getDividerBound(RecyclerView parent, View child);

    protected abstract void setItemOffsets(Rect outRect, int size);

    /** Every item but the last gets a divider after it. */
    private boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (Color.alpha(mPaint.getColor()) == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent, child)) {
                c.drawRect(getDividerBound(parent, child), mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View v, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent, v)) {
            setItemOffsets(rect, mSize);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    public static class Builder<T extends Builder> {
        protected final Context mContext;
        private int mColor = Color.BLACK;
        private int mSize = 2;

        public Builder(Context context) {
            mContext = context;
        }

        @SuppressWarnings("unchecked")
        public T color(int color) {
            mColor = color;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T size(int size) {
            mSize = size;
            return (T) this;
        }
    }
}
