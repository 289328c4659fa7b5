/*
 * Sets an EditText's input type from fixed presets. Each assigns the whole inputType value, so it
 * replaces any flags set earlier instead of adding to them.
 */
package com.talrirel.extension.android.view

import android.text.InputType
import android.widget.EditText

fun EditText.inputTypeText(){
    inputType = InputType.TYPE_CLASS_TEXT
}

fun EditText.inputTypeNumber(){
    inputType = InputType.TYPE_CLASS_NUMBER
}

fun EditText.inputTypeTextPassword(){
    // The variation or flag is combined with its class bits, because a variation alone names no
    // input class.
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
}

fun EditText.inputTypeNumberPassword(){
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
}

fun EditText.inputTypeTextMultiLine(){
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
}
