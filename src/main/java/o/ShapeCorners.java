/*
 * A modifier element carrying four corner sizes and a smooth flag. create builds a
 * ShapeCornersNode from these values, and update copies them into an existing node. equals and
 * hashCode compare the corners through Dimension along with smooth, while block takes part in
 * neither.
 */
package o;

import kotlin.Unit;

final class ShapeCorners extends NodeElement {
    private final float topStart;
    private final float topEnd;
    private final float bottomEnd;
    private final float bottomStart;
    private final boolean smooth;
    private final UnaryCallback<BlockScope, Unit> block;

    // Each set bit of i replaces the matching value with the default one.
    public ShapeCorners(
            float topStart,
            float topEnd,
            float bottomEnd,
            float bottomStart,
            UnaryCallback block,
            int i) {
        // Example: i = 5 sets bits 1 and 4, so topStart and bottomEnd take the default and the
        // other two keep their arguments; smooth is always true through this constructor.
        this(
                (i & 1) != 0 ? Dimension.Defaults.defaultValue() : topStart,
                (i & 2) != 0 ? Dimension.Defaults.defaultValue() : topEnd,
                (i & 4) != 0 ? Dimension.Defaults.defaultValue() : bottomEnd,
                (i & 8) != 0 ? Dimension.Defaults.defaultValue() : bottomStart,
                true,
                block,
                (byte) 0);
    }


    private ShapeCorners(
            float topStart,
            float topEnd,
            float bottomEnd,
            float bottomStart,
            boolean smooth,
            UnaryCallback<? super BlockScope, Unit>
                    block) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
        this.smooth = smooth;
        this.block = (UnaryCallback<BlockScope, Unit>) block;
    }

    public ShapeCorners(
            float topStart,
            float topEnd,
            float bottomEnd,
            float bottomStart,
            boolean smooth,
            UnaryCallback block,
            byte b) {
        // The byte argument only picks this overload; its value is ignored.
        this(topStart, topEnd, bottomEnd, bottomStart, smooth, block);
    }

    @Override
    public final UiModifier.Node
    create() {
        return (UiModifier.Node) createDrawable();
    }

    @Override
    public final void update(UiModifier.Node node) {
        // The node must be a ShapeCornersNode, as create builds; any other node type throws
        // ClassCastException.
        applyTo((ShapeCornersNode) node);
    }

    private ShapeCornersNode createDrawable() {
        return new ShapeCornersNode(
                this.topStart, this.topEnd, this.bottomEnd, this.bottomStart, this.smooth, (byte) 0);
    }

    /**
     * Only the five shape values are copied; block is not given to the node.
     */
    private void applyTo(ShapeCornersNode node) {
        node.setTopStart(this.topStart);
        node.setTopEnd(this.topEnd);
        node.setBottomEnd(this.bottomEnd);
        node.setBottomStart(this.bottomStart);
        node.setSmooth(this.smooth);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ShapeCorners)) return false;
        ShapeCorners other = (ShapeCorners) object;

        if (!Dimension.equal(this.topStart, other.topStart))
            return false;
        if (!Dimension.equal(this.topEnd, other.topEnd))
            return false;
        if (!Dimension.equal(this.bottomEnd, other.bottomEnd))
            return false;
        if (!Dimension.equal(this.bottomStart, other.bottomStart))
            return false;
        return this.smooth == other.smooth;
    }

    /**
     * Combines the same five values that equals checks, with multiplier 31, so equal elements hash
     * alike.
     */
    @Override public final int hashCode() {
        return (((Dimension.hash(this.topStart) * 31
                + Dimension.hash(this.topEnd)) * 31
                + Dimension.hash(this.bottomEnd)) * 31
                + Dimension.hash(this.bottomStart)) * 31
                + Boolean.hashCode(this.smooth);
    }
}
