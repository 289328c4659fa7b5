/*
 * Holds a radius for each corner, each starting at the one constructor value.
 */
package com.talrirel.extension.android.graphics.drawable

class CornerRadius(cornerRadius: Int = 0) {
    var topLeft: Int = cornerRadius
    var topRight: Int = cornerRadius
    var bottomLeft: Int = cornerRadius
    var bottomRight: Int = cornerRadius
}
