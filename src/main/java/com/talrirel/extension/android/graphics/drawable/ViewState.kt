/*
 * Maps named view states to Android state attribute ids for StateListDrawable entries. A negated
 * id requires that state to be absent, and NORMAL uses 0, which is no attribute id.
 */
package com.talrirel.extension.android.graphics.drawable

enum class ViewState(val state: Int) {

    NORMAL(0),
    ENABLED(android.R.attr.state_enabled),
    DISABLED(-android.R.attr.state_enabled),
    PRESSED(android.R.attr.state_pressed),
    UNPRESSED(-android.R.attr.state_pressed),
    FOCUSED(android.R.attr.state_focused),
    UNFOCUSED(-android.R.attr.state_focused),
    SELECTED(android.R.attr.state_selected),
    UNSELECTED(-android.R.attr.state_selected),
    CHECKED(android.R.attr.state_checked),
    UNCHECKED(-android.R.attr.state_checked)
}
