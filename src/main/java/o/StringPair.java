/*
 * Pair of two strings whose constructor rejects null for either value through Kotlin's parameter
 * null checks, which throw NullPointerException.
 */
package o;

public final class StringPair {
    final String first;
    final String second;

    public StringPair(String first, String second) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, "");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, "");
        this.first = first;
        this.second = second;
    }
}
