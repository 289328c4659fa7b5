/*
 * Replaces any error from the language-list request with an empty response of status 0, which the
 * launch chain treats as no matching language, emitting false.
 */
package com.talrirel.ui.launch;

import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.api.resp.language.LanguageInfo;

import java.util.List;

import rx.functions.Func1;

final class LanguageListErrorFallback<T, R> implements Func1<Throwable, Resp<List<LanguageInfo>>> {

  public static final LanguageListErrorFallback INSTANCE = new LanguageListErrorFallback<>();

  public final Resp<List<LanguageInfo>> call(Throwable it) {
    Resp<List<LanguageInfo>> resp = new Resp<>();
    resp.setStatus(0);
    return resp;
  }
}
