/*
 * Exposes a fixed set of color roles and state opacities through static getters, all set once in
 * the static initializer. Hovered, focused, selected and active opacities take OpacityTokens'
 * state-layer opacity, and disabled takes its disabled opacity. Pressed and dragged are fixed
 * constants. INSTANCE carries no state of its own; every value lives in the static fields.
 */
package o;

public final class ColorTokens {
    /**
     * Only instance, because the constructor is private; all getters are static and do not need
     * it.
     */
    public static final ColorTokens INSTANCE = new ColorTokens();

    private static final float activeOpacity;
    private static final float disabledOpacity;
    private static final float draggedOpacity;
    private static final float focusedOpacity;
    private static final float hoveredOpacity;
    private static final float pressedOpacity;
    private static final float selectedOpacity;

    private static final ColorRole onPrimary;
    private static final ColorRole onSurface;
    private static final ColorRole onSurfaceVariant;
    private static final ColorRole primary;

    static {
        // Every static field is final, so each is assigned exactly once in this block, and the
        // values cannot change after class initialization.
        Object obj = OpacityTokens.INSTANCE;
        // Hovered, focused, selected and active all read the same
        // OpacityTokens.getStateLayerOpacity() call, so they stay equal to each other.
        hoveredOpacity = OpacityTokens.getStateLayerOpacity();
        onSurface = ColorRole.OnSurface;
        obj = OpacityTokens.INSTANCE;
        focusedOpacity = OpacityTokens.getStateLayerOpacity();
        // Pressed opacity is a fixed 0.1 instead of the shared state-layer value, so changing
        // OpacityTokens does not affect it.
        pressedOpacity = 0.1f;
        ColorRole role = ColorRole.OnSurfaceVariant;
        onSurfaceVariant = ColorRole.OnSurfaceVariant;
        // Dragged opacity is a fixed 0.38, independent of OpacityTokens.
        draggedOpacity = 0.38f;
        obj = OpacityTokens.INSTANCE;
        selectedOpacity = OpacityTokens.getStateLayerOpacity();
        role = ColorRole.OnPrimary;
        role = ColorRole.OnPrimary;
        obj = OpacityTokens.INSTANCE;
        // Disabled opacity comes from OpacityTokens' separate disabled value, not the state-layer
        // one.
        disabledOpacity = OpacityTokens.getDisabledOpacity();
        role = ColorRole.OnPrimary;
        role = ColorRole.OnPrimary;
        role = ColorRole.OnPrimary;
        onPrimary = ColorRole.OnPrimary;
        role = ColorRole.OnPrimary;
        role = ColorRole.OnSurfaceVariant;
        obj = OpacityTokens.INSTANCE;
        activeOpacity = OpacityTokens.getStateLayerOpacity();
        role = ColorRole.OnPrimary;
        role = ColorRole.OnPrimary;
        // Primary is the only role here taken from ColorRole.Primary; the other three are the
        // on-color roles.
        primary = ColorRole.Primary;
        role = ColorRole.OnPrimary;
        role = ColorRole.OnPrimary;
        role = ColorRole.OnPrimary;
        role = ColorRole.OnPrimary;
        role = ColorRole.OnPrimary;
        role = ColorRole.OnPrimary;
        role = ColorRole.OnPrimary;
        role = ColorRole.SurfaceContainer;
        role = ColorRole.OnSurfaceVariant;
        role = ColorRole.OnSurfaceVariant;
        role = ColorRole.OnSurfaceVariant;
        role = ColorRole.OnSurfaceVariant;
        role = ColorRole.OnSurfaceVariant;
        role = ColorRole.OnSurfaceVariant;
        role = ColorRole.OnSurfaceVariant;
    }

    private ColorTokens() {
    }

    /**
     * Each getter returns the value fixed at class initialization; nothing is recomputed per call.
     */
    public static ColorRole getPrimary() {
        return ColorTokens.primary;
    }

    public static float getHoveredOpacity() {
        return ColorTokens.hoveredOpacity;
    }

    public static ColorRole getOnSurface() {
        return ColorTokens.onSurface;
    }

    public static float getFocusedOpacity() {
        return ColorTokens.focusedOpacity;
    }

    public static float getPressedOpacity() {
        return ColorTokens.pressedOpacity;
    }

    public static ColorRole getOnSurfaceVariant() {
        return ColorTokens.onSurfaceVariant;
    }

    public static float getDraggedOpacity() {
        return ColorTokens.draggedOpacity;
    }

    public static float getSelectedOpacity() {
        return ColorTokens.selectedOpacity;
    }

    public static float getDisabledOpacity() {
        return ColorTokens.disabledOpacity;
    }

    public static ColorRole getOnPrimary() {
        return ColorTokens.onPrimary;
    }

    public static float getActiveOpacity() {
        return ColorTokens.activeOpacity;
    }
}
