/*
 * Spring-based float animation curve that answers value, velocity and duration queries through one
 * shared SpringSolver. The first constructor argument becomes the solver's damping ratio, the
 * second its stiffness, and the third a scale used only in the duration estimate. valueAt and
 * velocityAt set the solver's final position, then split the packed long from updateValues: value
 * in the high 32 bits, velocity in the low. endVelocity always returns zero.
 */
package o;

public final class SpringFloatSpec implements FloatAnimationCurve {
    private final float initialValue;
    private final float initialVelocity;
    private final float scale;
    private final SpringSolver solver;

    public SpringFloatSpec() {
        // Mask 7 sets all three bits, so the defaults 1.0, 1500.0 and 0.01 are used.
        this(0.0F, 0.0F, 0.0F, 7);
    }

    public SpringFloatSpec(float initialValue, float initialVelocity, float scale) {
        this.initialValue = initialValue;
        this.initialVelocity = initialVelocity;
        this.scale = scale;
        SpringSolver solver = new SpringSolver();
        solver.setDampingRatio(this.initialValue);
        solver.setStiffness(this.initialVelocity);
        this.solver = solver;
    }

    // Each set bit of the mask selects the default for that argument
    public SpringFloatSpec(float initialValue, float initialVelocity, float scale, int defaultsMask) {
        // For example mask 2 replaces only the second argument with 1500.0 and keeps the other
        // two.
        this((defaultsMask & 1) != 0 ? 1.0F : initialValue, (defaultsMask & 2) != 0 ? 1500.0F : initialVelocity, (defaultsMask & 4) != 0 ? 0.01F : scale);
    }

    @Override
    public final float endVelocity(float animationStartVelocity, float animationStartValue, float targetValue) {
        return 0.0F;
    }

    @Override
    public final float valueAt(long playTimeNanos, float animationStartVelocity, float animationStartValue, float targetValue) {
        // Integer division drops sub-millisecond time, for example 16,666,666 ns becomes 16 ms.
        long playTimeMillis = playTimeNanos / (long)1000000;
        // The solver is shared, so each query overwrites the final position left by the previous
        // one.
        this.solver.setFinalPosition(animationStartValue);
        return Float.intBitsToFloat((int)(this.solver.updateValues(animationStartVelocity, targetValue, playTimeMillis) >> 32));
    }

    @Override
    public final float velocityAt(long playTimeNanos, float animationStartVelocity, float animationStartValue, float targetValue) {
        long playTimeMillis = playTimeNanos / (long)1000000;
        this.solver.setFinalPosition(animationStartValue);
        return Float.intBitsToFloat((int)this.solver.updateValues(animationStartVelocity, targetValue, playTimeMillis));
    }

    @Override
    public final long getDuration(float targetValue, float animationStartVelocity, float animationStartValue) {
        // Values are divided by scale before the estimate, for example scale 0.01 multiplies them
        // by 100, and the millisecond result is multiplied by 1,000,000 to give nanoseconds.
        return SpringDuration.estimateMillis(this.solver.getStiffness(), this.solver.getDampingRatio(), animationStartValue / this.scale, (targetValue - animationStartVelocity) / this.scale) * (long)1000000;
    }
}
