// Stand-in for Leonids com.plattysoft.leonids.Particle: one particle's place, speed, scale, turn and alpha, which the modifiers change.
package com.plattysoft.leonids;

public class Particle {
    public float mCurrentX, mCurrentY;
    public float mSpeedX, mSpeedY;
    public float mScale = 1f;
    public float mInitialRotation;
    public float mRotationSpeed;
    public int mAlpha = 255;
    long mBorn;
}
