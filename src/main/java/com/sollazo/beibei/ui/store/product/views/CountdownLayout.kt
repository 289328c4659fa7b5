package com.sollazo.beibei.ui.store.product.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The flash sale's countdown: hours, minutes and seconds left, ticking each second down to zero.
 */
class CountdownLayout : LinearLayout {

    private val mTimeText = TextView(context).apply { gravity = Gravity.CENTER }

    private var mTimer: CountDownTimer? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        gravity = Gravity.CENTER
        addView(mTimeText)
    }

    /**
     * Starts counting down from the given milliseconds, replacing any running count.
     */
    fun start(millis: Long) {
        mTimer?.cancel()
        show(millis)
        mTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) = show(millisUntilFinished)

            override fun onFinish() = show(0)
        }.start()
    }

    private fun show(millis: Long) {
        val seconds = Math.max(0, millis / 1000)
        mTimeText.text = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onDetachedFromWindow() {
        mTimer?.cancel()
        super.onDetachedFromWindow()
    }
}
