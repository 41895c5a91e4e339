/*
 * Node contract combining attach and detach, depth, a key-to-index map, state, layout, child
 * visiting, state copying and invalidation.
 */
package app;

import java.util.Map;

import kotlin.Unit;

public interface TreeNode extends NodeBase {
    void attach();

    int depth();

    void detach();

    Map<NodeKey, Integer> indexMap();

    NodeState state();

    void visitChildren(NodeCallback<? super TreeNode, Unit> callback);

    TreeNode copyState();

    NodeLayout layout();

    void invalidate();
}
