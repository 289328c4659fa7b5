/*
 * Reuses one Toast across calls, so a new message replaces the one on screen instead of queueing
 * behind it.
 */
package com.caldazo.pay.android.common.view;

import android.text.TextUtils;
import android.widget.Toast;

import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.preference.I18nPreference;

/**
 * 保证TOAST只提示最后一条数据
 */

public class OnlyToast {
    private static Toast mToast;

    public static void show(CharSequence sequence) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(sequence)){
            return;
        }
        GPApplication app = GPApplication.shareInstance();
        // Nothing is shown while the application instance is unavailable.
        if (app != null) {
            if (mToast == null) {
                mToast = Toast.makeText(app, sequence, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(sequence);
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            mToast.show();
        }
    }

    public static void showI18nText(String i18n) {
        // An empty key shows "~"; any other key is looked up with "~" passed as the default.
        show(TextUtils.isEmpty(i18n) ? "~" : I18nPreference.getText(i18n,"~"));
    }
}
