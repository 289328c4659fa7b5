/*
 * Runs a process-wide event bus keyed by event type. Each register call creates a new
 * PublishSubject for its type and returns it. post pushes an event synchronously into every
 * subject of the event's type on the caller's thread. unregister removes one subject and drops the
 * type's list once it is empty.
 */
package com.caldazo.pay.android.common.rxbus;

import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * <b>功能描述：</b> rxjava 发布订阅模式<br>
 */
public class RxBus {

    private static RxBus mInstance;
    private ConcurrentHashMap<RxEventType, List<Subject>> mSubjectMapper = new ConcurrentHashMap<>();

    public static synchronized RxBus get() {
        if (null == mInstance) {
            mInstance = new RxBus();
        }
        return mInstance;
    }

    private RxBus() {
    }

    //register event
    public Observable<RxEvent> register(RxEventType type) {
        List<Subject> subjectList = mSubjectMapper.get(type);
        if (null == subjectList) {
            // The copy-on-write list lets post iterate while subjects are being removed.
            subjectList = new CopyOnWriteArrayList<>();
            mSubjectMapper.put(type, subjectList);
        }
        Subject<RxEvent,RxEvent> subject = PublishSubject.create();
        // A subject only sees events posted after this point; earlier posts are not replayed.
        subjectList.add(subject);
        return subject;
    }

    public void unregister(RxEventType type, Observable observable) {
        List<Subject> subjects = mSubjectMapper.get(type);
        if (subjects != null) {
            // Removal works only with the object register returned; any other observable leaves
            // the list unchanged.
            subjects.remove(observable);
            if (subjects.isEmpty()) {
                mSubjectMapper.remove(type);
            }
        }
    }

    public void post(RxEvent rxEvent) {
        List<Subject> subjectLists = mSubjectMapper.get(rxEvent.getType());
        if (subjectLists != null && !subjectLists.isEmpty()) {
            for (Subject<RxEvent,RxEvent> subject : subjectLists) {
                subject.onNext(rxEvent);
            }
        }
    }
}
