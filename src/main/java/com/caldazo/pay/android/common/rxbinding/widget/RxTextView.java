/*
 * Wraps a TextView's text changes as an Observable through TextViewTextOnSubscribe.
 */
package com.caldazo.pay.android.common.rxbinding.widget;

import android.widget.TextView;

import rx.Observable;

public class RxTextView {

    public static Observable<CharSequence> textChanges(TextView view) {
        return Observable.create(new TextViewTextOnSubscribe(view));
    }

}
