/*
 * A Dialog stretched to full width at the bottom of the screen, with the keyboard forced open,
 * holding one input and a send button. Clicking send trims the input. If anything remains, the
 * text goes to onSend and the dialog is dismissed; otherwise the dialog stays open.
 */
package com.sollazo.beibei.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.I18nPref

/**
 * A one-line text input at the bottom of the screen; send hands the trimmed text on and closes,
 * an empty text is not sent.
 */
class TextSendDialog(context: Context, hint: String, private val onSend: (String) -> Unit) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_text_send)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            // Asks for the keyboard as soon as the window gains focus.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        val input = findViewById<EditText>(R.id.dialog_text_send_input)
        input.hint = hint
        findViewById<TextView>(R.id.dialog_text_send_button).apply {
            text = I18nPref.codeText(2330, "发送")
            setOnClickListener {
                // An input of "  hi " reaches onSend as "hi"; whitespace alone trims to empty.
                val text = input.text.toString().trim()
                if (text.isNotEmpty()) {
                    onSend(text)
                    // Dismissal comes after onSend, so the callback runs while the dialog is still
                    // showing.
                    dismiss()
                }
            }
        }
    }
}
