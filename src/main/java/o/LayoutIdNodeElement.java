/*
 * Modifier element that carries a layout id. create builds a LayoutIdNode holding the id, and
 * update writes the same id into an existing node, so a reused node takes the new value. Equality
 * and hashing depend only on the id.
 */
package o;

final class LayoutIdNodeElement extends NodeElement {
    private final Object layoutId;

    public LayoutIdNodeElement(Object obj) {
        this.layoutId = obj;
    }

    @Override
    public final UiModifier.Node create() {
        return createNode();
    }

    @Override
    public final void update(UiModifier.Node node) {
        applyTo((LayoutIdNode) node);
    }

    private LayoutIdNode createNode() {
        return new LayoutIdNode(this.layoutId);
    }

    private void applyTo(LayoutIdNode node) {
        node.setLayoutId(this.layoutId);
    }

    public final String toString() {
        return "LayoutIdElement(layoutId=" + this.layoutId + ')';
    }

    public final int hashCode() {
        // layoutId must be non-null here, because hashCode is called on it directly.
        return this.layoutId.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutIdNodeElement)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.layoutId, ((LayoutIdNodeElement) obj).layoutId)) {
            return false;
        }
        return true;
    }
}
