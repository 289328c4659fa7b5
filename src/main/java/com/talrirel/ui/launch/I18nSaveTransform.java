/*
 * Saves the page text only when the response status is 1, then emits whether any text version is
 * stored at all, so a failed download still succeeds when an earlier version exists.
 */
package com.talrirel.ui.launch;

import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

final class I18nSaveTransform<T, R> implements Func1<Resp<Map<String, String>>, Observable<Boolean>> {
  public static final I18nSaveTransform INSTANCE = new I18nSaveTransform<>();

  public final Observable<Boolean> call(Resp<Map<String, String>> resp) {
    if (1 == resp.getStatus()) {
      I18nPreference.saveI18n(resp.getData());
    }
    return Observable.just(I18nPreference.hasAtLeastInitOneVersion());
  }
}
