package app;

public final class NodeSearch {
    public static final UiModifier.Node firstChildNode(NodeOwner owner) {
        return findFirstChildNode(owner);
    }

    // Walks down the child chain and returns the first node of kind 4, giving up at a node of kind 2.
    private static final UiModifier.Node findFirstChildNode(NodeOwner owner) {
        int targetMask = NodeKind.mask(4);
        int stopMask = NodeKind.mask(2);
        UiModifier.Node node = owner.getNode().getChild();
        if (node == null) {
            return null;
        }
        // The aggregate kind set lets a chain with no kind-4 node be rejected without walking it.
        if ((node.getAggregateChildKindSet() & targetMask) == 0) {
            return null;
        }
        while (node != null) {
            // The stop check comes first, so a node that has both kinds 2 and 4 yields null.
            if ((node.getKindSet() & stopMask) != 0) {
                return null;
            } else if ((node.getKindSet() & targetMask) != 0) {
                return node;
            } else {
                node = node.getChild();
            }
        }
        return null;
    }
}
