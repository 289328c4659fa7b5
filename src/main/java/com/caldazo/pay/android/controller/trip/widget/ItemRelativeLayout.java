/*
 * Base for list items built on RelativeLayout. Subclasses find their child views in initView,
 * which runs once inflation finishes, and fill them in bindData. populate sits in front of
 * bindData: it skips null input and data equal to the item already bound, and remembers the last
 * bound item in mData. The selection listener is only stored for subclasses to use.
 */
package com.caldazo.pay.android.controller.trip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.caldazo.pay.android.controller.trip.entity.Entry;
import com.caldazo.pay.android.controller.trip.inerface.Itemable;
import com.caldazo.pay.android.controller.trip.inerface.SelectionListener;

/**
 * 相对布局适配Item实现
 *
 * @param <E>
 */
public abstract class ItemRelativeLayout<E extends Entry> extends RelativeLayout implements Itemable<E> {
    protected SelectionListener<E> mListener;
    protected E mData;

    public ItemRelativeLayout(Context context) {
        this(context, null);
    }

    public ItemRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Called after the super call, so the inflated children exist when subclasses look them
        // up.
        initView();
    }

    /**
     * 相同数据重复绑定时直接忽略
     *
     * @param data
     */
    @Override
    public void populate(E data) {
        if (data == null) {
            return;
        }

        // Compared with Entry's equals, so an item equal to the bound one is not bound again.
        if (mData != null && mData.equals(data)) {
            return;
        }

        mData = data;
        bindData(mData);
    }

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 数据绑定
     *
     * @param data
     */
    public abstract void bindData(E data);

    @Override
    public void setSelectionListener(SelectionListener<E> listener) {
        mListener = listener;
    }
}
