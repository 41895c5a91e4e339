/*
 * Each call returns a new sizeOf object cast to setShowLayoutBounds, so callers never share an
 * instance.
 */
package o;

public final class findViewByAccessibilityIdTraversal {
    public static final setShowLayoutBounds getInstance() {
        return (setShowLayoutBounds) new sizeOf();
    }
}
