/*
 * Holds one global boolean switch, set to true at class load; as a mutable public static field,
 * any code may change it later.
 */
package o;

public final class FeatureFlags {
    public static boolean enabled;

    static {
        new FeatureFlags();
        enabled = true;
    }

    private FeatureFlags() {
    }
}
