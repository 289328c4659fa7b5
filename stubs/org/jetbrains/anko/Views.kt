// Stand-in for Anko's DSL view builders (anko-sdk25 Views.kt): each adds one view to the current ViewManager.
package org.jetbrains.anko

import android.view.View
import android.view.ViewManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.view(init: View.() -> Unit): View = ankoView({ View(it) }, theme = 0) { init() }

inline fun ViewManager.imageView(init: ImageView.() -> Unit): ImageView = ankoView({ ImageView(it) }, theme = 0) { init() }

inline fun ViewManager.textView(init: TextView.() -> Unit): TextView = ankoView({ TextView(it) }, theme = 0) { init() }

inline fun ViewManager.editText(init: EditText.() -> Unit): EditText = ankoView({ EditText(it) }, theme = 0) { init() }

inline fun ViewManager.button(init: Button.() -> Unit): Button = ankoView({ Button(it) }, theme = 0) { init() }

inline fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout =
        ankoView({ _LinearLayout(it) }, theme = 0) { init() }

inline fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout =
        ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, theme = 0) { init() }

inline fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit): android.widget.RelativeLayout =
        ankoView({ _RelativeLayout(it) }, theme = 0) { init() }
