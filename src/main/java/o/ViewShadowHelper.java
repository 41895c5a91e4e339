/*
 * Static helpers that forward shadow colours and a pivot reset directly to platform View methods.
 */
package o;

import android.view.View;

final class ViewShadowHelper {
    public static final ViewShadowHelper INSTANCE = new ViewShadowHelper();

    private ViewShadowHelper() {
    }

    public static void setAmbientShadowColor(View view, int color) {
        // Ambient and spot shadow colours are separate properties, so each has its own setter.
        view.setOutlineAmbientShadowColor(color);
    }

    public static void setSpotShadowColor(View view, int color) {
        view.setOutlineSpotShadowColor(color);
    }

    /**
     * Clears any pivot set explicitly, so the view returns to its default pivot.
     */
    public static void resetPivot(View view) {
        view.resetPivot();
    }
}
