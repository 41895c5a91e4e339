/*
 * Invalidates the required node of kind NodeKinds.of(1) when the given node is attached; detached
 * nodes are ignored.
 */
package o;

public final class FloatHelper {
    public static final void ensureStore(LayoutAwareNode node) {
        if (node.getNode().isAttached()) {
            NodeUtils.requireOfKind((ContextNode)node, NodeKinds.of(1)).invalidate();
        }
    }
}
