/*
 * Delivers a named notice to every object in one shared registry. post copies the registry and
 * queues delivery on the main looper, so a notice may be posted from any thread. Registrations
 * changed after a post do not affect that notice. A subscriber is matched at delivery by a public
 * onEvent(String) method.
 */
package com.caldazo.pay.android.utils.notification;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * In-app notices by name: post(msg) calls onEvent(String) of every registered object, on the
 * main thread.
 */
public class NotificationCenter {
    private static NotificationCenter sInstance;
    private final List<Object> mSubscribers = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized NotificationCenter shareInstance() {
        if (sInstance == null) {
            sInstance = new NotificationCenter();
        }
        return sInstance;
    }

    public synchronized void register(Object subscriber) {
        // A second registration of an equal object is ignored, so it gets each notice once.
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    public synchronized void remove(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(final String msg) {
        final List<Object> subscribers;
        synchronized (this) {
            // The copy is taken under the lock so that a register or remove during delivery cannot
            // change the list being walked.
            subscribers = new ArrayList<>(mSubscribers);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object subscriber : subscribers) {
                    deliver(subscriber, msg);
                }
            }
        });
    }

    private static void deliver(Object subscriber, String msg) {
        try {
            // getMethod finds public methods only, inherited ones included; objects without one
            // are skipped.
            Method method = subscriber.getClass().getMethod("onEvent", String.class);
            method.invoke(subscriber, msg);
        } catch (NoSuchMethodException e) {
            // the subscriber takes no notices
        } catch (Exception e) {
            // An exception from onEvent is rethrown on the main thread and ends delivery to the
            // subscribers after it.
            throw new RuntimeException(e);
        }
    }
}
