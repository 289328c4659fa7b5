package com.caldazo.pay.android.common.rxbus.event;

/**
 * One bus event: its type, which picks the acceptors, and an optional payload.
 */
public class RxEvent<T> {
    private RxEventType type;
    private T data;

    public RxEvent(RxEventType type) {
        this.type = type;
    }

    public RxEvent(RxEventType type, T data) {
        this.type = type;
        this.data = data;
    }

    public RxEventType getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RxEvent{" +
                "type=" + type +
                ", data=" + data +
                '}';
    }
}
