/*
 * Runs the page text step of the launch chain: on true it requests text for the stored version,
 * turns errors into an empty response and saves the result; on false it emits false without
 * sending any request.
 */
package com.talrirel.ui.launch;

import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.preference.I18nPreference;

import rx.Observable;
import rx.functions.Func1;

final class InitI18nTransform<T, R> implements Func1<Boolean, Observable<Boolean>> {
    public static final InitI18nTransform INSTANCE = new InitI18nTransform<>();

    public final Observable<Boolean> call(Boolean isFinish) {
        return isFinish.booleanValue()? RetrofitClient.getApiService().initPageI18n(I18nPreference.getVersion())
                .onErrorReturn(I18nErrorFallback.INSTANCE)
                .flatMap(I18nSaveTransform.INSTANCE) : Observable.just(false);
    }
}
