/*
 * Static helpers that forward to three onNestedPreFling methods and return their int, long and
 * setOverlayMode results, plus fail, which always throws IllegalStateException.
 */
package o;

public final class FlingHelper {
    public static final int getCount(onNestedPreFling fling) {
        return fling.MediaMetadataCompat();
    }

    public static final long getDurationNanos(onNestedPreFling fling) {
        return fling.AudioAttributesImplApi21Parcelizer();
    }

    public static final void fail() {
        throw new IllegalStateException("Invalid applier".toString());
    }

    public static final setOverlayMode getSource(onNestedPreFling fling) {
        return fling.asInterface();
    }
}
