/*
 * Plays special-gift animations one at a time from a FIFO queue. addGift enqueues a message and
 * starts playback only when the animation container has no children. The loader's end callback
 * then pulls the next queued gift. For each gift, the loader animates into the container and the
 * binding receives the message. Unless chat-gift mode is set, a barrage view also slides across
 * for four seconds and hides itself at the end.
 */
package com.caldazo.pay.android.controller.core.live.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.presenter.SpecialGiftLoader;
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;
import com.caldazo.pay.android.databinding.LayoutSpecialGiftBinding;

import java.util.LinkedList;
import java.util.Queue;

public class SpecialGiftView extends FrameLayout {
    private LayoutSpecialGiftBinding mDataBinding;
    /**
     * An unbounded LinkedList queue, so offer always succeeds. poll returns null once it is empty,
     * which ends the chain of animations.
     */
    private Queue<LiveMessage> mSpecialGiftQueue = new LinkedList<>();
    private SpecialGiftLoader mSpecialGiftLoader;
    /**
     * When true, set through setChatGift, gifts play without the sliding barrage.
     */
    private boolean isChatGift;

    public SpecialGiftView(Context context) {
        this(context, null);
    }

    public SpecialGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_special_gift, this, true);
        mSpecialGiftLoader = new SpecialGiftLoader(mDataBinding.container, new SpecialGiftLoader.GiftAnimationListener() {
            @Override
            public void onGiftAnimationEnd() {
                initNextAnimation();
            }
        });
    }

    public void setChatGift(boolean isChatGift) {
        this.isChatGift = isChatGift;
    }

    public void addGift(LiveMessage liveMessage) {
        mSpecialGiftQueue.offer(liveMessage);
        // A non-empty container is treated as busy. The current animation's end callback will poll
        // this gift later, so it is only queued here.
        if (mDataBinding.container.getChildCount() == 0) {
            initNextAnimation();
        }
    }

    private void initNextAnimation() {
        if (mDataBinding.container == null) {
            return;
        }
        // Example: gifts A, B and C added while another is playing are polled and played in that
        // order, each one after the previous animation ends.
        LiveMessage liveMessage = mSpecialGiftQueue.poll();
        if (liveMessage != null) {
            mSpecialGiftLoader.loadAnimation(liveMessage);
            mDataBinding.setGift(liveMessage);
            if (!isChatGift) {
                mDataBinding.giftBarrageView.startAnimation(buildBarrageAnimation(4000));
            }
        }
    }

    private Animation buildBarrageAnimation(int duration) {
        // The view is made visible before the animation starts, because its end listener sets it
        // back to GONE.
        mDataBinding.giftBarrageView.setVisibility(VISIBLE);
        // X moves from one own-width to the right to three quarters of its width to the left,
        // while Y stays fixed. Example: a 400 px wide view goes from +400 to -300, 700 px at
        // constant linear speed over the 4000 ms passed in.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -0.75f,
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mDataBinding.giftBarrageView != null) {
                    mDataBinding.giftBarrageView.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new LinearInterpolator());
        // fillAfter holds the final offset after the animation ends, while the end listener hides
        // the view.
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }
}
