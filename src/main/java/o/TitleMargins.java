/*
 * Produces a long for all-zero margins through setTitleMarginStart.asBinder, passing a true flag.
 */
package o;

public final class TitleMargins {
    public static long defaultValue() {
        return pack(0, 0, 0, 0);
    }

    private static long pack(int left, int top, int right, int bottom) {
        setTitleMarginStart.asInterface defaults = setTitleMarginStart.getDefaultImpl;
        return setTitleMarginStart.asBinder(setTitleMarginStart.asInterface.e1(0, 0, 0, 0, true));
    }
}
