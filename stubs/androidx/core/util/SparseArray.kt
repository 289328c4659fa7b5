// Stand-in for androidx core-ktx androidx.core.util.forEach (SparseArray.kt): the one SparseArray extension the code calls.
@file:JvmName("SparseArrayKt")

package androidx.core.util

import android.util.SparseArray

inline fun <T> SparseArray<T>.forEach(action: (key: Int, value: T) -> Unit) {
    for (index in 0 until size()) {
        action(keyAt(index), valueAt(index))
    }
}
