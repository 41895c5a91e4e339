/*
 * Views the node at one index of a node tree, pinned to the tree's modification count when the
 * view was made. Iteration first compares that count with the tree's current one, then walks
 * either the node's own data or the index range after it. Equality needs the same index, count and
 * tree.
 */
package o;

import java.util.Iterator;

final class IndexedNode implements Node, Iterable<Node>, Walkable {
    private final NodeTree tree;
    private final int index;
    private final int expectedModCount;

    public IndexedNode(NodeTree tree, int index, int expectedModCount) {
        this.tree = tree;
        this.index = index;
        this.expectedModCount = expectedModCount;
    }

    @Override
    public final Iterator<Node> iterator() {
        // A different count means the tree changed after this view was created;
        // TreeUtils.checkModification is called in that case.
        if (this.tree.getModCount() != expectedModCount) {
            TreeUtils.checkModification();
        }
        NodeData data = this.tree.getNode(this.index);
        if (data != null) {
            int start;
            return (Iterator) new NodeIterator(this.tree, start = this.index, data,
                    (Counter) new ChildCounter(start));
        }
        // No node data: iterate over the subtree range that follows this index
        NodeTree tree = this.tree;
        int index = this.index;
        // Bounds are index + 1 and index + subtree size, e.g. 5 and 7 for index 4 with subtree
        // size 3.
        return (Iterator) new RangeNodeIterator(tree, index + 1,
                index + TreeUtils.getSubtreeSize(tree.size(), this.index));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IndexedNode) {
            IndexedNode node = (IndexedNode) other;
            if (node.index == index && node.expectedModCount == expectedModCount
                    && ObjectUtils.areEqual(node.tree, tree)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Leaves out expectedModCount, so views that differ only in count share a hash, which
        // still agrees with equals.
        return index + tree.hashCode() * 31;
    }
}
