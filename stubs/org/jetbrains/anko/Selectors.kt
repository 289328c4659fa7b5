// Stand-in for Anko's Selectors.kt (anko-commons 0.10): a one-choice list dialog.
package org.jetbrains.anko

import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.content.DialogInterface

fun Context.selector(
        title: CharSequence? = null,
        items: List<CharSequence>,
        onClick: (DialogInterface, Int) -> Unit
) {
    val builder = AlertDialog.Builder(this)
    if (title != null) builder.setTitle(title)
    builder.setItems(Array(items.size) { i -> items[i].toString() }) { dialog, which -> onClick(dialog, which) }
    builder.show()
}

inline fun Fragment.selector(
        title: CharSequence? = null,
        items: List<CharSequence>,
        noinline onClick: (DialogInterface, Int) -> Unit
) = activity.selector(title, items, onClick)
