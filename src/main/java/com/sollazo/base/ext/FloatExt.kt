/*
 * Float rounding and power-of-ten scaling helpers.
 */
package com.sollazo.base.ext

import java.math.BigDecimal
import kotlin.math.pow

fun Float.formatAccurate(decimalCount: Int): String {
    // Parsing toString() rounds the printed value half up, so 1.005f gives "1.01" at two decimals.
    return BigDecimal(this.toString()).setScale(decimalCount, BigDecimal.ROUND_HALF_UP).toString()
}

fun Float.format2Decimals(): String {
    return formatAccurate(2)
}

infix fun Float.powerBased10(exponent: Int) = (this * 10.0.pow(exponent)).toFloat()
