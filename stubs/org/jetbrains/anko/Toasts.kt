package org.jetbrains.anko

import android.app.Fragment
import android.content.Context
import android.widget.Toast

inline fun Context.toast(message: Int): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
inline fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

inline fun Fragment.toast(message: Int) = activity.toast(message)
inline fun Fragment.toast(message: CharSequence) = activity.toast(message)
