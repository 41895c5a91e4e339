/*
 * Finds an outer owner's element by climbing from an element's node through parents and their
 * linked nodes.
 */
package app;

public final class TreeElements {
    /** Walks up through the parents until no linked node is left, then returns the owner's element. */
    public static final TreeElement findOuterElement(TreeElement element) {
        TreeNode node = element.getNode();
        while (true) {
            TreeNode parent = node.getParent();
            TreeNode linked = parent != null ? parent.getLinked() : null;
            if (linked != null) {
                TreeNode parentAgain = node.getParent();
                linked = parentAgain != null ? parentAgain.getLinked() : null;
                Checks.checkNotNull(linked);
                // A skipped linked node is stepped over by moving only to the parent; otherwise
                // the walk jumps to the parent's linked node.
                if (linked.isSkipped()) {
                    node = node.getParent();
                    Checks.checkNotNull(node);
                } else {
                    node = node.getParent();
                    Checks.checkNotNull(node);
                    TreeNode next = node.getLinked();
                    Checks.checkNotNull(next);
                    node = next;
                }
            } else {
                // Reached once there is no parent or the parent has no linked node, and a null
                // owner element fails the check.
                TreeElement result = node.getOwner().getElement();
                Checks.checkNotNull(result);
                return result;
            }
        }
    }
}
