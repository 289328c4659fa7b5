package com.talrirel.extension.android.graphics.drawable

/**
 * Width and height both start at size; either can be overridden afterwards.
 */
class Size(size: Int = 0) {
    var width: Int = size
    var height: Int = size
}
