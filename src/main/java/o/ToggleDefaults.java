/*
 * Hands out one shared toggle setting created with false.
 */
package o;

public final class ToggleDefaults {
    private static final ToggleSetting instance = new ToggleSetting(false);

    public static final ToggleSetting getDefault() {
        return instance;
    }
}
