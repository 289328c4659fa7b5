/*
 * Gives an action that enables or disables the view according to each Boolean it receives.
 */
package com.caldazo.pay.android.common.rxbinding.view;

import android.view.View;

import rx.functions.Action1;

public class RxView {

    public static Action1<Boolean> enabled(final View view) {
        return new Action1<Boolean>() {
            @Override
            public void call(Boolean enabled) {
                view.setEnabled(enabled);
            }
        };
    }

}
