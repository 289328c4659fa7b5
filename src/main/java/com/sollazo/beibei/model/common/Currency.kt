/*
 * Holds a currency's id and code along with the symbol to display.
 */
package com.sollazo.beibei.model.common

data class Currency(
    val id: String,
    val code: String,
    val symbol: String
)
