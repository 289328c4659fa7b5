// Stand-in for Anko's CustomLayoutProperties.kt (anko-commons 0.10): matchParent / wrapContent and margin shorthands.
package org.jetbrains.anko

import android.view.ViewGroup

val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = throw AnkoException("Property does not have a getter")
    set(v) { leftMargin = v; rightMargin = v }
