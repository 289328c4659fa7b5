// Stand-in for Anko's CustomViewProperties.kt (anko-commons 0.10): padding shorthands on View.
package org.jetbrains.anko

import android.view.View

var View.padding: Int
    get() = throw AnkoException("Property does not have a getter")
    set(v) = setPadding(v, v, v, v)

var View.leftPadding: Int
    get() = paddingLeft
    set(v) = setPadding(v, paddingTop, paddingRight, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(v) = setPadding(paddingLeft, paddingTop, paddingRight, v)

var View.horizontalPadding: Int
    get() = throw AnkoException("Property does not have a getter")
    set(v) = setPadding(v, paddingTop, v, paddingBottom)

var View.verticalPadding: Int
    get() = throw AnkoException("Property does not have a getter")
    set(v) = setPadding(paddingLeft, v, paddingRight, v)
