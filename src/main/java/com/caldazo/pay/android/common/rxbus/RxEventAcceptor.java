/*
 * Marks the types RxBusManager accepts before it looks up their event handler.
 */
package com.caldazo.pay.android.common.rxbus;

import com.caldazo.pay.android.common.rxbus.event.RxEvent;

public interface RxEventAcceptor {

    void onAcceptRxEvent(RxEvent rxEvent);
}
