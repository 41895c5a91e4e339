/*
 * register finds the tree node for the given wrapper, reads its id, and adds an entry with that
 * id, two zero longs, the wrapper and the action to the registry of the node's owner, returning
 * the handle that add gives back.
 */
package o;

import kotlin.Unit;

public final class OwnerRegistration {
  public static final TintContextWrapper.asInterface register(TintContextWrapper paramTintContextWrapper, Action<? super ActionScope, Unit> paramAction) {
    TreeNode node = ThemedSpinnerAdapter.write(paramTintContextWrapper);
    int i = node.nodeId();
    return Owners.requireOwner(node).registry().add(i, 0L, 0L, paramTintContextWrapper, paramAction);
  }
}
