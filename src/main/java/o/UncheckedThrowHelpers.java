/*
 * Static helpers that always throw, either IllegalArgumentException or IllegalStateException, with
 * the given message; neither one returns normally.
 */
package o;

public final class UncheckedThrowHelpers {
    public static final void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }
}
