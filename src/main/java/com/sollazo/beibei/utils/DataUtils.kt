/*
 * Masks an account's last four characters with asterisks; empty input or input under five
 * characters yields an empty string.
 */
package com.sollazo.beibei.utils

import android.text.TextUtils

object DataUtils {

    fun replaceAccount(account: String): String {
        if (!TextUtils.isEmpty(account)){
            if (account.length < 5) {
                return ""
            }
            val suffix = account.substring(account.length - 4, account.length)
            // For example, "123456" becomes "12****".
            return account.substring(0, account.length - suffix.length) + "****"
        }
        return ""
    }
}
