/*
 * Singleton comparator for DropDownListViewApi30Impl items. Attached items sort before detached
 * ones. Two attached items are compared through the nodes that ThemedSpinnerAdapter.write returns
 * for them: both nodes' ancestor chains are walked from the root down to the first level where
 * they differ, and the orderIndex values there decide the order.
 */
package o;

import java.util.Comparator;

final class setSelectedChildViewEnabled implements Comparator {
    public static final setSelectedChildViewEnabled INSTANCE = new setSelectedChildViewEnabled();

    private setSelectedChildViewEnabled() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        DropDownListViewApi30Impl first = (DropDownListViewApi30Impl) obj;
        DropDownListViewApi30Impl second = (DropDownListViewApi30Impl) obj2;
        // Only the first attached gives -1, only the second attached gives 1, and neither attached
        // gives 0; both attached falls through to the node comparison.
        if (!canPositionSelectorForHoveredItem.isAttached(first) || !canPositionSelectorForHoveredItem.isAttached(second)) {
            if (canPositionSelectorForHoveredItem.isAttached(first)) {
                return -1;
            }
            return canPositionSelectorForHoveredItem.isAttached(second) ? 1 : 0;
        }
        getChildHorizontalGravity node1 = ThemedSpinnerAdapter.write((TintContextWrapper) first);
        getChildHorizontalGravity node2 = ThemedSpinnerAdapter.write((TintContextWrapper) second);
        // Both items mapping to the same node counts as equal.
        if (RuntimeChecks.onTransact(node1, node2)) {
            return 0;
        }
        getAutoSizeStepGranularity<getChildHorizontalGravity> chain1 = buildAncestorChain(node1);
        getAutoSizeStepGranularity<getChildHorizontalGravity> chain2 = buildAncestorChain(node2);
        // min is the last index both chains have; for example, chains of length 3 and 5 give min
        // 2, so indices 0 to 2 are compared.
        int min = Math.min(chain1.getDefaultImpl() - 1, chain2.getDefaultImpl() - 1);
        if (min >= 0) {
            int i = 0;
            while (true) {
                // Entries before index i matched, so at i above 0 the two nodes share a parent,
                // and their orderIndex values set the order.
                if (!RuntimeChecks.onTransact(chain1.onTransact[i], chain2.onTransact[i])) {
                    return RuntimeChecks.asInterface(((getChildHorizontalGravity) chain1.onTransact[i]).orderIndex(), ((getChildHorizontalGravity) chain2.onTransact[i]).orderIndex());
                } else if (i == min) {
                    break;
                } else {
                    i++;
                }
            }
        }
        // Reached when every shared index matches, meaning one node lies on the other's ancestor
        // chain, or when a chain is empty so that min is negative.
        throw new IllegalStateException("Could not find a common ancestor between the two FocusModifiers.".toString());
    }

    // Collects the node and all its ancestors, with the root first.
    private static getAutoSizeStepGranularity<getChildHorizontalGravity> buildAncestorChain(getChildHorizontalGravity node) {
        // The walk runs from child to root, so inserting each node at index 0 reverses it.
        getAutoSizeStepGranularity<getChildHorizontalGravity> chain = new getAutoSizeStepGranularity<>(new getChildHorizontalGravity[16]);
        while (node != null) {
            chain.getDefaultImpl(0, node);
            node = node.parent();
        }
        return chain;
    }
}
