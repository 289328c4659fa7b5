/*
 * Holds the constructor lambda that the clearableEditText builders hand to ankoView.
 */
package com.talrirel.ui.base.view.clearable

import android.content.Context

@PublishedApi
internal object `$$Anko$Factories$ClearableEditText` {

    val CLEARABLE_EDIT_TEXT = {
        ctx: Context -> ClearableEditText(ctx)
    }

}
