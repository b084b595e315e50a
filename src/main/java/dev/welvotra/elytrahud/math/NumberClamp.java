package dev.welvotra.elytrahud.math;

import lombok.experimental.UtilityClass;

/**
 * Keeps numbers inside inclusive bounds.
 */
@UtilityClass
public class NumberClamp {
    /**
     * Example: 201 between 50 and 200 gives 200.
     */
    public static int clampToRange(int value, int minimum, int maximum) {
        // If minimum is above maximum, the result is always minimum.
        return Math.max(minimum, Math.min(maximum, value));
    }

    /**
     * Keeps a fraction between 0 and 1; 1.2 gives 1.
     */
    public static float clampToUnitRange(float value) {
        // NaN comes back as NaN.
        return Math.max(0.0F, Math.min(1.0F, value));
    }
}
