/*
 * Tests whether a packed position lies inside a drag target node's rectangle, after rejecting
 * inactive nodes and invalid coordinates.
 */
package app;

public final class BoundsCheck {

    static final boolean isWithinBounds(final DragTargetNode node, final long position) {
        if (!node.getState().isActive()) {
            return false;
        }
        final NodeCoordinates coordinates = ThemedSpinnerAdapter.write((TintContextWrapper) node).getCoordinates();
        if (!coordinates.isValid()) {
            return false;
        }
        // Offsets and positions pack x in the high and y in the low 32 bits; sizes pack integer width and height.
        final long origin = CoordinateUtils.positionOf(coordinates);
        final float left = Float.intBitsToFloat((int)(origin >> 32));
        final float top = Float.intBitsToFloat((int)origin);
        // Width and height are plain integers, not float bits, so they are cast rather than
        // reinterpreted.
        final float width = (int)(node.getSize() >> 32);
        final float height = (int)node.getSize();
        final float x = Float.intBitsToFloat((int)(position >> 32));
        // Both edges are inclusive: with origin (10, 20) and size 100 by 50, position (110, 70)
        // sits on the corner and returns true.
        if (left <= x && x <= width + left) {
            final float y = Float.intBitsToFloat((int)position);
            if (top <= y && y <= height + top) {
                return true;
            }
        }
        return false;
    }
}
