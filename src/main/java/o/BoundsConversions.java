/*
 * Builds a new Rect from the four edges of a Bounds.
 */
package o;

public final class BoundsConversions {
    public static final Rect toRect(Bounds bounds) {
        return new Rect(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
    }
}
