// Stand-in for Leonids com.plattysoft.leonids.modifiers.ScaleModifier: scales a particle from one size to another between two ages.
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.Particle;

public class ScaleModifier implements ParticleModifier {
    private final float mInitialValue, mFinalValue;
    private final long mStartTime, mEndTime;

    public ScaleModifier(float initialValue, float finalValue, long startMillis, long endMillis) {
        mInitialValue = initialValue;
        mFinalValue = finalValue;
        mStartTime = startMillis;
        mEndTime = endMillis;
    }

    @Override
    public void apply(Particle particle, long milliseconds) {
        if (milliseconds < mStartTime) {
            particle.mScale = mInitialValue;
        } else if (milliseconds > mEndTime) {
            particle.mScale = mFinalValue;
        } else {
            float f = (milliseconds - mStartTime) / (float) (mEndTime - mStartTime);
            particle.mScale = mInitialValue + (mFinalValue - mInitialValue) * f;
        }
    }
}
