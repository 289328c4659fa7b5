// Stand-in for Leonids com.plattysoft.leonids.modifiers.AlphaModifier: fades a particle from one alpha to another between two ages.
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.Particle;

public class AlphaModifier implements ParticleModifier {
    private final int mInitialValue, mFinalValue;
    private final long mStartTime, mEndTime;

    public AlphaModifier(int initialValue, int finalValue, long startMillis, long endMillis) {
        mInitialValue = initialValue;
        mFinalValue = finalValue;
        mStartTime = startMillis;
        mEndTime = endMillis;
    }

    @Override
    public void apply(Particle particle, long milliseconds) {
        if (milliseconds < mStartTime) {
            particle.mAlpha = mInitialValue;
        } else if (milliseconds > mEndTime) {
            particle.mAlpha = mFinalValue;
        } else {
            float f = (milliseconds - mStartTime) / (float) (mEndTime - mStartTime);
            particle.mAlpha = (int) (mInitialValue + (mFinalValue - mInitialValue) * f);
        }
    }
}
