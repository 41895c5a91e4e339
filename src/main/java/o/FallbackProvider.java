/*
 * Resolves an int from a SearchView5; getFallback returns null unless overridden.
 */
package o;

public interface FallbackProvider {
    default Object getFallback() {
        return null;
    }
    int resolve(SearchView5 searchView);
}
