/*
 * Describes a tree node exposing its children, parent, enabled state and a snapshot.
 */
package o;

import java.util.List;

public interface TreeNode extends Node {
    List<TreeNode> children();

    boolean isEnabled();

    TreeNode getParent();

    NodeSnapshot snapshot();
}
