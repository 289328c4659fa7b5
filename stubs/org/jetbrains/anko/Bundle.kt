// Stand-in for Anko's bundleOf (anko-commons 0.10, Bundle.kt).
package org.jetbrains.anko

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun bundleOf(vararg params: Pair<String, Any?>): Bundle {
    val b = Bundle()
    for (p in params) {
        val (k, v) = p
        when (v) {
            null -> b.putSerializable(k, null)
            is Boolean -> b.putBoolean(k, v)
            is Byte -> b.putByte(k, v)
            is Char -> b.putChar(k, v)
            is Short -> b.putShort(k, v)
            is Int -> b.putInt(k, v)
            is Long -> b.putLong(k, v)
            is Float -> b.putFloat(k, v)
            is Double -> b.putDouble(k, v)
            is String -> b.putString(k, v)
            is CharSequence -> b.putCharSequence(k, v)
            is Parcelable -> b.putParcelable(k, v)
            is Serializable -> b.putSerializable(k, v)
            is BooleanArray -> b.putBooleanArray(k, v)
            is ByteArray -> b.putByteArray(k, v)
            is CharArray -> b.putCharArray(k, v)
            is DoubleArray -> b.putDoubleArray(k, v)
            is FloatArray -> b.putFloatArray(k, v)
            is IntArray -> b.putIntArray(k, v)
            is LongArray -> b.putLongArray(k, v)
            is Array<*> -> when {
                v.isArrayOf<Parcelable>() -> @Suppress("UNCHECKED_CAST") b.putParcelableArray(k, v as Array<out Parcelable>)
                v.isArrayOf<String>() -> @Suppress("UNCHECKED_CAST") b.putStringArray(k, v as Array<out String>)
                v.isArrayOf<CharSequence>() -> @Suppress("UNCHECKED_CAST") b.putCharSequenceArray(k, v as Array<out CharSequence>)
                else -> throw AnkoException("Unsupported bundle component (${v.javaClass})")
            }
            is ShortArray -> b.putShortArray(k, v)
            is Bundle -> b.putBundle(k, v)
            else -> throw AnkoException("Unsupported bundle component (${v.javaClass})")
        }
    }
    return b
}
