/*
 * Collects a payment password in a full-width dialog pinned to the screen bottom with a
 * transparent background. When the PasswordEditText reports complete input, the string goes to the
 * delegate set through setInputCompleteDelegate and the dialog closes. The cancel icon and the
 * back key only dismiss, with no callback.
 */
package com.sollazo.beibei.module.pay.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.sollazo.beibei.R

class InputPayPasswordUI(context: Context) : Dialog(context) {

    init {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // This must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.input_pay_password_ui)
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent) //透明界面
        }
        findViewById<PasswordEditText>(R.id.pay_password_input)?.setInputCompleteDelegate {
            // The field is read when input completes, so a delegate set after construction still
            // applies; if none is set, the input is dropped but the dialog still closes.
            mInputCompleteDelegate?.invoke(it)
            dismiss()
        }

        findViewById<ImageView>(R.id.pay_password_input_cancel)?.setOnClickListener { dismiss() }
    }


    private var mInputCompleteDelegate: ((String) -> Unit)? = null

    fun setInputCompleteDelegate(delegate: ((String) -> Unit)) {
        mInputCompleteDelegate = delegate
    }

    /**
     * Calling dismiss() here skips cancel(), so back closes the dialog even if
     * setCancelable(false) was used.
     */
    override fun onBackPressed() {
        dismiss()
    }
}
