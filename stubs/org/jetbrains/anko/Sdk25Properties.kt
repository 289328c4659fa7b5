// Stand-in for Anko's generated view properties (anko-sdk25 Properties.kt): background / text colour / image as settable properties.
package org.jetbrains.anko

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

private fun noGetter(): Nothing = throw AnkoException("Property does not have a getter")

var View.backgroundColor: Int
    get() = noGetter()
    set(v) = setBackgroundColor(v)

var View.backgroundResource: Int
    get() = noGetter()
    set(v) = setBackgroundResource(v)

var View.backgroundDrawable: Drawable?
    get() = background
    set(v) { background = v }

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var TextView.hintTextColor: Int
    get() = currentHintTextColor
    set(v) = setHintTextColor(v)

var ImageView.imageResource: Int
    get() = noGetter()
    set(v) = setImageResource(v)
