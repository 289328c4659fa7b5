@file:JvmName("FormatExt")

package com.talrirel.extension.android.commons

import android.text.format.DateFormat

fun Float.formatTwoDecimal() = String.format("%.2f", this)

/**
 * BigDecimal is tried first, then Float; text that parses as neither gives "0.00", while "3.456"
 * gives "3.46".
 */
fun String.formatTwoDecimal() = (toBigDecimalOrNull() ?: toFloatOrNull())?.let { String.format("%.2f", it) } ?: "0.00"

fun Long.formatDateTime() = DateFormat.format("yyyy/MM/dd HH:mm:ss", this).toString()
