/*
 * Holds an event type together with the subject RxBus.register returned for it, so RxBusManager
 * can later hand exactly that pair back to RxBus.unregister.
 */
package com.caldazo.pay.android.common.rxbus;

import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;

import rx.Observable;

public class ObservableWrapper {

    private RxEventType type;
    private Observable<RxEvent> observable;

    public ObservableWrapper(RxEventType type, Observable<RxEvent> observable) {
        this.type = type;
        this.observable = observable;
    }

    public RxEventType getType() {
        return type;
    }

    public void setType(RxEventType type) {
        this.type = type;
    }

    public Observable<RxEvent> getObservable() {
        return observable;
    }

    public void setObservable(Observable<RxEvent> observable) {
        this.observable = observable;
    }
}
