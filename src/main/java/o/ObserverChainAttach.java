/*
 * Visitor used by ChainNode.onMoved to find the new child target. A node qualifies only if it is
 * on the owner's target stack and the event position lies within its bounds. The first match in
 * traversal order is stored and stops the traversal; if nothing matches, the holder keeps its
 * prior value.
 */
package o;

public final class ObserverChainAttach extends ArityLambda implements OneArgFunction {
    final Holders.ObjectHolder found;
    final ChainNode owner;
    final DropEvent event;

    public ObserverChainAttach(Holders.ObjectHolder holder, ChainNode chainNode, DropEvent event) {
        super(1);
        this.found = holder;
        this.owner = chainNode;
        this.event = event;
    }

    @Override
    public final Object invoke(Object object) {
        TraversableNode traversable = (TraversableNode)object;
        TraversableNode candidate = traversable;
        ChainNode chainNode = (ChainNode)traversable;
        if (ChainNode.stackOf(this.owner).contains((FrameHandler)chainNode) && HitTesting.isWithinBounds(chainNode, DropEvents.positionOf(this.event))) {
            this.found.value = candidate;
            return TraversableNode.Companion.TraversalAction.CancelTraversal;
        }
        return TraversableNode.Companion.TraversalAction.ContinueTraversal;
    }
}
