// Stand-in for Leonids com.plattysoft.leonids.ParticleSystem: bitmap particles emitted from a view's edge or centre, moved by speed and acceleration, drawn over the activity until cancelled.
package com.plattysoft.leonids;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

    private static final class Particle {
        float x, y, vx, vy;
        long born;
    }

    /** Draws the live particles; it lies over the whole activity and takes no touches. */
    private final class DrawingView extends View {
        DrawingView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int[] offset = new int[2];
            getLocationInWindow(offset);
            for (Particle p : mParticles) {
                canvas.drawBitmap(mBitmap, p.x - offset[0] - mBitmap.getWidth() / 2f,
                        p.y - offset[1] - mBitmap.getHeight() / 2f, null);
            }
        }
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) return;
            update(System.currentTimeMillis());
            mDrawingView.invalidate();
            mDrawingView.postDelayed(this, FRAME_MS);
        }
    };

    public ParticleSystem(Activity a, int maxParticles, Bitmap bitmap, long timeToLive) {
        mParentView = (ViewGroup) a.findViewById(android.R.id.content);
        mMaxParticles = maxParticles;
        mBitmap = bitmap;
        mTimeToLive = timeToLive;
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
        while (mEmitted < due && mParticles.size() < mMaxParticles) {
            Particle p = new Particle();
            p.x = mEmitterXMin + (mEmitterXMax > mEmitterXMin ? mRandom.nextInt(mEmitterXMax - mEmitterXMin) : 0);
            p.y = mEmitterYMin + (mEmitterYMax > mEmitterYMin ? mRandom.nextInt(mEmitterYMax - mEmitterYMin) : 0);
            p.vx = mSpeedMinX + mRandom.nextFloat() * (mSpeedMaxX - mSpeedMinX);
            p.vy = mSpeedMinY + mRandom.nextFloat() * (mSpeedMaxY - mSpeedMinY);
            p.born = now;
            mParticles.add(p);
            mEmitted++;
        }
        if (mEmitted < due) {
            mEmitted = due;
        }
        for (Iterator<Particle> it = mParticles.iterator(); it.hasNext(); ) {
            Particle p = it.next();
            long t = now - p.born;
            if (t > mTimeToLive) {
                it.remove();
                continue;
            }
            p.x += p.vx * FRAME_MS + mAccelerationX * FRAME_MS * FRAME_MS / 2f;
            p.y += p.vy * FRAME_MS + mAccelerationY * FRAME_MS * FRAME_MS / 2f;
            p.vx += mAccelerationX * FRAME_MS;
            p.vy += mAccelerationY * FRAME_MS;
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
