/*
 * Holds WorkManager's logger tag for "StorageNotLowTracker", built with the library's prefix once
 * when the class loads.
 */
package o;

public final class StorageNotLowTrackerTag {
    private static final String tag;

    static {
        String prefixed = androidx.work.Logger.tagWithPrefix("StorageNotLowTracker");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefixed, "");
        tag = prefixed;
    }

    public static final String getTag() {
        return tag;
    }
}
