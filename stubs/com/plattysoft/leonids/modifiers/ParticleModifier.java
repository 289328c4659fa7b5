// Stand-in for Leonids com.plattysoft.leonids.modifiers.ParticleModifier: changes a particle as it ages.
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.Particle;

public interface ParticleModifier {
    /** Applies the change at the particle's age in milliseconds. */
    void apply(Particle particle, long milliseconds);
}
