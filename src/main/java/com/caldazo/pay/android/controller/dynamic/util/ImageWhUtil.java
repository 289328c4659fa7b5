/*
 * Splits a file name into underscore-separated parts, taken from between the last slash and the
 * last dot.
 */
package com.caldazo.pay.android.controller.dynamic.util;

import android.text.TextUtils;

public class ImageWhUtil {

    public static String[] parse(String formatPath) {
        if (TextUtils.isEmpty(formatPath)){
            return new String[]{"0", "0"};//拟定形式为：501048736800272384_150_260.png
        }
        int s = formatPath.lastIndexOf('/');
        int e = formatPath.lastIndexOf('.');
        // Covers a missing dot (e is -1) and a dot placed before the last slash; both return
        // {"0","0"}.
        if(s >= e){
            return new String[]{"0", "0"};
        }
        // Any slash is kept, so "a/x_150_260.png" gives {"/x","150","260"}, while "x_150_260.png"
        // gives {"x","150","260"}.
        String substring = formatPath.substring(Math.max(s, 0), e);
        return substring.split("_");
    }
}
