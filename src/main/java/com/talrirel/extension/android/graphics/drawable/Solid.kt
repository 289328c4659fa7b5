/*
 * Holds the fill color that GradientDrawable.solid reads after its block runs.
 */
package com.talrirel.extension.android.graphics.drawable

class Solid {

    var color: Int = 0
}
