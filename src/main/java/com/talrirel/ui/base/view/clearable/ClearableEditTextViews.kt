/*
 * Anko DSL builders that create a ClearableEditText through the factory lambda, add it to the
 * receiving ViewManager and run the optional init block on it.
 */
@file:JvmName("__Anko_Factories_ClearableEditTextKt")

package com.talrirel.ui.base.view.clearable

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

fun ViewManager.clearableEditText(init: ClearableEditText.() -> Unit): ClearableEditText {
    return ankoView(`$$Anko$Factories$ClearableEditText`.CLEARABLE_EDIT_TEXT, theme = 0) { init() }
}

fun ViewManager.clearableEditText(): ClearableEditText {
    return ankoView(`$$Anko$Factories$ClearableEditText`.CLEARABLE_EDIT_TEXT, theme = 0) {}
}
