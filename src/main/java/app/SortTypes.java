/*
 * Provides a shared zero-length SortOption array for callers that need an empty one.
 */
package app;

public final class SortTypes {
    public static final SortOption<?>[] EMPTY = new SortOption[0];
}
