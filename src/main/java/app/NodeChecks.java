/*
 * Tests whether a node with a value has no valued parent or has its options enabled.
 */
package app;

public final class NodeChecks {
    public static final boolean isValueRoot(Node first) {
        if (first.getValue() == null) {
            return false;
        }
        Node parent = first.getParent();
        return parent == null || parent.getValue() == null || first.getOptions().isEnabled();
    }
}
