package com.caldazo.pay.android.adapter;

/**
 * The last item of a list of one type, as a paging cursor.
 */
public class LastData<T> {
    private int type;
    private T data;

    public LastData(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
