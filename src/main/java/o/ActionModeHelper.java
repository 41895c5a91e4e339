/*
 * Stateless helpers: createActionMode builds a fling decay for a screen density, and resolveFlag
 * inverts the flag unless the layout is right-to-left on a non-vertical axis.
 */
package o;

public final class ActionModeHelper {
    public static final ActionModeHelper INSTANCE = new ActionModeHelper();

    private ActionModeHelper() {
    }

    public static FlingDecay createActionMode(ScreenDensity density) {
        return FlingDecays.create(density);
    }

    public static boolean resolveFlag(LayoutDir direction, ScrollAxis axis, boolean flag) {
        // Example: Ltr with Horizontal and true gives false, while Rtl with Horizontal keeps true.
        if (direction != LayoutDir.Rtl || axis == ScrollAxis.Vertical) {
            flag = !flag;
        }

        return flag;
    }
}
