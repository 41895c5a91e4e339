package o;

import android.text.StaticLayout;

final class BarrierTypeHelper {
    static {
        // The instance made here is discarded.
        new BarrierTypeHelper();
    }

    private BarrierTypeHelper() {
    }

    /**
     * Passes the flag straight to StaticLayout.Builder, whose method exists only from API level
     * 28.
     */
    public static final void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }
}
