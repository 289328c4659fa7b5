// Stand-in for Anko's applyRecursively (anko-commons 0.10, Helpers.kt): runs a block on a view and every view below it.
package org.jetbrains.anko

import android.view.View
import android.view.ViewGroup

fun <T : View> T.applyRecursively(f: (View) -> Unit): T {
    applyToTree(this, f)
    return this
}

private fun applyToTree(v: View, f: (View) -> Unit) {
    f(v)
    if (v is ViewGroup) {
        for (i in 0 until v.childCount) applyToTree(v.getChildAt(i), f)
    }
}
