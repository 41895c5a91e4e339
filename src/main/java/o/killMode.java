/*
 * Holds fixed size and spacing constants. Each is made by passing a float through access1400.e1
 * and then through onForwardingStarted.onTransact, except spacingNone, which goes through
 * setPopupCallback.e1. The static block runs once, when the class is initialized, and each
 * accessor returns the same stored object on every call.
 */
package o;

public final class killMode {

    /**
     * Static initializers run in textual order, so INSTANCE exists before the static block runs;
     * the private constructor reads none of the constants.
     */
    public static final killMode INSTANCE = new killMode();
    private static final ActionMenuItemViewPopupCallback ICON_SIZE_LARGE;
    private static final ActionMenuItemViewPopupCallback ICON_SIZE_MEDIUM;
    private static final ActionMenuItemViewPopupCallback ICON_SIZE_SMALL;
    private static final ActionMenuItemViewPopupCallback SPACING_MEDIUM;
    private static final ActionMenuItemViewActionMenuItemForwardingListener SPACING_NONE;
    private static final ActionMenuItemViewPopupCallback SPACING_SMALL;
    private static final ActionMenuItemViewPopupCallback SPACING_TINY;
    private static final ActionMenuItemViewPopupCallback SPACING_XSMALL;
    private static final ActionMenuItemViewPopupCallback SPACING_XXSMALL;

    private killMode() {
    }

    static {
        // Input floats per constant: large icon 48, small icon 28, medium icon 32, tiny 4, small
        // spacing 16, medium spacing 20, xsmall 12 and xxsmall 8.
        ICON_SIZE_LARGE = onForwardingStarted.onTransact(access1400.e1(48.0f));
        ICON_SIZE_SMALL = onForwardingStarted.onTransact(access1400.e1(28.0f));
        ICON_SIZE_MEDIUM = onForwardingStarted.onTransact(access1400.e1(32.0f));
        onForwardingStarted.e1(access1400.e1(28.0f), access1400.e1(28.0f), access1400.e1(0.0f), access1400.e1(0.0f));
        SPACING_TINY = onForwardingStarted.onTransact(access1400.e1(4.0f));
        onForwardingStarted.e1(access1400.e1(4.0f), access1400.e1(4.0f), access1400.e1(0.0f), access1400.e1(0.0f));
        onForwardingStarted.getDefaultImpl();
        SPACING_SMALL = onForwardingStarted.onTransact(access1400.e1(16.0f));
        onForwardingStarted.e1(access1400.e1(0.0f), access1400.e1(16.0f), access1400.e1(16.0f), access1400.e1(0.0f));
        SPACING_MEDIUM = onForwardingStarted.onTransact(access1400.e1(20.0f));
        onForwardingStarted.e1(access1400.e1(16.0f), access1400.e1(0.0f), access1400.e1(0.0f), access1400.e1(16.0f));
        onForwardingStarted.e1(access1400.e1(16.0f), access1400.e1(16.0f), access1400.e1(0.0f), access1400.e1(0.0f));
        SPACING_XSMALL = onForwardingStarted.onTransact(access1400.e1(12.0f));
        setDropDownGravity.onTransact();
        SPACING_XXSMALL = onForwardingStarted.onTransact(access1400.e1(8.0f));
        setPopupCallback.e1(access1400.e1(48.0f));
        setPopupCallback.e1(access1400.e1(28.0f));
        setPopupCallback.e1(access1400.e1(32.0f));
        setPopupCallback.e1(access1400.e1(4.0f));
        setPopupCallback.e1(access1400.e1(16.0f));
        setPopupCallback.e1(access1400.e1(20.0f));
        setPopupCallback.e1(access1400.e1(12.0f));
        // Built from 0.0f through setPopupCallback.e1, so its type is
        // ActionMenuItemViewActionMenuItemForwardingListener rather than
        // ActionMenuItemViewPopupCallback.
        SPACING_NONE = setPopupCallback.e1(access1400.e1(0.0f));
        setPopupCallback.e1(access1400.e1(8.0f));
    }

    /**
     * Built from 48.0f, the largest input in the static block.
     */
    public static ActionMenuItemViewPopupCallback iconSizeLarge() {
        return ICON_SIZE_LARGE;
    }

    /**
     * Built from 28.0f, which is below the 32.0f used for iconSizeMedium despite the declaration
     * order.
     */
    public static ActionMenuItemViewPopupCallback iconSizeSmall() {
        return ICON_SIZE_SMALL;
    }

    public static ActionMenuItemViewPopupCallback iconSizeMedium() {
        return ICON_SIZE_MEDIUM;
    }

    /**
     * Built from 4.0f, the smallest nonzero input.
     */
    public static ActionMenuItemViewPopupCallback spacingTiny() {
        return SPACING_TINY;
    }

    public static ActionMenuItemViewPopupCallback spacingSmall() {
        return SPACING_SMALL;
    }

    public static ActionMenuItemViewPopupCallback spacingMedium() {
        return SPACING_MEDIUM;
    }

    /**
     * Built from 12.0f, which lies between spacingXXSmall's 8.0f and spacingSmall's 16.0f.
     */
    public static ActionMenuItemViewPopupCallback spacingXSmall() {
        return SPACING_XSMALL;
    }

    public static ActionMenuItemViewPopupCallback spacingXXSmall() {
        return SPACING_XXSMALL;
    }

    /**
     * The only accessor of the forwarding-listener type; its value comes from 0.0f.
     */
    public static ActionMenuItemViewActionMenuItemForwardingListener spacingNone() {
        return SPACING_NONE;
    }
}
