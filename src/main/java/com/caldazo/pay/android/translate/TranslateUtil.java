/*
 * Translates text into a target language chosen from the stored language code and shows the result
 * in dialogs. createTranslate builds an Rx chain: on subscribe it maps the code to a target code,
 * calls TransApi synchronously, parses the JSON with Gson and reduces it to one string.
 * translateTextWithDialog runs that chain on the io scheduler, delivers it on the main thread and
 * lets ProgressSub show a progress dialog, then a result or failure dialog. translasteInit
 * attaches long-click handlers to TextViews that open Pop, whose translate button leads back into
 * translateTextWithDialog.
 */
package com.caldazo.pay.android.translate;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.google.gson.Gson;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TranslateUtil {
    /**
     * Nothing happens until subscription; the network call then runs on whichever thread the
     * subscription is placed on.
     */
    public static Observable<String> createTranslate(final String text) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Chinese is the target when the stored code is null or matches none of the checks
                // below.
                String to = "zh";
                String languageCodeFull = CommonPreference.getLanguageCodeFull();
                Log.d("translate_dev", languageCodeFull + "");
                // Substring checks run in order and the first match wins, so "zh-cn" must come
                // before the plain "zh" test, otherwise simplified Chinese would map to "cht". A
                // code containing several listed substrings takes the earliest one.
                if (languageCodeFull != null) {
                    if (languageCodeFull.contains("zh-cn")) {
                        to = "zh";
                    } else if (languageCodeFull.contains("zh")) {
                        to = "cht";
                    } else if (languageCodeFull.contains("th")) {
                        to = "th";
                    } else if (languageCodeFull.contains("kr")) {
                        to = "kor";
                    } else if (languageCodeFull.contains("sa")) {
                        to = "ara";
                    } else if (languageCodeFull.contains("de")) {
                        to = "de";
                    } else if (languageCodeFull.contains("ru")) {
                        to = "ru";
                    } else if (languageCodeFull.contains("fr")) {
                        to = "fra";
                    } else if (languageCodeFull.contains("ph")) {
                        to = "en";
                    } else if (languageCodeFull.contains("my")) {
                        to = "en";
                    } else if (languageCodeFull.contains("pt")) {
                        to = "pt";
                    } else if (languageCodeFull.contains("jp")) {
                        to = "jp";
                    } else if (languageCodeFull.contains("es")) {
                        to = "spa";
                    } else if (languageCodeFull.contains("it")) {
                        to = "it";
                    } else if (languageCodeFull.contains("id")) {
                        to = "en";
                    } else if (languageCodeFull.contains("vn")) {
                        to = "vie";
                    } else if (languageCodeFull.contains("en")) {
                        to = "en";
                    }

                }

                TransApi transApi = TransApi.getInstance();
                // The source language is "auto", so detection is left to the translation service.
                String json = transApi.getTransResult(text, "auto", to);
                // Only one value is emitted.
                subscriber.onNext(json);
            }
        }).map(new Func1<String, TranslateBean>() {
            @Override
            public TranslateBean call(String json) {
                // A parse exception, or a null bean hitting the next map, ends the chain in
                // onError.
                return new Gson().fromJson(json, TranslateBean.class);
            }
        }).map(new Func1<TranslateBean, String>() {
            @Override
            public String call(TranslateBean bean) {
                // A non-empty error message from the service is returned as the result and shown
                // to the user in place of a translation.
                if (!TextUtils.isEmpty(bean.getError_msg())) {
                    return bean.getError_msg();
                }

                List<TranslateBean.TransResultBean> trans_result = bean.getTrans_result();
                if (trans_result != null && trans_result.size() != 0) {
                    // Only the first translated segment is used; any later ones are dropped.
                    return trans_result.get(0).getDst();
                }

                // With no error and no results, the original text comes back unchanged.
                return text;
            }
        });
    }

    /**
     * ProgressSub touches dialogs, so observeOn must stay on the main thread.
     */
    public static void translateTextWithDialog(final Context context, final String text) {
        TranslateUtil.createTranslate(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TranslateUtil.ProgressSub(context));
    }

    private static void showResultDialog(Context context, String result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(result)
                .setNegativeButton(I18nPreference.getText("1461", "确定"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Subscriber that drives the dialogs for one translation; it holds the context so it can
     * create them.
     */
    private static class ProgressSub extends Subscriber<String> {
        private Context context;
        private ProgressDialog progressDialog;

        public ProgressSub(Context context) {
            this.context = context;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Runs on the subscribing thread before any work; the dialog is indeterminate and
            // cancelable, and cancelling it unsubscribes so no result dialog appears later.
            progressDialog = ProgressDialog.show(context, "", "请稍候", true, true,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            ProgressSub.this.unsubscribe();
                        }
                    });
        }

        @Override
        public void onCompleted() {
            progressDialog.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            // Any failure in the chain shows a fixed failure message in place of a result.
            progressDialog.dismiss();
            showResultDialog(context, "翻译失败");
        }

        @Override
        public void onNext(String result) {
            progressDialog.dismiss();
            // The result may be a translation, a service error message or the unchanged input.
            showResultDialog(context, result);
        }
    }

    /**
     * Long-pressing the view offers copy/translate for its current text, read at press time.
     */
    public static void translasteInit(final TextView textView) {
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return showLongContentDialog(textView);
            }
        });
    }

    /**
     * data, when non-empty, is used in place of the view's own text.
     */
    public static void translasteInit(final TextView textView, final String data) {
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return showLongContentDialog(textView, data);
            }
        });
    }

    private static boolean showLongContentDialog(final TextView textView, String text) {
        // Falls back to the displayed text when the given text is null or empty.
        if (TextUtils.isEmpty(text)) {
            text = textView.getText().toString();
        }

        if (TextUtils.isEmpty(text)) {
            // Returning false leaves the long press unconsumed, so other long-click handling still
            // runs.
            return false;
        }

        Pop pop = new Pop(textView.getContext(), text);
        // Pop is positioned relative to the pressed TextView.
        pop.show(textView);

        return true;
    }

    private static boolean showLongContentDialog(TextView textView) {
        return showLongContentDialog(textView, textView.getText().toString());
    }
}
