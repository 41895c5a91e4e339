/*
 * Visitor that ChainNode.dispatchTo runs at the start of a drop session. Each attached node asks
 * its finder for a handler for the event, and each node that gets one is pushed onto the owner's
 * target stack. The shared flag records whether any visited node accepted.
 */
package o;

final class ChainAttachAction extends ArityLambda implements OneArgFunction {
    final ChainNode owner;
    final Holders.BooleanHolder accepted;
    final DropEvent event;

    ChainAttachAction(DropEvent event, ChainNode chainNode, Holders.BooleanHolder accepted) {
        super(1);
        this.event = event;
        this.owner = chainNode;
        this.accepted = accepted;
    }

    @Override
    public final Object invoke(Object object) {
        TraversableNode traversable = (TraversableNode)object;
        ChainNode chainNode = (ChainNode)traversable;
        // A detached node's whole subtree is skipped, so none of it gets a handler.
        if (!chainNode.isAttached()) {
            return TraversableNode.Companion.TraversalAction.SkipSubtreeAndContinueTraversal;
        }
        if (ChainNode.handlerOf(chainNode) != null) {
            Checks.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session");
        }
        OneArgFunction factory = ChainNode.finderOf(chainNode);
        ChainNode.setHandler(chainNode, factory != null ? (FrameHandler)factory.invoke(this.event) : null);
        boolean hasHandler = ChainNode.handlerOf(chainNode) != null;
        if (hasHandler) {
            ChainNode.stackOf(this.owner).stack((FrameHandler)chainNode);
        }
        Holders.BooleanHolder result = this.accepted;
        // The OR keeps the flag true once any visited node has accepted.
        result.value = result.value || hasHandler;
        return TraversableNode.Companion.TraversalAction.ContinueTraversal;
    }
}
