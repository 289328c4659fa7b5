/*
 * Shows combo gift messages as rows that count up and then disappear, showing at most two rows at
 * once. addCombGift queues each message and starts a row only while fewer than two are shown. Each
 * row's RxJava ticker counts up to the gift count, with a shrinking-text pulse on every tick. Two
 * seconds after the last tick, the row is removed and the next queued message is pulled in. The
 * queue is the only hand-off between callers and finished rows.
 */
package com.caldazo.pay.android.controller.core.live.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;
import com.caldazo.pay.android.databinding.LayoutCombGiftBinding;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class CombGiftsView extends LinearLayout {

    /**
     * Limit on rows shown at once; further messages wait in mGiftQueue until a row is removed.
     */
    private static final int MAX_SHOW_ZISE = 2;

    /**
     * Milliseconds between count ticks, and also the length of each text-size pulse.
     */
    private static final int EACH_DURATION = 400;

    /**
     * Milliseconds a row stays on screen after its last tick.
     */
    private static final int DELAY = 2000;

    /**
     * Messages that are waiting for a free row, taken in arrival order.
     */
    private Queue<LiveMessage> mGiftQueue = new LinkedList<>();

    /**
     * One animator shared by all rows, so a tick on one row cancels any pulse still running on the
     * other row.
     */
    private ValueAnimator mScaleAnimator;

    public CombGiftsView(Context context) {
        this(context, null);
    }

    public CombGiftsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombGiftsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addCombGift(LiveMessage message) {
        // The message is queued first and then taken back out by addGiftInUi, so a full view
        // simply leaves it waiting.
        mGiftQueue.offer(message);
        if (getChildCount() < MAX_SHOW_ZISE) {
            addGiftInUi();
        }
    }

    private void addGiftInUi() {
        // Returns null on an empty queue, which happens when a removed row finds nothing waiting;
        // then no row is added.
        final LiveMessage message = mGiftQueue.poll();
        if (message != null) {
            View childView = createView(message);
            addView(childView);
        }
    }

    private View createView(LiveMessage message) {
        LayoutCombGiftBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_comb_gift, null, false);
        binding.setGift(message);
        // The ticker starts here, before the row is attached.
        setAnimation(binding.getRoot(), binding.giftCountTv, message.getGiftCount());
        return binding.getRoot();
    }

    private void setAnimation(final View rootView, final TextView textView, int count) {
        // Initial size matches the pulse's starting value of 40.
        textView.setTextSize(40);
        // interval emits 0, 1, 2, … off the main thread; the map makes them 1-based. For a count
        // of 3, "x1", "x2" and "x3" show at 400, 800 and 1200 ms, and the row is removed at about
        // 3200 ms. A count of 0 shows no tick, and the row is removed after 2000 ms.
        Observable.interval(EACH_DURATION, TimeUnit.MILLISECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return (int) (aLong + 1);
                    }
                })
                .take(count)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Runs once the ticker completes; the view update is moved back to the
                        // main thread, and then the freed slot is refilled from the queue.
                        Observable.timer(DELAY, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                removeView(rootView);
                                addGiftInUi();
                            }
                        });

                    }
                })
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        textView.setText("x" + integer);
                        createScaleAnimator(textView);
                    }
                });
    }

    private void createScaleAnimator(final TextView textView) {
        if (mScaleAnimator != null) {
            mScaleAnimator.cancel();
            mScaleAnimator = null;
        }
        // Text shrinks from 40 to 20 over one tick, speeding up as it goes.
        mScaleAnimator = ValueAnimator.ofInt(40, 20);
        mScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int size = (int) valueAnimator.getAnimatedValue();
                textView.setTextSize(size);
            }
        });

        mScaleAnimator.setDuration(EACH_DURATION);
        mScaleAnimator.setInterpolator(new AccelerateInterpolator());
        mScaleAnimator.start();
    }

}
