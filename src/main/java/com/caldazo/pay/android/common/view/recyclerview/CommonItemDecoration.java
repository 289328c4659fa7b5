/*
 * Draws divider lines between RecyclerView items and reserves the space they need. getItemOffsets
 * widens each item's outer rect by the line thickness on every side that gets a line. onDraw then
 * paints filled rectangles into those strips just outside each attached child, so both paths must
 * follow the same edge rules. Grids get lines on both axes, vertical linear lists get only
 * horizontal lines, horizontal linear lists get only vertical lines, and any other layout manager
 * gets none. Sizes and margins are given in dp through chained setters and stored in pixels, and
 * outer-edge lines stay off until their draw flag is set.
 */
package com.caldazo.pay.android.common.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import com.caldazo.pay.android.base.GPApplication;

/**
 * 通用的分隔线.
 */

public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Thickness in pixels of the vertical lines, which is the width of the left and right strips.
     */
    private int mSizeVertical;
    /**
     * Thickness in pixels of the horizontal lines, which is the height of the top and bottom
     * strips.
     */
    private int mSizeHorizontal;
    private int mColorVertical;
    private int mColorlHorizontal;
    /**
     * One Paint serves both axes, and each draw method sets its own color before its loop.
     */
    private Paint mPaint;
    //marginTop、marginBottom
    private int mMarginVertical;
    //marginLeft、marginRight
    private int mMarginHorizontal;

    //是否绘制第一列的左边分隔线
    private boolean mDrawLeft;
    //是否绘制第一行的上边分隔线
    private boolean mDrawTop;
    //是否绘制最后一列的右边分隔线
    private boolean mDrawRight;
    //是否绘制最后一行的下边分隔线
    private boolean mDrawBottom;

    /**
     * Defaults are 1dp lines in opaque light grey on both axes, zero margins, and every edge flag
     * false, so only inner lines appear.
     */
    public CommonItemDecoration() {
        mSizeVertical = getSize(1);
        mSizeHorizontal = getSize(1);
        mColorVertical = Color.argb(255, 236, 236, 236);
        mColorlHorizontal = Color.argb(255, 236, 236, 236);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The dp value is converted to pixels once, when this is called.
     */
    public CommonItemDecoration dpSize(int dp) {
        return dpSizeVertical(dp).dpSizeHorizontal(dp);
    }

    public CommonItemDecoration dpSizeVertical(int dp) {
        mSizeVertical = getSize(dp);
        return this;
    }

    public CommonItemDecoration dpSizeHorizontal(int dp) {
        mSizeHorizontal = getSize(dp);
        return this;
    }

    /**
     * The color is a packed ARGB int and is used as is, not as a resource id.
     */
    public CommonItemDecoration color(int color) {
        return colorVertical(color).colorHorizontal(color);
    }

    public CommonItemDecoration colorVertical(int color) {
        mColorVertical = color;
        return this;
    }

    public CommonItemDecoration colorHorizontal(int color) {
        mColorlHorizontal = color;
        return this;
    }

    /**
     * Margins are applied only when drawing, so they shorten the painted lines while the reserved
     * strips keep their full length.
     */
    public CommonItemDecoration margin(int dp) {
        return marginVertical(dp).marginHorizontal(dp);
    }

    public CommonItemDecoration marginVertical(int dp) {
        mMarginVertical = getSize(dp);
        return this;
    }

    public CommonItemDecoration marginHorizontal(int dp) {
        mMarginHorizontal = getSize(dp);
        return this;
    }

    /**
     * Each edge flag is read by both the offset code and the drawing code, so one flag controls
     * both the reserved space and the line for that edge.
     */
    public CommonItemDecoration drawLeft(boolean draw) {
        mDrawLeft = draw;
        return this;
    }

    public CommonItemDecoration drawTop(boolean draw) {
        mDrawTop = draw;
        return this;
    }

    public CommonItemDecoration drawRight(boolean draw) {
        mDrawRight = draw;
        return this;
    }

    public CommonItemDecoration drawBottom(boolean draw) {
        mDrawBottom = draw;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // GridLayoutManager is tested first because it is a subclass of LinearLayoutManager and
        // the linear branch would otherwise catch it.
        if (lm instanceof GridLayoutManager) {
            final int spanCount = ((GridLayoutManager) lm).getSpanCount();
            drawHorizontal(c, lm, spanCount);
            drawVertical(c, lm, spanCount);
        } else if (lm instanceof LinearLayoutManager) {
            final int orientation = ((LinearLayoutManager) lm).getOrientation();
            // A vertical list is treated as one column, so span 1 makes every item its own row and
            // only lines between rows are drawn.
            if (orientation == LinearLayoutManager.VERTICAL) {
                drawHorizontal(c, lm, 1);
            } else {
                drawVertical(c, lm, 1);
            }
        }
    }

    /**
     * Lines are painted just outside each child, in the space reserved by getItemOffsets. The row
     * is the adapter position / spanCount, and the loop stops at the first index with no attached
     * child.
     */
    private void drawHorizontal(Canvas c, RecyclerView.LayoutManager lm, int spanCount) {
        // The color is set here because drawVertical sets the shared paint to the other axis's
        // color.
        mPaint.setColor(mColorlHorizontal);
        // The adapter item count is the loop bound and also the input for finding the last row.
        // getChildAt returns null once i passes the attached children, which ends the loop.
        final int childCount = lm.getItemCount();
        for (int i = 0; i < childCount; i++) {
            View child = lm.getChildAt(i);
            if (child == null) {
                break;
            }
            int p = lm.getPosition(child);
            int left = child.getLeft() + mMarginHorizontal;
            int right = child.getRight() - mMarginHorizontal;
            // The row is the adapter position divided by the span, so with span 3 position 4 is
            // row 1. The top line fills the strip above the child.
            if (p / spanCount == 0 && mDrawTop) {
                int top = child.getTop();
                c.drawRect(left, top - mSizeHorizontal, right, top, mPaint);
            }
            // Every row gets a bottom line except the last one, unless mDrawBottom is set. For
            // example, 7 items in 3 columns give 3 rows, so position 6 is in row 2 and gets no
            // line.
            if (p / spanCount != getLineCount(childCount, spanCount) - 1 || mDrawBottom) {
                int bottom = child.getBottom();
                c.drawRect(left, bottom, right, bottom + mSizeHorizontal, mPaint);
            }
        }

    }

    private void drawVertical(Canvas c, RecyclerView.LayoutManager lm, int spanCount) {
        mPaint.setColor(mColorVertical);
        final int childCount = lm.getItemCount();
        for (int i = 0; i < childCount; i++) {
            View child = lm.getChildAt(i);
            if (child == null) {
                break;
            }
            // Vertical lines are inset by mMarginVertical at both ends.
            int top = child.getTop() + mMarginVertical;
            int bottom = child.getBottom() - mMarginVertical;
            // Here the column comes from the attached-child index i, not from the adapter
            // position.
            if (i % spanCount == 0 && mDrawLeft) {
                //画矩形的时候需要使用上下左右的边
                int left = child.getLeft();
                // The line fills the strip left of the child, from left minus the thickness to
                // left.
                c.drawRect(left - mSizeVertical, top, left, bottom, mPaint);
            }

            // Every column gets a right line except the last, which gets one only if mDrawRight is
            // set. In a horizontal list only the last item is the last column.
            int p = lm.getPosition(child);
            if ((spanCount == 1 ? p != childCount - 1 : i % spanCount != spanCount - 1) || mDrawRight) {
                int right = child.getRight();
                c.drawRect(right, top, right + mSizeVertical, bottom, mPaint);
            }
        }
    }

    /**
     * Gives the number of rows needed for childCount items, rounded up. For example, 7 items over
     * 3 spans give 7 / 3 = 2, plus 1 for the remainder, so 3 rows; 6 items give exactly 2; 0 items
     * give 0.
     */
    private int getLineCount(int childCount, int spanCount) {
        int lineCount;
        if (childCount % spanCount == 0) {
            lineCount = childCount / spanCount;
        } else {
            lineCount = childCount / spanCount + 1;
        }
        return lineCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int childCount = lm.getItemCount();
        // The adapter position, not the child index, decides the row and column for the offsets.
        int position = parent.getChildAdapterPosition(view);
        if (lm instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) lm).getSpanCount();
            setOffsetHorizontal(outRect, childCount, spanCount, position);
            setOffsetVertical(outRect, childCount, spanCount, position);
        } else if (lm instanceof LinearLayoutManager) {
            final int orientation = ((LinearLayoutManager) lm).getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {
                setOffsetHorizontal(outRect, childCount, 1, position);
            } else {
                setOffsetVertical(outRect, childCount, 1, position);
            }
        }
    }

    private void setOffsetHorizontal(Rect outRect, int childCount, int spanCount, int p) {
        // Only first-row items get a top strip, and only when mDrawTop is set; otherwise the top
        // is left untouched.
        if (p / spanCount == 0 && mDrawTop) {
            outRect.top = mSizeHorizontal;
        }

        // Last-row items return early without a bottom strip unless mDrawBottom is set.
        if (p / spanCount == getLineCount(childCount, spanCount) - 1 && !mDrawBottom) {
            return;
        }
        outRect.bottom = mSizeHorizontal;

    }

    private void setOffsetVertical(Rect outRect, int childCount, int spanCount, int p) {
        // Span 1 stands for a horizontal linear list, where each item is its own column and the
        // last item is the last column.
        if (spanCount == 1) {
            if (p == childCount - 1) {
                if (mDrawRight) {
                    outRect.right = mSizeVertical;
                }
            } else {
                outRect.right = mSizeVertical;
                // A list with a single item takes the last-item branch, so its left strip is never
                // set here.
                if (p == 0 && mDrawLeft) {
                    outRect.left = mSizeVertical;
                }
            }
        } else {
            // The column is the position modulo the span. With span 3, position 5 is column 2, the
            // last one, so it gets a right strip only if mDrawRight is set.
            if (p % spanCount == 0 && mDrawLeft) {
                outRect.left = mSizeVertical;
            }

            if (p % spanCount != spanCount - 1 || mDrawRight) {
                outRect.right = mSizeVertical;
            }
        }

    }

    /**
     * Converts dp to pixels as dp * densityDpi / 160 and truncates the result. For example, 1dp at
     * 480 dpi is 3px, and at 240 dpi the 1.5 becomes 1. It needs the application instance to exist
     * before any decoration is built.
     */
    private int getSize(int dp) {
        float size = dp * GPApplication.shareInstance()
                .getResources()
                .getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        return (int) size;
    }
}
