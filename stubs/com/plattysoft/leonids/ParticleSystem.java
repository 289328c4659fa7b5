// Stand-in for Leonids com.plattysoft.leonids.ParticleSystem: bitmap particles emitted from a view's edge or centre, moved by speed and acceleration, scaled, turned and faded by their modifiers, drawn over the activity (or the given view group) until cancelled.
package com.plattysoft.leonids;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

import com.plattysoft.leonids.modifiers.AlphaModifier;
import com.plattysoft.leonids.modifiers.ParticleModifier;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ParticleSystem {
    private static final long FRAME_MS = 33;

    private final ViewGroup mParentView;
    private final int mMaxParticles;
    private final Bitmap mBitmap;
    private final long mTimeToLive;
    private final Random mRandom = new Random();
    private final List<Particle> mParticles = new ArrayList<>();

    private float mSpeedMinX, mSpeedMaxX, mSpeedMinY, mSpeedMaxY;
    private float mAccelerationX, mAccelerationY;

    private int mEmitterXMin, mEmitterXMax, mEmitterYMin, mEmitterYMax;
    private int mParticlesPerSecond;
    private long mEmitted;
    private long mStartTime;
    private boolean mRunning;
    private DrawingView mDrawingView;

    private float mScaleMin = 1f, mScaleMax = 1f;
    private int mRotationMin, mRotationMax;
    private float mRotationSpeedMin, mRotationSpeedMax;
    private final List<ParticleModifier> mModifiers = new ArrayList<>();
    private long mOneShotEnd = -1;

    /** Draws the live particles; it lies over the whole activity and takes no touches. */
    private final class DrawingView extends View {
        DrawingView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int[] offset = new int[2];
            getLocationInWindow(offset);
            Matrix matrix = new Matrix();
            Paint paint = new Paint();
            for (Particle p : mParticles) {
                matrix.reset();
                matrix.postTranslate(-mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f);
                matrix.postScale(p.mScale, p.mScale);
                matrix.postRotate(p.mInitialRotation);
                matrix.postTranslate(p.mCurrentX - offset[0], p.mCurrentY - offset[1]);
                paint.setAlpha(p.mAlpha);
                canvas.drawBitmap(mBitmap, matrix, paint);
            }
        }
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Only cancel clears mRunning, so after a oneShot's particles die, the tick and the
            // empty drawing view stay. Leonids ends a one-shot and removes its view once the time
            // to live is over.
            if (!mRunning) return;
            update(System.currentTimeMillis());
            mDrawingView.invalidate();
            mDrawingView.postDelayed(this, FRAME_MS);
        }
    };

    public ParticleSystem(Activity a, int maxParticles, Bitmap bitmap, long timeToLive) {
        this((ViewGroup) a.findViewById(android.R.id.content), maxParticles, bitmap, timeToLive);
    }

    public ParticleSystem(Activity a, int maxParticles, int drawableRedId, long timeToLive) {
        this(a, maxParticles, toBitmap(a.getResources().getDrawable(drawableRedId)), timeToLive);
    }

    /** Particles drawn inside the given view group. */
    public ParticleSystem(ViewGroup parentView, int maxParticles, Drawable drawable, long timeToLive) {
        this(parentView, maxParticles, toBitmap(drawable), timeToLive);
    }

    private ParticleSystem(ViewGroup parentView, int maxParticles, Bitmap bitmap, long timeToLive) {
        mParentView = parentView;
        mMaxParticles = maxParticles;
        mBitmap = bitmap;
        mTimeToLive = timeToLive;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Any other drawable is drawn once into a bitmap of its intrinsic size, at least 1 by 1
        // pixel, so an AnimationDrawable keeps only the frame it shows. Leonids animates such
        // particles frame by frame.
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Each particle's starting speed in pixels per ms, in a random direction. */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        double angle = Math.toRadians(mRandom.nextInt(360));
        float speed = speedMin + mRandom.nextFloat() * (speedMax - speedMin);
        mSpeedMinX = mSpeedMaxX = (float) (speed * Math.cos(angle));
        mSpeedMinY = mSpeedMaxY = (float) (speed * Math.sin(angle));
        mRandomDirection = true;
        mSpeedMin = speedMin;
        mSpeedMax = speedMax;
        return this;
    }

    private boolean mRandomDirection;
    private float mSpeedMin, mSpeedMax;

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        mScaleMin = minScale;
        mScaleMax = maxScale;
        return this;
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        mRotationMin = minAngle;
        mRotationMax = maxAngle;
        return this;
    }

    /** Turning speed in degrees per second. */
    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        mRotationSpeedMin = minRotationSpeed;
        mRotationSpeedMax = maxRotationSpeed;
        return this;
    }

    /** Fades each particle out over the last milliseconds of its life. */
    public ParticleSystem setFadeOut(long milisecondsBeforeEnd, Interpolator interpolator) {
        // The interpolator argument is dropped here, while Leonids hands it to the AlphaModifier.
        mModifiers.add(new AlphaModifier(255, 0, mTimeToLive - milisecondsBeforeEnd, mTimeToLive));
        return this;
    }

    public ParticleSystem addModifier(ParticleModifier modifier) {
        mModifiers.add(modifier);
        return this;
    }

    /** Emits the given number of particles at once from the centre of the emitter. */
    public void oneShot(View emitter, int numParticles) {
        // Unlike Leonids, which creates all the particles at once, this emits at numParticles per
        // millisecond and caps the total through mOneShotEnd. That cap is set after emit because
        // emitWithGravity clears it. For 20 particles the rate is 20000 per second, so a tick 5 ms
        // in finds 5 * 20000 / 1000 = 100 due, cut to 20.
        emit(emitter, numParticles * 1000);
        mOneShotEnd = numParticles;
    }

    /** Acceleration in pixels per ms squared, pointing at angle degrees (0 = right, 90 = down). */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        mAccelerationX = (float) (acceleration * Math.cos(Math.toRadians(angle)));
        mAccelerationY = (float) (acceleration * Math.sin(Math.toRadians(angle)));
        return this;
    }

    /** Each particle's starting speed in pixels per ms, picked within these ranges. */
    public ParticleSystem setSpeedByComponentsRange(float speedMinX, float speedMaxX, float speedMinY, float speedMaxY) {
        mSpeedMinX = speedMinX;
        mSpeedMaxX = speedMaxX;
        mSpeedMinY = speedMinY;
        mSpeedMaxY = speedMaxY;
        return this;
    }

    /** Emits from the edge of the emitter that gravity names (e.g. Gravity.BOTTOM: its bottom line). */
    public void emitWithGravity(View emitter, int gravity, int particlesPerSecond) {
        mOneShotEnd = -1;
        int[] location = new int[2];
        emitter.getLocationInWindow(location);
        int left = location[0], top = location[1];
        int right = left + emitter.getWidth(), bottom = top + emitter.getHeight();
        mEmitterXMin = left;
        mEmitterXMax = right;
        mEmitterYMin = top;
        mEmitterYMax = bottom;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (vertical == Gravity.BOTTOM) {
            mEmitterYMin = mEmitterYMax = bottom;
        } else if (vertical == Gravity.TOP) {
            mEmitterYMin = mEmitterYMax = top;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            mEmitterYMin = mEmitterYMax = (top + bottom) / 2;
        }
        if (horizontal == Gravity.LEFT) {
            mEmitterXMin = mEmitterXMax = left;
        } else if (horizontal == Gravity.RIGHT) {
            mEmitterXMin = mEmitterXMax = right;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            mEmitterXMin = mEmitterXMax = (left + right) / 2;
        }
        startEmitting(particlesPerSecond);
    }

    /** Emits from the centre of the emitter. */
    public void emit(View emitter, int particlesPerSecond) {
        emitWithGravity(emitter, Gravity.CENTER, particlesPerSecond);
    }

    private void startEmitting(int particlesPerSecond) {
        mParticlesPerSecond = particlesPerSecond;
        mEmitted = 0;
        mStartTime = System.currentTimeMillis();
        if (mDrawingView == null) {
            mDrawingView = new DrawingView(mParentView.getContext());
            mParentView.addView(mDrawingView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mRunning = true;
        mDrawingView.removeCallbacks(mTick);
        mDrawingView.post(mTick);
    }

    private void update(long now) {
        long elapsed = now - mStartTime;
        long due = elapsed * mParticlesPerSecond / 1000;
        if (mOneShotEnd >= 0) {
            due = Math.min(due, mOneShotEnd);
        }
        while (mEmitted < due && mParticles.size() < mMaxParticles) {
            Particle p = new Particle();
            p.mCurrentX = mEmitterXMin + (mEmitterXMax > mEmitterXMin ? mRandom.nextInt(mEmitterXMax - mEmitterXMin) : 0);
            p.mCurrentY = mEmitterYMin + (mEmitterYMax > mEmitterYMin ? mRandom.nextInt(mEmitterYMax - mEmitterYMin) : 0);
            if (mRandomDirection) {
                double angle = Math.toRadians(mRandom.nextInt(360));
                float speed = mSpeedMin + mRandom.nextFloat() * (mSpeedMax - mSpeedMin);
                p.mSpeedX = (float) (speed * Math.cos(angle));
                p.mSpeedY = (float) (speed * Math.sin(angle));
            } else {
                p.mSpeedX = mSpeedMinX + mRandom.nextFloat() * (mSpeedMaxX - mSpeedMinX);
                p.mSpeedY = mSpeedMinY + mRandom.nextFloat() * (mSpeedMaxY - mSpeedMinY);
            }
            p.mScale = mScaleMin + mRandom.nextFloat() * (mScaleMax - mScaleMin);
            p.mInitialRotation = mRotationMin + mRandom.nextFloat() * (mRotationMax - mRotationMin);
            p.mRotationSpeed = mRotationSpeedMin + mRandom.nextFloat() * (mRotationSpeedMax - mRotationSpeedMin);
            p.mBorn = now;
            mParticles.add(p);
            mEmitted++;
        }
        if (mEmitted < due) {
            mEmitted = due;
        }
        for (Iterator<Particle> it = mParticles.iterator(); it.hasNext(); ) {
            Particle p = it.next();
            long t = now - p.mBorn;
            if (t > mTimeToLive) {
                it.remove();
                continue;
            }
            // Each tick moves a particle by exactly FRAME_MS, whatever time really passed, so late
            // ticks slow the motion. Leonids places each particle from its real age.
            p.mCurrentX += p.mSpeedX * FRAME_MS + mAccelerationX * FRAME_MS * FRAME_MS / 2f;
            p.mCurrentY += p.mSpeedY * FRAME_MS + mAccelerationY * FRAME_MS * FRAME_MS / 2f;
            p.mSpeedX += mAccelerationX * FRAME_MS;
            p.mSpeedY += mAccelerationY * FRAME_MS;
            p.mInitialRotation += p.mRotationSpeed * FRAME_MS / 1000f;
            for (ParticleModifier modifier : mModifiers) {
                modifier.apply(p, t);
            }
        }
    }

    /** Stops emitting and removes the particles at once. */
    public void cancel() {
        mRunning = false;
        mParticles.clear();
        if (mDrawingView != null) {
            mDrawingView.removeCallbacks(mTick);
            mParentView.removeView(mDrawingView);
            mDrawingView = null;
        }
    }
}
