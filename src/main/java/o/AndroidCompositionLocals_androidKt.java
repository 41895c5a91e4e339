/*
 * Builds a PlacementResult for a wrapper, returning null when its root is detached. When the node
 * found for kind 2 is not the root's main node, offset is moved into the main node's coordinates
 * and rounded, and an origin-shifted copy replaces size; otherwise the inputs pass through
 * unchanged.
 */
package o;

public final class AndroidCompositionLocals_androidKt {
    public static final PlacementResult resolvePlacement(TintContextWrapper wrapper, long offset, long size, long limit, long extent, long bounds, float[] values) {
        PositionedNode node = ThemedSpinnerAdapter.findNode(wrapper, NodeKind.of(2));
        RootNode root = ThemedSpinnerAdapter.findRoot(wrapper);
        if (!root.isAttached()) {
            return null;
        }
        if (root.mainNode() != node) {
            long position = PackedInts.wrap(offset);
            float x = PackedInts.first(position);
            float y = PackedInts.second(position);
            // packs both coordinates as float bits
            long packed = PackedFloats.wrap((long) Float.floatToRawIntBits(x) << 32
                    | Float.floatToRawIntBits(y) & 0xffffffffL);
            long origin = node.coordinates().origin();
            long rounded = PackedRounding.round(root.mainNode().coordinates()
                    .translate((CoordinateSource) node, packed));
            // Adds origin per component, its upper 32 bits to the first and lower 32 bits to the
            // second; e.g. rounded (10, 20) and origin (3, 4) give (13, 24).
            long shifted = PackedInts.wrap((long) (PackedInts.first(rounded) + (int) (origin >> 32)) << 32
                    | PackedInts.second(rounded) + (int) origin & 0xffffffffL);
            return new PlacementResult(rounded, shifted, limit, extent, bounds, values, wrapper, (byte) 0);
        }
        return new PlacementResult(offset, size, limit, extent, bounds, values, wrapper, (byte) 0);
    }
}
