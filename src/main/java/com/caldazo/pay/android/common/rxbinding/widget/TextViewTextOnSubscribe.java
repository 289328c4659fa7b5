/*
 * Turns a TextView's text edits into an RxJava stream. Each subscriber gets the current text at
 * once, then the text after every change, until it unsubscribes.
 */
package com.caldazo.pay.android.common.rxbinding.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class TextViewTextOnSubscribe implements Observable.OnSubscribe<CharSequence> {

    private final TextView mTextView;

    public TextViewTextOnSubscribe(TextView textView) {
        mTextView = textView;
    }

    @Override
    public void call(final Subscriber<? super CharSequence> subscriber) {
        // Subscribing off the main thread fails here, before any watcher is attached.
        MainThreadSubscription.verifyMainThread();

        final TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Guards against emitting between unsubscription and the watcher's removal on the
                // main thread.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // Each subscription adds its own watcher, so two subscribers mean two listeners on the
        // view.
        mTextView.addTextChangedListener(watcher);

        // Remove the listener when unsubscribed.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                mTextView.removeTextChangedListener(watcher);
            }
        });

        // Emit initial value.
        subscriber.onNext(mTextView.getText());
    }
}
