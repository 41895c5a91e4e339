/*
 * Offers fixed spring parameters through static getters over private constants. There is one
 * INSTANCE, and the constructor is private.
 */
package o;

// Damping ratio and stiffness pairs for spring animations.
public final class SpringValues {
    /**
     * The getters are static, so reading values needs no reference to INSTANCE.
     */
    public static final SpringValues INSTANCE = new SpringValues();
    /**
     * Stiffness rises 800, 1600, 3800 for low, medium and high. All three use damping ratio 1.0,
     * which in spring physics is critical damping: no overshoot.
     */
    private static final float stiffnessMedium = 1600.0F;
    private static final float stiffnessHigh = 3800.0F;
    private static final float dampingHigh = 1.0F;
    private static final float dampingLow = 1.0F;
    private static final float stiffnessLow = 800.0F;
    /**
     * The bouncy set uses damping 0.9, below 1, so the motion overshoots slightly before settling.
     * It pairs that with softer stiffness: 300, 700, 1400.
     */
    private static final float bouncyDampingMedium = 0.9F;
    private static final float bouncyDampingHigh = 0.9F;
    private static final float bouncyStiffnessMedium = 700.0F;
    private static final float bouncyStiffnessHigh = 1400.0F;
    private static final float dampingMedium = 1.0F;
    private static final float bouncyStiffnessLow = 300.0F;
    private static final float bouncyDampingLow = 0.9F;

    private SpringValues() {
    }

    public static float getBouncyDampingMedium() {
        return bouncyDampingMedium;
    }

    public static float getBouncyStiffnessMedium() {
        return bouncyStiffnessMedium;
    }

    public static float getDampingMedium() {
        return dampingMedium;
    }

    public static float getStiffnessMedium() {
        return stiffnessMedium;
    }

    public static float getBouncyDampingHigh() {
        return bouncyDampingHigh;
    }

    public static float getBouncyStiffnessHigh() {
        return bouncyStiffnessHigh;
    }

    public static float getDampingHigh() {
        return dampingHigh;
    }

    public static float getStiffnessHigh() {
        return stiffnessHigh;
    }

    public static float getBouncyDampingLow() {
        return bouncyDampingLow;
    }

    public static float getBouncyStiffnessLow() {
        return bouncyStiffnessLow;
    }

    public static float getDampingLow() {
        return dampingLow;
    }

    public static float getStiffnessLow() {
        return stiffnessLow;
    }
}
