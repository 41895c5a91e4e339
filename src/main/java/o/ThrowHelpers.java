/*
 * Each helper checks that its message is non-null and then throws, so neither one ever returns
 * normally.
 */
package o;

/**
 * Both helpers always throw, carrying the given message unchanged.
 */
public final class ThrowHelpers {
    public static final void throwIllegalArgument(String message) {
        // A null message throws NullPointerException here, before the intended exception is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "");
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "");
        throw new IllegalStateException(message);
    }
}
