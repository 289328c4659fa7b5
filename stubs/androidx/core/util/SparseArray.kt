// Stand-in for androidx.core:core-ktx's SparseArray extension (androidx.core.util.SparseArrayKt),
// which cannot sit beside the support library 28 that this app uses.
@file:JvmName("SparseArrayKt")

package androidx.core.util

import android.util.SparseArray

/** Calls action with each key and value, in ascending key order. */
inline fun <T> SparseArray<T>.forEach(action: (key: Int, value: T) -> Unit) {
    for (index in 0 until size()) {
        action(keyAt(index), valueAt(index))
    }
}
