// Stand-in for Anko's Toasts.kt (anko-commons 0.10): toast / longToast.
package org.jetbrains.anko

import android.app.Fragment
import android.content.Context
import android.widget.Toast

inline fun Context.toast(message: Int): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
inline fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
inline fun Context.longToast(message: Int): Toast = Toast.makeText(this, message, Toast.LENGTH_LONG).apply { show() }
inline fun Context.longToast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_LONG).apply { show() }

inline fun AnkoContext<*>.toast(message: Int) = ctx.toast(message)
inline fun AnkoContext<*>.toast(message: CharSequence) = ctx.toast(message)
inline fun AnkoContext<*>.longToast(message: Int) = ctx.longToast(message)
inline fun AnkoContext<*>.longToast(message: CharSequence) = ctx.longToast(message)

inline fun Fragment.toast(message: Int) = activity.toast(message)
inline fun Fragment.toast(message: CharSequence) = activity.toast(message)
inline fun Fragment.longToast(message: Int) = activity.longToast(message)
inline fun Fragment.longToast(message: CharSequence) = activity.longToast(message)
