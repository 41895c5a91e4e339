package o;

public final class dispatchOnCancelled {
    private static final String onTransact;

    static {
        // The value is computed once, at class load; a null result fails the check and the class
        // does not initialize.
        String getDefaultImpl = androidx.work.Logger.tagWithPrefix("StorageNotLowTracker");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(getDefaultImpl, "");
        onTransact = getDefaultImpl;
    }

    public static final String onTransact() {
        return onTransact;
    }
}
