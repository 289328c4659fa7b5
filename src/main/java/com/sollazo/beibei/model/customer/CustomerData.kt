/*
 * Immutable customer profile record, compared and copied by value.
 */
package com.sollazo.beibei.model.customer

data class CustomerData(
        val nickname: String,
        val avatar: String,
        val account: String,
        val memberId: String)
