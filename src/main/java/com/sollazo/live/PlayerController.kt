/*
 * A seek bar with current and total time labels for a video player. The host pushes positions in
 * through updateProgress and gets the user's chosen position back through the seek delegate. A
 * drag flag is raised when a touch drag starts and cleared after the delegate runs. While it is
 * raised, incoming updates are dropped so the thumb stays under the finger.
 */
package com.sollazo.live

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.sollazo.base.ext.formatDuration

class PlayerController : FrameLayout {

    private var mSeekDelegate: ((Int) -> Unit)? = null
    /**
     * True only between the start and end of a touch drag on the seek bar.
     */
    private var isDragging: Boolean = false

    private val mSeekBarCallback: SeekBar.OnSeekBarChangeListener by lazy {
        object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                //开始拖动
                isDragging = true
            }

            /**
             * The delegate runs before the flag is cleared, so updates that arrive while it runs
             * are still ignored.
             */
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                //结束拖动
                mSeekDelegate?.invoke(seekBar.progress)
                isDragging = false
            }

        }
    }

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_player_controller, this)
        val progress = findViewById<SeekBar>(R.id.player_controller_progress)
        progress.setOnSeekBarChangeListener(mSeekBarCallback)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.layout_player_controller, this)
        val progress = findViewById<SeekBar>(R.id.player_controller_progress)
        progress.setOnSeekBarChangeListener(mSeekBarCallback)
    }

    /**
     * Only one delegate is kept, and a later call replaces the earlier one.
     */
    fun setSeekDelegate(delegate: (position: Int) -> Unit) {
        mSeekDelegate = delegate
    }

    /**
     * Both values are shown through formatDuration, and the duration also becomes the seek bar's
     * max, so seek positions come back in the player's own units.
     */
    fun updateProgress(current: Int, duration: Int) {
        if (!isDragging) {
            findViewById<TextView>(R.id.player_controller_current)?.text = current.toLong().formatDuration()
            findViewById<TextView>(R.id.player_controller_duration)?.text  = duration.toLong().formatDuration()
            val progress = findViewById<SeekBar>(R.id.player_controller_progress)
            progress?.let {
                // The max is set before the progress because SeekBar clamps progress to the
                // current max. With an old max of 100, setting progress 5000 first would leave it
                // at 100.
                it.max = duration
                it.progress = current
            }
        }
    }
}
