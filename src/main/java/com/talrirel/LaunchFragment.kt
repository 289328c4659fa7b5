/*
 * Runs the launch screen's entrance animations once its widgets are set up: an overlay view fades
 * from opaque to transparent over three seconds, the launch image's frame animation starts, and
 * the slogan text fades in while a black drop shadow grows beneath it.
 */
package com.talrirel

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.global.pay.android.R
import com.talrirel.ui.base.fragment.KotlinFragment

class LaunchFragment : KotlinFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_launch

    override fun setWidgets() {
        super.setWidgets()

        // The overlay goes from alpha 1 to 0 over 3000 ms and is left fully transparent afterward.
        ObjectAnimator.ofFloat(view!!.findViewById<View>(com.caldazo.pay.android.R.id.launch_alpha_view), "alpha", 1.0f, 0.0f).apply {
            duration = 3000
            start()
        }

        (view!!.findViewById<ImageView>(com.caldazo.pay.android.R.id.launch_image_iv).drawable as AnimationDrawable).start()

        // play().with() starts both animators together, so the slogan is fully visible after 1.5 s
        // while its shadow radius keeps rising from 0 to 10 until 3 s.
        AnimatorSet().apply {
            play(
                    ObjectAnimator.ofFloat(view!!.findViewById<View>(com.caldazo.pay.android.R.id.launch_slogan_tv), "alpha", 0.0f, 1.0f).setDuration(1500)
            ).with(
                    ValueAnimator.ofFloat(0.0f, 10.0f).setDuration(3000).also {
                        val sloganTv = view!!.findViewById<TextView>(com.caldazo.pay.android.R.id.launch_slogan_tv)
                        // On each frame the shadow radius is set to the current animated value,
                        // with a fixed 2 px offset in both directions.
                        it.addUpdateListener { animator ->
                            sloganTv.setShadowLayer(animator.animatedValue as Float, 2.0f, 2.0f, Color.BLACK)
                        }
                    }
            )
            start()
        }
    }

}
