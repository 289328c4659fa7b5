/*
 * Outcome passed as the first callback argument, alongside a message string.
 */
package com.sollazo.pay

enum class PayStatus {

    SUCCESS,
    FAIL,
    CANCEL
}
