/*
 * Mutable holder for three display flags (high contrast, e-ink optimization and animation), with
 * value-style equals, hashCode and toString over all three.
 */
package o;

public final class ThemeConfig {
    /**
     * Fields are public and mutable, so changing one after storing the object in a hashed
     * collection changes its hashCode.
     */
    public boolean highContrast;

    public boolean einkOptimizationMode;

    public boolean withAnimation;

    public ThemeConfig(boolean highContrast, boolean einkOptimizationMode, boolean withAnimation) {
        this.highContrast = highContrast;
        this.einkOptimizationMode = einkOptimizationMode;
        this.withAnimation = withAnimation;
    }

    // Bit 2 of mask resets einkOptimizationMode to false; bit 4 derives withAnimation from it.
    public ThemeConfig(boolean highContrast, boolean einkOptimizationMode, boolean withAnimation, int mask) {
        // highContrast is never touched by the mask; e.g. (true, true, false, 4) gives eink true
        // and withAnimation false, while mask 6 gives eink false and withAnimation true.
        this(highContrast, (mask & 2) != 0 ? false : einkOptimizationMode, (mask & 4) != 0 ? !((mask & 2) != 0 ? false : einkOptimizationMode) : withAnimation);
    }

    @Override
    public final String toString() {
        boolean highContrast = this.highContrast;
        boolean einkOptimizationMode = this.einkOptimizationMode;
        boolean withAnimation = this.withAnimation;
        StringBuilder sb = new StringBuilder("ThemeConfig(highContrast=");
        sb.append(highContrast);
        sb.append(", einkOptimizationMode=");
        sb.append(einkOptimizationMode);
        sb.append(", withAnimation=");
        sb.append(withAnimation);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Uses the standard 31-multiplier combination, e.g. all false gives
        // ((1237*31)+1237)*31+1237 = 1228341.
        return (((Boolean.hashCode(this.highContrast) * 31) + Boolean.hashCode(this.einkOptimizationMode)) * 31) + Boolean.hashCode(this.withAnimation);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeConfig)) {
            return false;
        }
        ThemeConfig themeConfig = (ThemeConfig) obj;
        // All three flags must match.
        if (this.highContrast != themeConfig.highContrast) {
            return false;
        }
        if (this.einkOptimizationMode != themeConfig.einkOptimizationMode) {
            return false;
        }
        return this.withAnimation == themeConfig.withAnimation;
    }
}
