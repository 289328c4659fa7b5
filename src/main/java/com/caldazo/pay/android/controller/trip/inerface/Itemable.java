package com.caldazo.pay.android.controller.trip.inerface;

/**
 * 数据项和View的约束，声明Item最基本的方法
 *
 * @param <E>
 */
public interface Itemable<E> {
    /**
     * 用于填充Item视图
     *
     * @param data
     */
    void populate(E data);

    /**
     * 用于监听Item是否被选中
     *
     * @param listener
     */
    void setSelectionListener(SelectionListener<E> listener);
}
