package o;

/**
 * Both helpers always throw, carrying the given message unchanged.
 */
public final class getLifecycleRegistry {
    public static final void asBinder(String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) message, "");
        throw new IllegalArgumentException(message);
    }

    public static final void asInterface(String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) message, "");
        throw new IllegalStateException(message);
    }
}
