/*
 * Holds a list of items for a WheelView, read by position.
 */
package com.quarilia.android_pickview_lib.adapter;

import java.util.List;

/**
 * The items a WheelView shows, from a list.
 */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        // An index outside 0..size-1 gives null, which WheelView draws as empty text.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public int indexOf(T item) {
        return items.indexOf(item);
    }
}
