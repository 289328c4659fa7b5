/*
 * Plays one-off gift effects inside a container view passed in by the caller. Each create method
 * adds its own views, inflated layouts or Leonids particle emitters to that container, then
 * schedules an end with an RxJava timer; on the main thread, that end removes every child of the
 * container and calls onGiftAnimationEnd. Most methods reach the end through endAnimationDelay,
 * while createDiamondRain and createFireworks repeat those steps inline. Because the end clears
 * the whole container, a second gift started before the first ends is cleared by the first gift's
 * timer. createSendGiftAnimation and showLoveHeart float single particles over a view and clear
 * nothing.
 */
package com.caldazo.pay.android.controller.core.live.utils;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.LiveGift;
import com.caldazo.pay.android.controller.core.live.presenter.SpecialGiftLoader;
import com.caldazo.pay.android.databinding.LayoutGiftLamborghiniBinding;
import com.caldazo.pay.android.utils.DensityUtils;
import com.talrirel.ui.live.view.GifView;
import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.AlphaModifier;
import com.plattysoft.leonids.modifiers.ScaleModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Holds only static methods and keeps no state, so the container argument is the only thing calls
 * share.
 */
public class GiftUtils {

    /**
     * Adds a full-width GifView pinned to the container's bottom; the FrameLayout params make that
     * gravity take effect in a FrameLayout. The gift ends with no delay when GifView reports
     * either onGifLoadFinish or onGifLoadError, so a failed load still clears the container and
     * notifies the listener.
     */
    public static void createGifAnimation(final ViewGroup layout, String url, int repeat,
                                          final SpecialGiftLoader.GiftAnimationListener giftListener) {
        GifView gifView = new GifView(layout.getContext());
        FrameLayout.LayoutParams gifParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gifParams.gravity = Gravity.BOTTOM;
        gifView.setLayoutParams(gifParams);
        layout.addView(gifView);
        gifView.setGifCallback(new GifView.GifCallback() {
            @Override
            public void onGifLoadFinish() {
                endAnimationDelay(layout, giftListener, 0);
            }

            @Override
            public void onGifLoadError() {
                endAnimationDelay(layout, giftListener, 0);
            }
        });
        gifView.loadNetworkGif(url);
    }

    /**
     * Shows an animation-list drawable in a new ImageView and ends the gift after the sum of its
     * frame durations; for example, 12 frames of 80 ms give a 960 ms end timer. drawableResId must
     * resolve to an AnimationDrawable, otherwise the cast throws ClassCastException.
     */
    public static void createFrameAnimation(final ViewGroup layout, int drawableResId,
                                            final SpecialGiftLoader.GiftAnimationListener giftListener) {
        ImageView giftIv = new ImageView(layout.getContext());
        layout.addView(giftIv);
        giftIv.setImageResource(drawableResId);
        final AnimationDrawable anim = (AnimationDrawable) giftIv.getDrawable();
        int duration = 0;
        for (int i = 0; i < anim.getNumberOfFrames(); i++) {
            duration += anim.getDuration(i);
        }
        // The end timer is set from the total before start() and ignores the drawable's oneshot
        // flag, so a looping list is still removed after one pass.
        endAnimationDelay(layout, giftListener, duration);
        anim.start();

    }

