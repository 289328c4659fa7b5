/*
 * Connects one object to RxBus by reflection. register reads the RxEventAccept annotation on the
 * target's public onAcceptRxEvent(RxEvent) method. For each listed event type it takes a new
 * subject from the bus and subscribes to it, invoking the method on the main thread for each
 * event. unregister later hands those same subjects back to the bus.
 */
package com.caldazo.pay.android.common.rxbus;

import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RxBusManager {

    private Object target;
    private List<ObservableWrapper> observableWrappers;

    public RxBusManager(Object target) {
        this.target = target;
    }

    public void register() {
        try {
            Class<RxEventAcceptor> rxEventAcceptorClass = RxEventAcceptor.class;
            Class<?> targetClass = target.getClass();
            // Only targets implementing RxEventAcceptor are registered, and getMethod
            // also finds the method when a superclass of the target declares it.
            if (rxEventAcceptorClass.isAssignableFrom(targetClass)) {
                final Method method = targetClass.getMethod("onAcceptRxEvent", RxEvent.class);
                // The annotation is read from the Method that getMethod returns, so a target
                // without it on that method silently registers nothing.
                if (method.isAnnotationPresent(RxEventAccept.class)) {
                    RxEventAccept accept = method.getAnnotation(RxEventAccept.class);
                    RxEventType[] types = accept.value();
                    for (RxEventType type : types) {
                        registerObservable(method, type);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("RxBusManager", "register failed for " + target.getClass().getName(), e);
        }
    }

    private void registerObservable(final Method method, RxEventType type) {
        // Calling register twice adds a second subject per type, so each post then reaches the
        // handler twice.
        if (observableWrappers == null) {
            observableWrappers = new ArrayList<>();
        }
        Observable<RxEvent> observable = RxBus.get().register(type);
        observableWrappers.add(new ObservableWrapper(type, observable));
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RxEvent>() {
            @Override
            public void call(RxEvent rxEvent) {
                try {
                    // Handler exceptions are caught and logged per event, so they do not end the
                    // subscription.
                    method.invoke(target, rxEvent);
                } catch (Exception e) {
                    Log.e("RxBusManager", "event handler failed for " + target.getClass().getName(), e);
                }
            }
        });
    }

    public void unregister() {
        // The subscriptions are not cancelled; removing each subject from the bus is what stops
        // further delivery. The wrapper list is kept, so a later register adds to it.
        if (observableWrappers != null && !observableWrappers.isEmpty()) {
            for (ObservableWrapper observableWrapper : observableWrappers) {
                RxBus.get().unregister(observableWrapper.getType(), observableWrapper.getObservable());
            }
        }
    }
}
