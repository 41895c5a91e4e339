/*
 * Holds a default color, OnSurfaceVariant, and a fixed alpha of 0.38f. Both are assigned once in
 * the static initializer and returned by static getters.
 */
package o;

public final class ActionBarContextView1 {
    public static final ActionBarContextView1 INSTANCE = new ActionBarContextView1();

    private static final jumpDrawablesToCurrentState defaultColor;

    private static final float alpha;

    static {
        // Reading these enum constants initializes jumpDrawablesToCurrentState, if needed, before
        // defaultColor is set.
        jumpDrawablesToCurrentState onSurface = jumpDrawablesToCurrentState.OnSurface;
        jumpDrawablesToCurrentState onSurfaceVariant = jumpDrawablesToCurrentState.OnSurfaceVariant;
        defaultColor = jumpDrawablesToCurrentState.OnSurfaceVariant;
        // A plain literal, so getAlpha returns the nearest float to 0.38 with no conversion call.
        alpha = 0.38f;
        jumpDrawablesToCurrentState onSurfaceVariant2 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurfaceVariant3 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurfaceVariant4 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurfaceVariant5 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurfaceVariant6 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurfaceVariant7 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurfaceVariant8 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurfaceVariant9 = jumpDrawablesToCurrentState.OnSurfaceVariant;
    }

    /**
     * Private constructor, so INSTANCE is the only instance.
     */
    private ActionBarContextView1() {
    }

    public static jumpDrawablesToCurrentState getDefaultColor() {
        return defaultColor;
    }

    public static float getAlpha() {
        return alpha;
    }
}
