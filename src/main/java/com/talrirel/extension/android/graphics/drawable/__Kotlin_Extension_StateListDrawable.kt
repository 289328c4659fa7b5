/*
 * DSL for StateListDrawable. Each helper turns ViewState values into a state id array and adds
 * that array with the drawable its block returns.
 */
package com.talrirel.extension.android.graphics.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

inline fun stateListDrawable(block: StateListDrawable.() -> Unit): StateListDrawable {
    val stateListDrawable = StateListDrawable()
    stateListDrawable.block()
    return stateListDrawable
}

/**
 * Every listed state must match for this entry to apply. StateListDrawable uses the first matching
 * entry, so add specific entries before normalState.
 */
inline fun StateListDrawable.states(states: Array<ViewState>, block: StateListDrawable.() -> Drawable) {

    // 将Int API兼容的状态参数转换为Int数组
    this.addState(states.map {
        it.state
    }.toIntArray(), this.block())
}

inline fun StateListDrawable.state(state: ViewState, crossinline block: StateListDrawable.() -> Drawable) {

    this.addState(arrayOf(state).map {
        it.state
    }.toIntArray(), this.block())
}

inline fun StateListDrawable.normalState(crossinline block: StateListDrawable.() -> Drawable) {
    state(ViewState.NORMAL, block)
}
