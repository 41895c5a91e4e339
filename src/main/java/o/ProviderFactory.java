/*
 * Exposes one shared Provider for a set of language tags, built once at class load from a supplier
 * that returns null.
 */
package o;

import java.util.Set;

public final class ProviderFactory {
    private static final Provider<Set<LanguageTag>> languages;

    public static final Provider<Set<LanguageTag>> getLanguages() {
        return languages;
    }

    static {
        languages = Providers.ofSupplier(() -> null);
    }
}
