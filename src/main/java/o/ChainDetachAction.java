/*
 * Visitor run by ChainNode.onEnded over itself and its traversed nodes. It tells each attached
 * node's handler that the session ended, then clears that node's handler and child link, so the
 * next dispatchTo starts from the null handler ChainAttachAction insists on.
 */
package o;

final class ChainDetachAction extends ArityLambda implements OneArgFunction {
    final DropEvent event;

    ChainDetachAction(DropEvent event) {
        super(1);
        this.event = event;
    }

    @Override
    public final Object invoke(Object object) {
        TraversableNode traversable = (TraversableNode)object;
        ChainNode chainNode = (ChainNode)traversable;
        if (!chainNode.getNode().isAttached()) {
            return TraversableNode.Companion.TraversalAction.SkipSubtreeAndContinueTraversal;
        }
        FrameHandler frameHandler = ChainNode.handlerOf(chainNode);
        if (frameHandler != null) {
            frameHandler.onEnded(this.event);
        }
        ChainNode.setHandler(chainNode, null);
        ChainNode.clearParent(chainNode);
        return TraversableNode.Companion.TraversalAction.ContinueTraversal;
    }
}
