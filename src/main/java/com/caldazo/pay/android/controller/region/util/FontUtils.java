/*
 * Restyles one range of a TextView's current text with a new size and an optional color.
 */
package com.caldazo.pay.android.controller.region.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

public class FontUtils {
    /**
     * start and end are character offsets into the current text; for "Total 25", start 6 and end 8
     * style "25", and offsets outside the text make setSpan throw. SPAN_EXCLUSIVE_INCLUSIVE makes
     * text later inserted at end take the style.
     */
    public static void setSizeAndColor(TextView textView, String color, int size , int start, int end) {
        ColorStateList colorStateList = null;
        // An empty or null color leaves the color unchanged; a string Color.parseColor cannot read
        // makes it throw IllegalArgumentException.
        if(!TextUtils.isEmpty(color)){
            colorStateList = ColorStateList.valueOf(Color.parseColor(color));
        }
        // Built from the existing text so earlier spans are kept; the result must be set back for
        // the change to show.
        SpannableStringBuilder style=new SpannableStringBuilder(textView.getText());
        //改变文字大小和字体颜色
        style.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, size, colorStateList, null), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置好后需要重新添加给TextView
        textView.setText(style);
    }
}
