package com.caldazo.pay.android.common.rxbus.event;

/**
 * One bus event: its type, which picks the acceptors, and an optional payload.
 */
public class RxEvent {
    private RxEventType type;
    private Object data;

    public RxEvent(RxEventType type) {
        this.type = type;
    }

    public RxEvent(RxEventType type, Object data) {
        this.type = type;
        this.data = data;
    }

    public RxEventType getType() {
        return type;
    }

    public Object getData() {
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
