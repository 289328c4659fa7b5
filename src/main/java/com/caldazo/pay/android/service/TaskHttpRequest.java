/*
 * Runs named mediator calls on a thread pool and delivers each result through one shared
 * ServiceHandler. doTask looks the name up in the mediator's methods map, invokes the method
 * reflectively with arguments chosen by its parameter count, then posts the outcome. An unknown or
 * null name is posted as a failure at once, without a worker thread. Each post runs on the handler
 * and briefly swaps in the asking listener, then restores the previous one.
 */
package com.caldazo.pay.android.service;

import android.os.Message;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a ServiceMediator method, found by its name (the REQUEST_ key), off the main thread and
 * hands the Response to the shared ServiceHandler: what 0 for a success (status "1"), anything
 * else for an error.
 */
public class TaskHttpRequest {
    private static TaskHttpRequest sInstance;

    private final ServiceHandler mHandler;
    private final ServiceMediator mMediator;
    /**
     * Cached pool: tasks run concurrently on idle or new threads, so answers can arrive in any
     * order.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private TaskHttpRequest() {
        mHandler = new ServiceHandler();
        mMediator = new ServiceMediator();
    }

    public static synchronized TaskHttpRequest shareInstance() {
        if (sInstance == null) {
            sInstance = new TaskHttpRequest();
        }
        return sInstance;
    }

    public ServiceHandler getHandler() {
        return mHandler;
    }

    public void doTask(final String type, final Object params, final IDispatchResponseListener listener) {
        // The screen (or fragment) that asks hears the answer.
        if (listener != null) {
            // A non-null listener stays on the handler after this call, while null leaves the
            // current one in place.
            mHandler.listener = listener;
        }
        final Method method = type == null ? null : mMediator.methods.get(type);
        if (method == null) {
            Response failure = new Response();
            failure.msg = "请求失败";
            post(type, failure, listener);
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Response response = null;
                try {
                    Object target = Modifier.isStatic(method.getModifiers()) ? null : mMediator;
                    Object result;
                    // Zero parameters get no arguments, one gets the listener only, and two or
                    // more get params then listener. A method with three parameters therefore
                    // makes invoke throw, and the catch below turns that into an error.
                    switch (method.getParameterTypes().length) {
                        case 0:
                            result = method.invoke(target);
                            break;
                        case 1:
                            result = method.invoke(target, listener);
                            break;
                        default:
                            result = method.invoke(target, params, listener);
                            break;
                    }
                    // A return value that is not a Response, or a thrown exception, leaves
                    // response null. post then sends an empty Response as what 1.
                    if (result instanceof Response) {
                        response = (Response) result;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                post(type, response, listener);
            }
        });
    }

    /**
     * Posts an error carrying msg.
     */
    public void sendMessage(String type, String msg) {
        Response response = new Response();
        if (msg != null) {
            response.msg = msg;
        }
        response.method = type;
        post(type, response);
    }

    private void post(final String type, final Response response) {
        post(type, response, null);
    }

    private void post(final String type, final Response response, final IDispatchResponseListener listener) {
        // Only the exact status "1" counts as success; "0", null or a null response all give what
        // 1.
        final boolean success = response != null && "1".equals(response.status);
        final Response result = response != null ? response : new Response();
        result.method = type;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mHandler.method = type;
                // The screen that asked hears the answer; then the handler answers the one in front again.
                IDispatchResponseListener front = mHandler.listener;
                if (listener != null) {
                    mHandler.listener = listener;
                }
                Message msg = Message.obtain();
                msg.what = success ? 0 : 1;
                msg.obj = result;
                // Called directly rather than queued, so the listener swap before it and the
                // restore after it bracket exactly this one dispatch.
                mHandler.handleMessage(msg);
                mHandler.listener = front;
            }
        });
    }
}
