/*
 * Holds a border's width, brush and shape as a node element that either builds a new BorderNode or
 * refreshes an existing one with the same three values. create produces a fresh node, and update
 * copies every field onto a node that already exists. equals and hashCode both depend on exactly
 * these three fields, so two elements with matching width, brush and shape count as
 * interchangeable.
 */
package app;

public final class BorderModifierNodeElement extends NodeElement {
    private final BorderBrush brush;
    private final float width;
    private final BorderShape shape;

    private BorderModifierNodeElement(float width, BorderBrush brush, BorderShape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }

    /**
     * The trailing byte is ignored; this public constructor only forwards the three real values to
     * the private one.
     */
    public BorderModifierNodeElement(float width, BorderBrush brush, BorderShape shape, byte b) {
        this(width, brush, shape);
    }

    @Override // app.NodeElement
    public final NodeModifier.Node create() {
        // The fourth argument is always the constant 0, whatever this element holds.
        return new BorderNode(this.width, this.brush, this.shape, (byte) 0);
    }

    @Override // app.NodeElement
    public final void update(NodeModifier.Node node) {
        // The cast assumes the node came from create on a border element; any other node type
        // fails here with ClassCastException.
        BorderNode borderNode = (BorderNode) node;
        borderNode.setWidth(this.width);
        borderNode.setBrush(this.brush);
        borderNode.setShape(this.shape);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BorderModifierNodeElement(width=");
        sb.append((Object) DimensionValue.format(this.width));
        sb.append(", brush=");
        sb.append(this.brush);
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(')');
        return sb.toString();
    }

    public final int hashCode() {
        // Standard 31-multiplier combination of the width hash, then brush, then shape, using the
        // same three fields that equals compares.
        return (((DimensionValue.hashOf(this.width) * 31) + this.brush.hashCode()) * 31) + this.shape.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderModifierNodeElement)) {
            return false;
        }
        BorderModifierNodeElement other = (BorderModifierNodeElement) obj;
        // Width goes through DimensionValue.sameValue, and brush and shape through Checks.isEqual,
        // so all three must match.
        return DimensionValue.sameValue(this.width, other.width) && Checks.isEqual(this.brush, other.brush) && Checks.isEqual(this.shape, other.shape);
    }
}
