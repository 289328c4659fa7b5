/*
 * Sets a TextView's text size in dip, with fixed shortcuts from 10 to 20 that all call one helper.
 */
package com.talrirel.extension.android.view

import android.util.TypedValue
import android.widget.TextView

fun TextView.autoDipTextSize(value: Int) {
    // The dip unit scales with screen density but not with the user's font-size setting, so a
    // value of 14 on a 2.0-density screen gives 28 pixels.
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, value.toFloat())
}

fun TextView.autoDipTextSize_10(){
    autoDipTextSize(10)
}

fun TextView.autoDipTextSize_11(){
    autoDipTextSize(11)
}

fun TextView.autoDipTextSize_12(){
    autoDipTextSize(12)
}

fun TextView.autoDipTextSize_13(){
    autoDipTextSize(13)
}

fun TextView.autoDipTextSize_14(){
    autoDipTextSize(14)
}

fun TextView.autoDipTextSize_15(){
    autoDipTextSize(15)
}

fun TextView.autoDipTextSize_16(){
    autoDipTextSize(16)
}

fun TextView.autoDipTextSize_17(){
    autoDipTextSize(17)
}

fun TextView.autoDipTextSize_18(){
    autoDipTextSize(18)
}

fun TextView.autoDipTextSize_19(){
    autoDipTextSize(19)
}

fun TextView.autoDipTextSize_20(){
    autoDipTextSize(20)
}
