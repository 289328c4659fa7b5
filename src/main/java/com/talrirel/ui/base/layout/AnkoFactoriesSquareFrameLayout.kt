/*
 * Keeps the SquareFrameLayout factory used by the Anko DSL; @PublishedApi lets the public inline
 * builder call this internal object.
 */
package com.talrirel.ui.base.layout

import android.content.Context
import com.talrirel.ui.base.layout.SquareFrameLayout

@PublishedApi
internal object `$$Anko$Factories$SquareFrameLayout` {
    val SQUARE_FRAME_LAYOUT = { ctx: Context -> SquareFrameLayout(ctx) }
}
