/*
 * Data-binding adapters that fill a TextView's text or hint with strings looked up through
 * I18nPreference or I18nStatusPreference. The varOne to varThree adapters look up a template by
 * key and replace {0}, {1} and {2} with the given values. The codeOne and codeTwo adapters work
 * the other way round: they treat the bound string itself as the template and fill its
 * placeholders with looked-up texts.
 */
package com.caldazo.pay.android.common.databinding;

import android.databinding.BindingAdapter;
import android.widget.TextView;

import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.I18nStatusPreference;

public class TextViewBindAdapter {

    @BindingAdapter(value = "i18nText")
    public static void setI18nText(TextView textView, String key) {
        String text = I18nPreference.getText(key);
        textView.setText(text);
    }

    @BindingAdapter(value = "i18nHint")
    public static void setI18nHint(TextView textView, String key) {
        String text = I18nPreference.getText(key);
        textView.setHint(text);
    }

    @BindingAdapter(value = {"i18nStatusType", "i18nStatusCode"})
    public static void setI18nStatusText(TextView textView, String i18nStatusType, String i18nStatusCode) {
        String statusText = I18nStatusPreference.getText(i18nStatusType, i18nStatusCode);
        textView.setText(statusText);
    }

    @BindingAdapter(value = {"i18nText", "varOne"})
    public static void setI18nTextWithVars(TextView textView, String key, String varOne) {
        // String.replace substitutes every occurrence literally, and a null var becomes empty. For
        // example, a template "Paid {0}" with varOne null shows "Paid ".
        textView.setText(I18nPreference.getText(key)
                .replace("{0}", varOne == null ? "" : varOne));
    }

    @BindingAdapter(value = {"i18nText", "varOne", "varTwo"})
    public static void setI18nTextWithVars(TextView textView, String key, String varOne, String varTwo) {
        // Replacements run in order, so a varOne value that itself contains "{1}" is then replaced
        // by varTwo.
        textView.setText(I18nPreference.getText(key)
                .replace("{0}", varOne == null ? "" : varOne)
                .replace("{1}", varTwo == null ? "" : varTwo));
    }

    @BindingAdapter(value = {"i18nText", "varOne", "varTwo", "varThree"})
    public static void setI18nTextWithVars(TextView textView, String key, String varOne, String varTwo, String varThree) {
        textView.setText(I18nPreference.getText(key)
                .replace("{0}", varOne == null ? "" : varOne)
                .replace("{1}", varTwo == null ? "" : varTwo)
                .replace("{2}", varThree == null ? "" : varThree));
    }

    @BindingAdapter(value = {"i18nText", "codeOne"})
    public static void setI18nTextWithCodes(TextView textView, String key, String codeOne) {
        // Here key is the template, and only codeOne is resolved through I18nPreference. When key
        // is null the view keeps whatever text it already had.
        if (key != null) {
            textView.setText(key.replace("{0}", I18nPreference.getText(codeOne)));
        }
    }

    @BindingAdapter(value = {"i18nText", "codeOne", "codeTwo"})
    public static void setI18nTextWithParams(TextView textView, String key, String codeOne, String codeTwo) {
        textView.setText(key.replace("{0}", I18nPreference.getText(codeOne)).replace("{1}", I18nPreference.getText(codeTwo)));
    }
}
