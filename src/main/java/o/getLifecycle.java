/*
 * Hands out a new onMenuItemSelected on each getDefaultImpl call and one shared empty int array to
 * every onTransact caller.
 */
package o;

public final class getLifecycle {
    private static final int[] getDefaultImpl;

    static {
        new onMenuItemSelected(0);
        getDefaultImpl = new int[0];
    }

    public static final onMenuItemSelected getDefaultImpl() {
        return new onMenuItemSelected((byte) 0);
    }

    public static final int[] onTransact() {
        return getDefaultImpl;
    }
}
