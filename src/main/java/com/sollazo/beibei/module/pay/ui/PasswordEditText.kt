/*
 * A numeric, masked EditText that caps input at PASSWORD_LENGTH characters. It passes the text to
 * one delegate whenever a change leaves exactly that many. The init block runs for each of the
 * three constructors, so every instance gets the same input type, filter and watcher. The delegate
 * can be set at any time, and changes made before it is set are not reported.
 */
package com.sollazo.beibei.module.pay.ui

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

/**
 * The pay password field: six digits, hidden; the delegate gets the password once the sixth digit
 * is typed.
 */
class PasswordEditText : EditText {

    private var mInputCompleteDelegate: ((String) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // LengthFilter drops any character past the sixth, whether typed or pasted, so the text
        // never grows beyond the length the watcher compares against.
        filters = arrayOf(InputFilter.LengthFilter(PASSWORD_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Every change that ends at six characters fires again. For example, deleting the
                // last digit and typing another one reports the new six-digit text.
                if (s.length == PASSWORD_LENGTH) {
                    mInputCompleteDelegate?.invoke(s.toString())
                }
            }
        })
    }

    fun setInputCompleteDelegate(delegate: (String) -> Unit) {
        mInputCompleteDelegate = delegate
    }

    companion object {
        private const val PASSWORD_LENGTH = 6
    }
}