    public static void createLamborghini(final ViewGroup layout,
                                         final SpecialGiftLoader.GiftAnimationListener giftListener) {
        // Inflating with attach set to true puts the car inside the container, which lets the
        // final removeAllViews take it away.
        LayoutGiftLamborghiniBinding binding = DataBindingUtil.inflate(LayoutInflater.from(layout.getContext()),
                R.layout.layout_gift_lamborghini, layout, true);
        ((AnimationDrawable) binding.frontWheelIv.getDrawable()).start();
        ((AnimationDrawable) binding.backWheelIv.getDrawable()).start();

        // translate
        AnimationSet animationSet = new AnimationSet(false);
        // The set pushes this 1000 ms to every child when it initializes, taking precedence over
        // the children's own durations; the offsets are kept, so the car enters in the first
        // second and leaves in the next. With shareInterpolator false, each child keeps its own
        // interpolator.
        animationSet.setDuration(1000);
        // 1
        Animation translate1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -0.3f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Offsets are relative to the car's own size. It enters from one width to the left and 0.3
        // of its height above, decelerating, then leaves toward one width to the right and 0.3
        // below, accelerating.
        translate1.setDuration(1000);
        translate1.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(translate1);
        // 2
        Animation translate2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.3f);
        translate2.setDuration(1000);
        translate2.setStartOffset(1000);
        translate2.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translate2);

        // scale
        // 1
        ScaleAnimation scale1 = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Both scales pivot on the car's center and combine with the translations: 0.8 to 1.0 on
        // entry, then 1.0 to 1.2 on exit.
        scale1.setDuration(1000);
        scale1.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(scale1);
        // 2
        ScaleAnimation scale2 = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale2.setDuration(1000);
        scale2.setStartOffset(1000);
        scale2.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(scale2);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs once the whole set has finished, about 2000 ms after start, when both
                // phases are done.
                endAnimationDelay(layout, giftListener, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.getRoot().startAnimation(animationSet);
    }

    /**
     * Inflates the hand layout, hides each heart and reveals heart i after i × 300 ms; with 6
     * hearts, the last one shows at 1500 ms. findViewById searches the whole container and takes
     * the first match. The 4-second end does not depend on the heart count, so from a 15th heart
     * on (4200 ms), hearts are cleared before they show.
     */
    public static void createHandLove(final ViewGroup layout, final SpecialGiftLoader.GiftAnimationListener giftListener) {
        LayoutInflater.from(layout.getContext()).inflate(R.layout.layout_gift_hand_love, layout, true);
        FrameLayout heartLayout = (FrameLayout) layout.findViewById(R.id.gift_hand_love_heart_layout);
        int count = heartLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = heartLayout.getChildAt(i);
            // INVISIBLE rather than GONE keeps each heart's place in the layout while it waits.
            child.setVisibility(View.INVISIBLE);
            // reveal the hearts one after another
            Observable.just(child).delay(i * 300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<View>() {
                        @Override
                        public void call(View view) {
                            // Skips a heart that was detached before its delay passed, such as one
                            // removed when the container was cleared.
                            if (view != null && view.isAttachedToWindow()) {
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
        Observable.timer(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        endAnimationDelay(layout, giftListener, 0);
                    }
                });
    }

    /**
     * Pulses the heart between 0.8 and 1.0 scale about its center, 1500 ms per pass, reversing on
     * each repeat. repeatCount 3 means four passes (6000 ms), but the 5-second end clears the
     * container partway through the fourth pass. Three bubble emitters rise from the bottom edge
     * meanwhile.
     */
    public static void createWallThump(final ViewGroup layout,
                                       final SpecialGiftLoader.GiftAnimationListener giftListener) {
        LayoutInflater.from(layout.getContext()).inflate(R.layout.layout_gift_wall_thump, layout, true);
        ScaleAnimation animation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1500);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        View heartIv = layout.findViewById(R.id.gift_wall_thump_heart_iv);
        heartIv.startAnimation(animation);

        // One decoded bubble feeds three emitters at full, half and 0.3 size, so a 60 px bubble
        // also yields 30 px and 18 px copies.
        Bitmap bubbleBitmap = BitmapFactory.decodeResource(layout.getResources(),
                R.drawable.src_gift_bubble);
        final ParticleSystem particleSystem1 = newWallThumpParticleSystem(layout, bubbleBitmap);
        final ParticleSystem particleSystem2 = newWallThumpParticleSystem(layout,
                scaleBitmap(bubbleBitmap, 0.5f));
        final ParticleSystem particleSystem3 = newWallThumpParticleSystem(layout,
                scaleBitmap(bubbleBitmap, 0.3f));

        Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Emitters built from an Activity draw into its content view, not the
                        // container, so clearing the container would not stop them; they are
                        // cancelled here instead.
                        particleSystem1.cancel();
                        particleSystem2.cancel();
                        particleSystem3.cancel();
                        endAnimationDelay(layout, giftListener, 0);
                    }
                });
    }

    /**
     * Starts and returns a bubble emitter along the container's bottom edge, 5 per second, rising
     * at a fixed 0.2 (negative y is up). With a 6000 ms life, 5 per second exactly fills the
     * 30-particle cap. The context cast requires an Activity.
     */
    private static ParticleSystem newWallThumpParticleSystem(ViewGroup layout, Bitmap bitmap) {
        ParticleSystem particleSystem = new ParticleSystem((Activity) layout.getContext(),
                30, bitmap, 6000);
        particleSystem.setAcceleration(0.00001f, 10);
        particleSystem.setSpeedByComponentsRange(0f, 0f, -0.2f, -0.2f);
        particleSystem.emitWithGravity(layout, Gravity.BOTTOM, 5);
        return particleSystem;
    }

    /**
     * Waits 500 ms, then on the main thread starts one emitter per bitmap at the fish mouth; 5 s
     * later it cancels them and ends the gift, about 5.5 s after the call. With no subscribeOn,
     * the decoding in map runs synchronously on the calling thread during subscribe, and only the
     * steps from the delay on run later.
     */
    public static void createFish(final ViewGroup layout,
                                  final SpecialGiftLoader.GiftAnimationListener giftListener) {
        LayoutInflater.from(layout.getContext()).inflate(R.layout.layout_gift_fish, layout, true);
        final View view = layout.findViewById(R.id.gift_fish_mouth);
        Observable.just(R.drawable.src_gift_fish_bubble).map(new Func1<Integer, List<Bitmap>>() {
            @Override
            public List<Bitmap> call(Integer resId) {
                Bitmap bitmap1 = BitmapFactory.decodeResource(layout.getResources(), resId);
                List<Bitmap> bitmaps = new ArrayList<>();
                bitmaps.add(bitmap1);
                bitmaps.add(scaleBitmap(bitmap1, 0.8f));
                bitmaps.add(scaleBitmap(bitmap1, 0.5f));
                return bitmaps;
            }
        }).delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Bitmap>>() {
                    @Override
                    public void call(final List<Bitmap> bitmapList) {
                        final List<ParticleSystem> particleSystems = new ArrayList<>();
                        for (Bitmap bitmap : bitmapList) {
                            ParticleSystem particleSystem = newFishParticleSystem(view, bitmap);
                            particleSystems.add(particleSystem);
                        }
                        // The list built just above is passed on, so the later callback cancels
                        // exactly the emitters started here.
                        Observable.just(particleSystems).delay(5, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<List<ParticleSystem>>() {
                                    @Override
                                    public void call(List<ParticleSystem> particleSystems) {
                                        for (ParticleSystem particleSystem : particleSystems) {
                                            particleSystem.cancel();
                                        }
                                        endAnimationDelay(layout, giftListener, 0);
                                    }
                                });
                    }
                });
    }

    /**
     * Returns a filtered, resized copy whose sizes are truncated, so 45 × 45 at 0.3 gives 13 × 13.
     * A side that truncates to 0 makes createScaledBitmap throw IllegalArgumentException.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, float scaleRatio) {
        int width = (int) (bitmap.getWidth() * scaleRatio);
        int height = (int) (bitmap.getHeight() * scaleRatio);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Emits up to 30 bubbles from the given view at 5 per second, each drifting at most 0.1
     * sideways either way and rising at 0.05 to 0.08, with almost no acceleration, over a 6000 ms
     * life.
     */
    private static ParticleSystem newFishParticleSystem(View view, Bitmap bitmap) {
        ParticleSystem particleSystem = new ParticleSystem((Activity) view.getContext(),
                30, bitmap, 6000);
        particleSystem.setAcceleration(0.00000000001f, 10);
        particleSystem.setSpeedByComponentsRange(-0.1f, 0.1f, -0.05f, -0.08f);
        particleSystem.emit(view, 5);
        return particleSystem;
    }

    /**
     * Places the snowman bottom-centered, with a bottom margin from DensityUtils.dip2px(50),
     * starts snowfall at three flake sizes, and after 5 s cancels the emitters and ends the gift.
     */
    public static void createSnowman(final ViewGroup layout,
                                     final SpecialGiftLoader.GiftAnimationListener giftListener) {
        ImageView snowmanIv = new ImageView(layout.getContext());
        snowmanIv.setImageResource(R.drawable.src_gift_snowman);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.bottomMargin = DensityUtils.dip2px(50);
        snowmanIv.setLayoutParams(params);
        layout.addView(snowmanIv);

        Bitmap snowBitmap = BitmapFactory.decodeResource(layout.getResources(), R.drawable.src_gift_snow);
        final ParticleSystem particleSystem1 = newSnowmanParticleSystem(layout, snowBitmap);
        final ParticleSystem particleSystem2 = newSnowmanParticleSystem(layout,
                scaleBitmap(snowBitmap, 0.5f));
        final ParticleSystem particleSystem3 = newSnowmanParticleSystem(layout,
                scaleBitmap(snowBitmap, 0.3f));

        Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        particleSystem1.cancel();
                        particleSystem2.cancel();
                        particleSystem3.cancel();
                        endAnimationDelay(layout, giftListener, 0);
                    }
                });

    }

    /**
     * Emits 10 flakes per second along the top edge, falling at a fixed 0.3 and starting at a
     * random angle from 0 to 360 degrees. 10 per second over a 6000 ms life matches the
     * 60-particle cap.
     */
    private static ParticleSystem newSnowmanParticleSystem(ViewGroup layout, Bitmap bitmap) {
        ParticleSystem particleSystem = new ParticleSystem((Activity) layout.getContext(),
                60, bitmap, 6000);
        particleSystem.setInitialRotationRange(0, 360);
        particleSystem.setAcceleration(0.00000000001f, 10);
        particleSystem.setSpeedByComponentsRange(0f, 0f, 0.3f, 0.3f);
        particleSystem.emitWithGravity(layout, Gravity.TOP, 10);
        return particleSystem;
    }

    /**
     * This emitter uses the ViewGroup constructor, so diamonds are drawn inside the container and
     * removeAllViews takes them away as well. They fall from the top edge at 10 per second,
     * starting at 0.05 to 0.1 downward and speeding up at 90 degrees, and fade over their last 200
     * ms; 60 live at once, under the 100 cap.
     */
    public static void createDiamondRain(final ViewGroup layout,
                                         final SpecialGiftLoader.GiftAnimationListener giftListener) {
        View particleView = new View(layout.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        particleView.setLayoutParams(params);
        layout.addView(particleView);
        Drawable drawable0 = layout.getContext().getResources().getDrawable(R.drawable.gift_diamond_rain);
        final ParticleSystem particleSystem = new ParticleSystem(layout, 100, drawable0, 6000);
        particleSystem.setAcceleration(0.00013f, 90);
        particleSystem.setSpeedByComponentsRange(0f, 0f, 0.05f, 0.1f);
        particleSystem.setFadeOut(200, new AccelerateInterpolator());
        particleSystem.emitWithGravity(layout, Gravity.TOP, 10);

        Observable.timer(7000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (layout != null) {
                            particleSystem.cancel();
                            layout.removeAllViews();
                            if (giftListener != null) {
                                giftListener.onGiftAnimationEnd();
                            }
                        }
                    }
                });
    }

    public static void createFireworks(final ViewGroup layout,
                                       final SpecialGiftLoader.GiftAnimationListener giftListener) {
        final Activity activity = (Activity) layout.getContext();
        final View particleBurstView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 100);
        params.gravity = Gravity.CENTER;
        particleBurstView.setLayoutParams(params);
        layout.addView(particleBurstView);

        // Ticks 0 to 7 arrive at 600, 1200 and so on up to 4800 ms. After the eighth tick
        // completes the stream, a 1500 ms timer ends the gift at about 6300 ms.
        Observable.interval(600, TimeUnit.MILLISECONDS).take(8)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        Observable.timer(1500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Long>() {
                                    @Override
                                    public void call(Long aLong) {
                                        if (layout != null) {
                                            layout.removeAllViews();
                                            if (giftListener != null) {
                                                giftListener.onGiftAnimationEnd();
                                            }
                                        }
                                    }
                                });
                    }
                }).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (layout == null) {
                    return;
                }
                // move the burst point randomly, alternating left and right
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                        particleBurstView.getLayoutParams();
                // Each margin falls in [50, 200) px. Under CENTER gravity, a FrameLayout shifts
                // the child left by rightMargin and up by bottomMargin, so the negated margin on
                // even ticks moves it right: tick 0 with 120 lands 120 px right of center, and
                // tick 1 with 90 lands 90 px left.
                params.bottomMargin = (int) (Math.random() * 150 + 50);
                params.rightMargin = (int) (Math.random() * 150 + 50);
                if (aLong % 2 == 0) {
                    params.rightMargin = -params.rightMargin;
                }
                particleBurstView.setLayoutParams(params);
                initFirework(activity, particleBurstView, R.drawable.gift_fireworks_pink);
                initFirework(activity, particleBurstView, R.drawable.gift_fireworks_green);
                initFirework(activity, particleBurstView,R.drawable.gift_fireworks_blue);
            }
        });
    }

    /**
     * Fires one burst of 70 particles from the anchor, in any direction at 0.1 to 0.25, scaled 0.7
     * to 1.3 and spinning 90 to 180, fading over the last 200 ms of an 800 ms life.
     */
    private static void initFirework(Activity activity, View particleBurstView, int resId) {
        ParticleSystem particleSystem = new ParticleSystem(activity,100,resId, 800);
        particleSystem.setScaleRange(0.7f, 1.3f);
        particleSystem.setSpeedRange(0.1f, 0.25f);
        particleSystem.setRotationSpeedRange(90, 180);
        particleSystem.setFadeOut(200, new AccelerateInterpolator());
        particleSystem.oneShot(particleBurstView, 70);
    }

    /**
     * Loads the gift image URL through Glide as a bitmap and, once it is ready, releases one
     * particle from the view. The particle rises at 0.06 to 0.065 with slight sideways jitter and
     * tilt, grows from 0.25 to full size in the first 1000 ms, and fades from 1000 ms to 3000 ms,
     * which is its full life. Nothing is cleared and no listener is told.
     */
    public static void createSendGiftAnimation(final View view, LiveGift giftInfo) {
        final Activity activity = (Activity) view.getContext();
        String image = giftInfo.getImage();
        Glide.with(activity).load(image).asBitmap().into(
                new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                ParticleSystem particleSystem = new ParticleSystem(activity,
                        1, bitmap, 3000);
                particleSystem.setSpeedByComponentsRange(-0.01f, 0.01f, -0.06f, -0.065f);
                particleSystem.setAcceleration(0.00001f, 30);
                particleSystem.setInitialRotationRange(-5, 5);
                particleSystem.setRotationSpeedRange(-5, 5);
                particleSystem.addModifier(new AlphaModifier(255, 0, 1000, 3000));
                particleSystem.addModifier(new ScaleModifier(0.25f, 1f, 0, 1000));
                particleSystem.oneShot(view, 1);
            }
        });
    }

    /**
     * Shared end step: after delay ms, on the main thread, it clears the container, then calls
     * onGiftAnimationEnd, so the listener sees an empty container. Even a 0 delay passes through
     * the timer's scheduler and observeOn, so it runs in a later main-thread message and never
     * inline. A null listener only skips the callback.
     */
    private static void endAnimationDelay(final ViewGroup layout, final SpecialGiftLoader.GiftAnimationListener giftListener, int delay) {
        Observable.timer(delay,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (layout != null) {
                    layout.removeAllViews();
                    if (giftListener != null) {
                        giftListener.onGiftAnimationEnd();
                    }
                }
            }
        });
    }

    /**
     * Starts after 2000 ms, then floats one heart from the view every 200 ms, five per second. It
     * stops only when the returned Subscription is unsubscribed, since takeUntil reads the final
     * layout argument, which cannot change after the call.
     */
    public static Subscription showLoveHeart(final View layout) {
        return Observable.interval(2000, 200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return layout == null;
                    }
                })
                .subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                Activity activity = (Activity) layout.getContext();
                int drawableId;
                // Uses nine drawables in turn: tick 0 shows heart 01, tick 8 shows heart 09, and
                // tick 9 wraps to heart 01. Ticks start at 0, so the remainder is never negative.
                switch (aLong.intValue() % 9) {
                    case 1:
                        drawableId = R.drawable.live_heart_02;
                        break;
                    case 2:
                        drawableId = R.drawable.live_heart_03;
                        break;
                    case 3:
                        drawableId = R.drawable.live_heart_04;
                        break;
                    case 4:
                        drawableId = R.drawable.live_heart_05;
                        break;
                    case 5:
                        drawableId = R.drawable.live_heart_06;
                        break;
                    case 6:
                        drawableId = R.drawable.live_heart_07;
                        break;
                    case 7:
                        drawableId = R.drawable.live_heart_08;
                        break;
                    case 8:
                        drawableId = R.drawable.live_heart_09;
                        break;
                    default:
                        drawableId = R.drawable.live_heart_01;
                        break;
                }
                // Each heart lives 2000 ms, pops from 0.05 to full size in its first 150 ms, and
                // rises at 0.08 to 0.095 with sideways jitter of up to 0.02.
                ParticleSystem particleSystem = new ParticleSystem(activity,
                        1, drawableId, 2000);
                particleSystem.setSpeedByComponentsRange(-0.02f, 0.02f, -0.08f, -0.095f);
                particleSystem.setAcceleration(0.00001f, 30);
                particleSystem.setInitialRotationRange(-5, 5);
                particleSystem.setRotationSpeedRange(-5, 5);
                particleSystem.addModifier(new AlphaModifier(255, 0, 1000, 3000));
                particleSystem.addModifier(new ScaleModifier(0.05f, 1f, 0, 150));
                particleSystem.oneShot(layout, 1);
            }
        });
    }
}
