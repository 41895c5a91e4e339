/*
 * Holds one ProvidedLocal of LocalEntry, created once with a default that returns null, and always
 * returns that same instance.
 */
package app;

public final class LocalDefaults {
    private static final ProvidedLocal<LocalEntry> value = LocalFactory.createLocal(LocalDefaults$NullDefault.INSTANCE);

    public static final ProvidedLocal<LocalEntry> getValue() {
        return value;
    }
}
