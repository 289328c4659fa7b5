/*
 * Generic two-button dialog configured through chained setters, each of which returns this. The
 * layout is set in init, so the setters' findViewById calls only work after construction. Button
 * and title texts can come from I18nPref codes, and the buttons fall back to 取消 or 确定. Both
 * buttons run their action and then call cancel().
 */
package com.sollazo.beibei.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.sollazo.base.view.BaseTextView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.I18nPref

/**
 * 通用对话框
 * */

class EasyDialog(context: Context) : Dialog(context) {


    init {
        setContentView(R.layout.dialog_easy)
        window.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER_VERTICAL)
            setBackgroundDrawableResource(R.color.transparent) //透明界面
            // Zero dim leaves the content behind the dialog undarkened.
            setDimAmount(0f)
        }

        // This installs the default cancel text and a no-op action, so the cancel button closes
        // the dialog even if the caller never calls setCancel.
        setCancel { }

    }

    fun setTitle(text: String): EasyDialog {
        findViewById<BaseTextView>(R.id.dialog_easy_title).text = text
        return this
    }

    fun setTitleI18nCode(i18nCode: Int): EasyDialog {
        return setTitle(I18nPref.codeText(i18nCode, ""))
    }

    fun setCancel(text: String = I18nPref.codeText(3368, "取消"), onCancel: () -> Unit)
            : EasyDialog {
        findViewById<BaseTextView>(R.id.dialog_easy_cancel).text = text
        findViewById<BaseTextView>(R.id.dialog_easy_cancel).setOnClickListener {
            onCancel()
            // cancel() notifies any OnCancelListener before dismissing; confirm does the same.
            cancel()
        }
        return this
    }

    fun setCancel(i18nCode: Int, onCancel: () -> Unit): EasyDialog {
        return setCancel(I18nPref.codeText(i18nCode, "取消"), onCancel)
    }

    fun setConfirm(text: String = I18nPref.codeText(1461, "确定"), onConfirm: () -> Unit)
            : EasyDialog {
        findViewById<BaseTextView>(R.id.dialog_easy_confirm).text = text
        findViewById<BaseTextView>(R.id.dialog_easy_confirm).setOnClickListener {
            onConfirm()
            cancel()
        }
        return this
    }

    fun setConfirm(i18nCode: Int, onConfirm: () -> Unit): EasyDialog {
        return setConfirm(I18nPref.codeText(i18nCode, "确定"), onConfirm)
    }

    fun cancelable(cancelable: Boolean): EasyDialog {
        // With false, the back key no longer closes the dialog. The buttons still close it,
        // because they call cancel() directly.
        setCancelable(cancelable)
        return this
    }

}
