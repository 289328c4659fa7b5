/*
 * Splits a data list into pages of a fixed size and shows one page at a time through the attached
 * DataBindingRecyclerAdapter, changing page on a horizontal swipe. setData copies the list, fills
 * up the last page with new instances of the first element's class, and shows page 0. showPage
 * gives the adapter the slice for that page and reports the page count and index to the listener.
 * The adapter must be set before setData is called, or setData does nothing.
 */
package com.caldazo.pay.android.common.view.recyclerview.pager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于修复多指左右滑动时会造成页面跨的竖直滑动事件
 * 或许有隐患
 */
public class PagerRecyclerView<T> extends RecyclerView {

    private float mDownX;
    private int mPageIndex;
    /**
     * Must be positive, since it is used as a divisor, and should be set before setData because
     * the padding uses it.
     */
    private int mPageSize = 10;
    private List<T> mData = new ArrayList<>();
    private OnPageChangedListener mOnPageChangedListener;

    private int mTouchSlop;

    public PagerRecyclerView(Context context) {
        this(context, null);
    }

    public PagerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration conf = ViewConfiguration.get(context);
        mTouchSlop = conf.getScaledTouchSlop();
    }

    /**
     * 页面大小
     *
     * @param pageSize 大小
     */
    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public void setData(List<T> data) {
        DataBindingRecyclerAdapter<T> adapter = obtainAdapter();
        if (adapter == null) {
            return;
        }
        mPageIndex = 0;
        mData.clear();
        // The list passed in must not be null; it is copied, so later changes to it do not affect
        // the pages.
        mData.addAll(data);
        if (mData.isEmpty()) {
            adapter.refresh(null);
        } else {
            //若最后一页不够数量, 空对象填补
            int remainderSize = mData.size() % mPageSize;
            if (remainderSize != 0) {
                T t = mData.get(0);
                for (int i = 0; i < mPageSize - remainderSize; i++) {
                    Class<?> clz = t.getClass();
                    try {
                        // This requires a no-argument constructor that can be called. A failure is
                        // only printed and that slot is skipped, so the last page can end up
                        // short.
                        mData.add((T) clz.newInstance());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            showPage(0);
        }
    }

    private DataBindingRecyclerAdapter<T> obtainAdapter() {
        Adapter adapter = getAdapter();
        // Any other adapter type turns paging off, because every paging method then returns early.
        if (adapter == null || !(adapter instanceof DataBindingRecyclerAdapter)) {
            return null;
        }
        return (DataBindingRecyclerAdapter<T>) adapter;
    }

    private void showPage(int index) {
        DataBindingRecyclerAdapter<T> adapter = obtainAdapter();
        if (adapter == null) {
            return;
        }
        mPageIndex = index;
        if (mOnPageChangedListener != null) {
            // A last page that could not be padded still counts as a page.
            int pageCount = (mData.size() + mPageSize - 1) / mPageSize;
            mOnPageChangedListener.onPageChanged(pageCount, mPageIndex);
        }
        // For example, page 2 of 30 items with a page size of 10 covers items 20 to 29. The min
        // keeps a short last page within bounds.
        int fromIndex = mPageIndex * mPageSize;
        adapter.refresh(mData.subList(fromIndex, Math.min(fromIndex + mPageSize, mData.size())));
    }

    /**
     * 显示下一页
     */
    private void showNextPage() {
        int pageCount = (mData.size() + mPageSize - 1) / mPageSize;
        DataBindingRecyclerAdapter<T> adapter = obtainAdapter();
        //最后一页, 忽略下一页
        if (adapter == null || pageCount <= 1 || mPageIndex == pageCount - 1) {
            return;
        }
        showPage(mPageIndex + 1);
    }

    /**
     * 显示上一页
     */
    private void showLastPage() {
        DataBindingRecyclerAdapter<T> adapter = obtainAdapter();
        int pageCount = (mData.size() + mPageSize - 1) / mPageSize;
        //第一页, 忽略上一页
        if (adapter == null || pageCount <= 1 || mPageIndex == 0) {
            return;
        }
        showPage(mPageIndex - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so the distance is not changed by the list's
                // own scrolling.
                mDownX = ev.getRawX();
                break;

            case MotionEvent.ACTION_MOVE:
                float moveDistance = ev.getRawX() - mDownX;
                // Horizontal movement beyond the slop in either direction is intercepted, and
                // vertical movement is not checked. Once intercepted, the rest of the gesture goes
                // to onTouchEvent, and child views do not receive the drag.
                if (Math.abs(moveDistance) > mTouchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down event can arrive here directly when no child handled it, so the start
                // point is recorded here as well.
                mDownX = ev.getRawX();
                break;

            case MotionEvent.ACTION_UP:
                float moveDistance = ev.getRawX() - mDownX;
                // A finger moving right gives a positive distance and goes to the previous page;
                // moving left goes to the next page. A movement within the slop leaves the page
                // unchanged.
                if (moveDistance > mTouchSlop) {
                    showLastPage();
                } else if (moveDistance < -mTouchSlop) {
                    showNextPage();
                }
                break;
        }
        // The RecyclerView's own touch handling still runs for every event.
        return super.onTouchEvent(ev);
    }

    public void setOnPageChangedListener(OnPageChangedListener mOnPageChangedListener) {
        this.mOnPageChangedListener = mOnPageChangedListener;
    }

    /**
     * Called from showPage for every page shown, including page 0 after setData. The count is
     * taken after padding.
     */
    public interface OnPageChangedListener {

        /**
         * 页面改换
         *
         * @param count 总页面
         * @param index 当前页面
         */
        void onPageChanged(int count, int index);
    }
}
