/*
 * Holds one balance amount with the currency it is counted in.
 */
package com.sollazo.beibei.model.product

data class Balance(val currency: String, val balance: Float)
