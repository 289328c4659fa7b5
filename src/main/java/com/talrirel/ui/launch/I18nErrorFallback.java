/*
 * Turns any error from the page-text request into an empty response with status 0, so the save
 * step stores nothing and the chain keeps going.
 */
package com.talrirel.ui.launch;

import com.caldazo.pay.android.api.resp.Resp;

import java.util.Map;

import rx.functions.Func1;

final class I18nErrorFallback<T, R> implements Func1<Throwable, Resp<Map<String, String>>> {
  public static final I18nErrorFallback INSTANCE = new I18nErrorFallback<>();

  public final Resp<Map<String, String>> call(Throwable it) {
    Resp<Map<String, String>> resp = new Resp<>();
    resp.setStatus(0);
    return resp;
  }
}
