/*
 * Pay-password platform that is valid only when a stored pay password exists. Otherwise it returns
 * false and shows a dialog leading to the set-password screen.
 */
package com.sollazo.beibei.module.pay

import android.app.Activity
import android.content.Intent
import com.sollazo.beibei.common.pref.LoginPref
import com.sollazo.beibei.ui.dialog.EasyDialog
import com.sollazo.pay.AbsPayPlatform

class SelfPay(val context: Activity) : AbsPayPlatform(context) {

    override fun isClientValid(): Boolean = if (LoginPref.payPassword.isEmpty()) {setPayPassword();false} else true

    private fun setPayPassword() {
        context.let {
            EasyDialog(it)
                    .setTitleI18nCode(1396)
                    .setConfirm(1519, {
                        // The target activity is resolved by name at runtime, so Class.forName
                        // throws ClassNotFoundException if that class is absent.
                        it.startActivity(Intent(it, Class.forName("com.caldazo.pay.android.controller.mine.setting.SetPayPasswordActivity")))
                    })
        }.show()
    }

}
