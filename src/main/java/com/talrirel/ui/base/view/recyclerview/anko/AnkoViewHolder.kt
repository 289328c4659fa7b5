/*
 * Wraps an AnkoViewBinder so RecyclerView recycles its rootView and the adapter can reach the
 * binder while binding.
 */
package com.talrirel.ui.base.view.recyclerview.anko

import android.support.v7.widget.RecyclerView

class AnkoViewHolder(val binder: AnkoViewBinder) : RecyclerView.ViewHolder(binder.rootView) {

}
