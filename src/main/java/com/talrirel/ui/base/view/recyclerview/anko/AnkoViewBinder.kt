/*
 * Base class for item views. The constructor builds rootView immediately by running the subclass's
 * initItemView DSL in an Anko UI context, and bindData fills that view for each item.
 */
package com.talrirel.ui.base.view.recyclerview.anko

import android.content.Context
import android.view.View
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.UI

abstract class AnkoViewBinder(context: Context) {
    val rootView: View

    init {
        // This runs inside the base constructor, before the subclass's own property initializers
        // have run.
        rootView = context.UI {
            initItemView()()
        }.view
    }

    abstract fun initItemView(): AnkoContext<Context>.() -> Unit

    abstract fun bindData(data: Any)
}
