/*
 * Forwards the line-spacing-from-fallbacks flag to a StaticLayout.Builder; that builder method
 * exists only from Android API 28, so callers must check the level first.
 */
package o;

import android.text.StaticLayout;

final class StaticLayoutApi28 {
    static {
        new StaticLayoutApi28();
    }

    private StaticLayoutApi28() {
    }

    public static final void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }
}
