/*
 * Routes a Resp by its status to overridable hooks. Status 1 goes to the success hooks. Status -1
 * posts TOKEN_INVALID on RxBus and calls LoginPref's toLogin, and no failure hook runs. Any other
 * status goes to the failure hooks. onFinally runs after each response and on error, and errors
 * reach no failure hook.
 */
package com.caldazo.pay.android.api.req;

import com.sollazo.beibei.common.pref.LoginPref;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;

import rx.Subscriber;

public class SimpleSubscriber<T> extends Subscriber<Resp<T>> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        onFinally();
    }

    @Override
    public void onNext(Resp<T> response) {
        int status = response.getStatus();
        String msg = response.getMsg();
        if (status == 1) {
            onSuccess(msg, response.getData());
        } else {
            onFail(status, response.getMsg(), response.getData());
        }
        onFinally();
    }

    /**
     * Calls the data hook and then the no-argument hook, so a subclass overrides whichever one it
     * needs.
     */
    public void onSuccess(String msg, T response) {
        onSuccess(response);
        onSuccess();
    }

    public void onFail(int status, String msg, T response) {
        // -1：token失效，重新登录
        if (status == -1) {
            RxBus.get().post(new RxEvent(RxEventType.TOKEN_INVALID));
            LoginPref.INSTANCE.toLogin();
        } else {
            onFail(status, msg);
            onFail();
        }
    }

    public void onFail() {

    }

    public void onFinally() {

    }

    public void onSuccess(T t) {

    }

    public void onSuccess() {

    }

    public void onFail(int status, String msg) {

    }
}
