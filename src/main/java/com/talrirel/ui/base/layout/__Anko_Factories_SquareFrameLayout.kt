/*
 * Adds squareFrameLayout to the Anko DSL. ankoView builds the view with the factory, runs init on
 * it, and adds it to the receiving ViewManager.
 */
package com.talrirel.ui.base.layout

import android.view.ViewManager
import com.talrirel.ui.base.layout.SquareFrameLayout
import org.jetbrains.anko.custom.ankoView

// DSL extension for view of type com.talrirel.ui.base.layout.SquareFrameLayout

inline fun ViewManager.squareFrameLayout(init: SquareFrameLayout.() -> Unit): SquareFrameLayout {
    // Theme 0 means the view gets the ViewManager's context without an extra theme wrapper.
    return ankoView(`$$Anko$Factories$SquareFrameLayout`.SQUARE_FRAME_LAYOUT, 0, init)
}
