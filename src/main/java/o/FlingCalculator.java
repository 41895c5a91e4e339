/*
 * Computes how far a fling travels from its velocity, using the platform scroll friction and a
 * density-scaled physical coefficient.
 */
package o;

import android.view.ViewConfiguration;

public final class FlingCalculator {
    private static final float scrollFriction = ViewConfiguration.getScrollFriction();
    /**
     * For these logs the ratio is about 2.358, so decelerationMinusOne is about 1.358, and the
     * exponent used below is about 1.736.
     */
    private static final double deceleration = Math.log(0.78d) / Math.log(0.9d);
    private static final double decelerationMinusOne = deceleration - 1.0d;

    public static final float getFlingDistance(Flow flow, float f) {
        return computeFlingDistance(flow, f);
    }

    private static final float computeFlingDistance(Flow flow, float f) {
        double physicalCoefficient = flow.getDensity() * 386.0878f * 160.0f * 0.84f;
        double abs = Math.abs(f) * 0.35f;
        double d = scrollFriction * physicalCoefficient;
        // The result is d times (|f|·0.35/d) raised to about 1.736. The sign of f is dropped, and
        // f = 0 gives log 0 = −∞, so exp yields a distance of 0.
        return (float) (d * Math.exp((deceleration / decelerationMinusOne) * Math.log(abs / d)));
    }
}
