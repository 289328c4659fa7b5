/*
 * A countdown text view for a send-code button. Its labels are looked up in SharedPreferences by
 * language id and message code. startCountDown runs an animator from 60 down to 0 that shows the
 * remaining count and keeps the view disabled until it reaches 0. Detaching the view cancels a
 * running animator.
 */
package com.sollazo.base.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

/**
 * Suppressed because the label concatenates a translated string with a number.
 */
@SuppressLint("SetTextI18n")
class SecondsCountDownView : BaseTextView {
    private val mPreference by lazy {
        context.getSharedPreferences("I18nPref", Context.MODE_PRIVATE)
    }

    /**
     * The language id defaults to "1" when it has never been stored.
     */
    private val mLanguageId by lazy {
        context.getSharedPreferences("default", Context.MODE_PRIVATE)
                .getString("languageId", "1")
    }

    /**
     * The key has the form languageId_<lang>_<code>, for example languageId_1_1163; when the key
     * is missing, default is returned.
     */
    fun codeText(code: Int, default: String = ""): String {
        return mPreference.getString("languageId_$mLanguageId" + "_" + code.toString(), default)
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private val countDownAnimator by lazy {
        // The value steps from 60 to 0 over 58 seconds; at 0 the initial label returns and the
        // view is enabled again.
        ValueAnimator.ofInt(60, 0).apply {
            duration = 58_000L
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                if (value == 0) {
                    text = codeText(1163, "发送验证码")
                    isEnabled = true
                } else {
                    text = "${codeText(1819, "重新发送")}($value)"
                    isEnabled = false
                }
            }
        }
    }

    private fun init() {
        text = codeText(1163, "发送验证码")
    }

    /**
     * Cancelling stops the update listener from changing text on a detached view.
     */
    override fun onDetachedFromWindow() {
        if (countDownAnimator.isStarted) {
            countDownAnimator.cancel()
        }
        super.onDetachedFromWindow()
    }

    fun startCountDown() {
        countDownAnimator.start()
    }
}
