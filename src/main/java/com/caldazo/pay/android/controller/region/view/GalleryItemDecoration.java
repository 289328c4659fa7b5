/*
 * Reserves space below items in a grid-laid-out RecyclerView and paints a separator into that
 * space. Chained setters configure sizes, colors, margins and edge flags before the decoration is
 * attached, and dp values become pixels at the moment they are set. getItemOffsets works out each
 * item's row from its adapter position and sets top and bottom offsets. onDraw then paints below
 * every attached child, using a filled rectangle from mPaint or, when built with a Context, the
 * theme's list divider drawable. Both callbacks do nothing unless the layout manager is a
 * GridLayoutManager.
 */
package com.caldazo.pay.android.controller.region.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import com.caldazo.pay.android.base.GPApplication;

public class GalleryItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read only by the Context constructor; index 0 is listDivider, which is why getDrawable(0) is
     * used.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /*
     * 间隙尺寸
     */
    private int mSizeVertical = getSize(1);
    /**
     * Field initializers call getSize, which reads display metrics through GPApplication, before
     * either constructor body runs; the default is 1 dp in pixels.
     */
    private int mSizeHorizontal = getSize(1);

    /*
     * 间隙颜色
     */
    private int mColorVertical = Color.argb(0xff, 236, 236, 236);
    /**
     * This is the color drawHorizontal paints with: fully opaque, each channel 236.
     */
    private int mColorlHorizontal = Color.argb(0xff, 236, 236, 236);

    /*
     * 间隙边距
     */
    private int mMarginVertical, mMarginHorizontal;

    /**
     * Stays null with the no-arg constructor, and drawHorizontal then paints rectangles with
     * mPaint instead.
     */
    private Drawable mDivider;
    /**
     * One paint is shared by both draw helpers, so each sets its own color before drawing.
     */
    private Paint mPaint;

    // 上下左右四个方向的间隙
    private boolean mDrawLeft, mDrawTop, mDrawRight, mDrawBottom;

    /**
     * decoration with custom size
     */
    public GalleryItemDecoration() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * decoration with custom drawable which read from system
     */
    public GalleryItemDecoration(Context context) {
        // Resolves listDivider against the context's theme; the TypedArray is recycled once the
        // drawable has been taken.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();


        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Pixel values are fixed when set, so a later density change is not picked up.
     */
    public GalleryItemDecoration dpSize(int dp) {
        return dpSizeVertical(dp).dpSizeHorizontal(dp);
    }

    public GalleryItemDecoration dpSizeVertical(int dp) {
        mSizeVertical = getSize(dp);
        return this;
    }

    public GalleryItemDecoration dpSizeHorizontal(int dp) {
        mSizeHorizontal = getSize(dp);
        return this;
    }

    public GalleryItemDecoration color(int color) {
        return colorVertical(color).colorHorizontal(color);
    }

    public GalleryItemDecoration colorVertical(int color) {
        mColorVertical = color;
        return this;
    }

    public GalleryItemDecoration colorHorizontal(int color) {
        mColorlHorizontal = color;
        return this;
    }

    public GalleryItemDecoration margin(int dp) {
        return marginVertical(dp).marginHorizontal(dp);
    }

    /**
     * Used by drawVertical to shrink each column strip by this many pixels at its top and bottom.
     */
    public GalleryItemDecoration marginVertical(int dp) {
        mMarginVertical = getSize(dp);
        return this;
    }

    public GalleryItemDecoration marginHorizontal(int dp) {
        mMarginHorizontal = getSize(dp);
        return this;
    }

    /**
     * drawTop adds space above the first row and drawBottom keeps space below the last row;
     * drawLeft and drawRight are read by drawVertical and setOffsetVertical.
     */
    public GalleryItemDecoration drawLeft(boolean draw) {
        mDrawLeft = draw;
        return this;
    }

    public GalleryItemDecoration drawTop(boolean draw) {
        mDrawTop = draw;
        return this;
    }

    public GalleryItemDecoration drawRight(boolean draw) {
        mDrawRight = draw;
        return this;
    }

    public GalleryItemDecoration drawBottom(boolean draw) {
        mDrawBottom = draw;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // 仅在网格布局下，在每个 child 下方绘制分隔线
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Matches getItemOffsets, which also sets offsets only for grids, so nothing is drawn in
        // space that was never reserved.
        if (lm instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) lm).getSpanCount();
            drawHorizontal(c, parent, spanCount);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent, int spanCount) {
        mPaint.setColor(mColorlHorizontal);
        final int childCount = parent.getChildCount();
        // Only attached children are visited, not every adapter item.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // Rectangle case: a band starting at the child's bottom margin edge, as tall as the
            // offset reserved below it. Example: bottom 300, bottomMargin 0, size 3 px gives y 300
            // to 303.
            if (mDivider == null) {
                final int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, child.getRight() + params.rightMargin, top + mSizeHorizontal, mPaint);
                continue;
            }
            // Drawable case: the drawable's intrinsic width and height set the bounds, not
            // mSizeHorizontal.
            final int right = child.getRight() + params.rightMargin +
                    mDivider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * @param spanCount RecyclerView 中列数
     */
    private void drawVertical(Canvas c, RecyclerView.LayoutManager lm, int spanCount) {
        mPaint.setColor(mColorVertical);
        // The loop runs up to the item count, but getChildAt returns null past the attached
        // children, which ends it.
        int childCount = lm.getItemCount();
        for (int i = 0; i < childCount; i++) {
            View child = lm.getChildAt(i); // 只有 children 是应画装饰的，没必要遍历所有 items

            if (child == null) break;

            // 垂直边距
            int top = child.getTop() + mMarginVertical;
            int bottom = child.getBottom() - mMarginVertical;

            // Column comes from the child index. Example: spanCount 3, i = 5 gives column 2, the
            // last, which gets a right strip only if mDrawRight.
            int column = i % spanCount;
            if (column == 0 && mDrawLeft) {
                // 左侧边距
                int left = child.getLeft();
                c.drawRect(left - mSizeVertical, top, left, bottom, mPaint);
            }

            if (column != spanCount - 1 || mDrawRight) {
                // 右侧边距
                int right = child.getRight();
                c.drawRect(right, top, right + mSizeVertical, bottom, mPaint);
            }
        }
    }


    /**
     * 根据 item 总个数和 RecyclerView 列数获取行数（向上取整）
     *
     * @return int RecyclerView行数
     */
    private int getLineCount(int itemCount, int spanCount) {
        // Rounds up. Example: 7 items, 3 spans gives 7 % 3 = 1, so 2 + 1 = 3 rows. A spanCount of
        // 0 throws ArithmeticException.
        return itemCount % spanCount == 0 ?
                itemCount / spanCount :
                itemCount / spanCount + 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int childCount = lm.getItemCount();
        int childIndex = parent.getChildAdapterPosition(view);

        if (lm instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) lm).getSpanCount();
            setOffsetHorizontal(outRect, childCount, spanCount, childIndex);
        }
    }

    private void setOffsetHorizontal(Rect outRect, int childCount, int spanCount, int childIndex) {
        // Despite its name this is the row index. Example: position 4, spanCount 3 gives row 1.
        int lineCount = childIndex / spanCount;
        if (lineCount == 0 && mDrawTop) {
            // 第一行, 绘制 top
            outRect.top = mSizeHorizontal;
        }
        // Example: 7 items, 3 spans gives 3 rows, and row 2 gets bottom space only if mDrawBottom.
        // Every other row gets space only below it, so neighbouring rows are one size apart, not
        // two.
        if (lineCount != getLineCount(childCount, spanCount) - 1 || mDrawBottom) {
            // 非最后一行，或需要绘制 bottom
            outRect.bottom = mSizeHorizontal;
        }
    }

    private void setOffsetVertical(Rect outRect, int childCount, int spanCount, int childIndex) {
        // Column counterpart of setOffsetHorizontal, using the same first and last tests on the
        // column index.
        int column = childIndex % spanCount;
        if (column == 0 && mDrawLeft) {
            // 第一列
            outRect.left = mSizeVertical;
        }

        if (column != spanCount - 1 || mDrawRight) {
            // 非最后一列，或需要绘制 right
            outRect.right = mSizeVertical;
        }
    }

    private int getSize(int dp) {
        DisplayMetrics dm = GPApplication.shareInstance().getResources().getDisplayMetrics();
        // Pixels = dp × densityDpi / 160, truncated. Example: 1 dp at 480 dpi gives 3 px; at 120
        // dpi 0.75 truncates to 0.
        return (int) (dp * dm.densityDpi / 160f);
    }
}
