/*
 * Holds a private sentinel Object that marker() always returns, so callers can spot it with ==.
 * Two factories each build an ActionBarOverlayLayout1 from the same mode and offset. They differ
 * only in the interface type the result is cast to.
 */
package o;

public final class ActionBarOverlayLayoutActionBarVisibilityCallback {
    private static final Object onTransact = new Object();

    public static final Object marker() {
        return onTransact;
    }

    public static final setShowingForActionMode asInterface(removeActionBarHideOffset<?> offset, setOverlayMode mode) {
        return (setShowingForActionMode) new ActionBarOverlayLayout1(mode, offset);
    }

    public static final ActivityChooserView5 asChooserView(removeActionBarHideOffset<?> offset, setOverlayMode mode) {
        return (ActivityChooserView5) new ActionBarOverlayLayout1(mode, offset);
    }

    static {
        new findViewForItem<access601>() {
        };
    }
}
