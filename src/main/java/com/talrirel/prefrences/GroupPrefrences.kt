/*
 * Stores one token per group id in a private preferences file, fetched afresh on each access.
 */
package com.talrirel.prefrences

import android.content.Context
import android.content.SharedPreferences

import com.caldazo.pay.android.base.GPApplication

object GroupPrefrences {

    private val PREFRENCE_NAME = "GroupTokens"
    private val SP: SharedPreferences
        get() = GPApplication.shareInstance().getSharedPreferences(PREFRENCE_NAME, Context.MODE_PRIVATE);

    fun updateToken(groupId: String?, token: String?) {
        // Null ids or tokens are ignored; commit writes synchronously.
        if (groupId != null && token != null) SP.edit().putString(groupId, token).commit()
    }
    fun getToken(groupId: String?): String = SP.getString(groupId, "")

}
