/*
 * Drop target node that forms a tree of targets for one drag session. dispatchTo must run first:
 * it gives each attached node whose finder returns a handler that handler and stacks it on the
 * owner's target stack. During the session onMoved tracks the descendant under the pointer, and
 * the other events follow that chain to a handler. onEnded walks the tree again to notify and
 * clear every handler.
 */
package o;

import kotlin.Unit;

public final class ChainNode extends NodeChain.ActionState implements TraversableNode, DropTargetNode, TimedNode, AttachAwareNode {
    private TwoArgFunction<? super Object, ? super SessionScope, Unit> callback = null;
    private final Object token = Companion.TraverseKey.INSTANCE;
    private FrameHandler handler;
    /**
     * Despite its name, holds the descendant currently under the drag position. onMoved sets it,
     * and onExited, onReset and ChainDetachAction clear it; following these links leads to the
     * deepest current target.
     */
    private ChainNode parent;
    /**
     * Maps the session's start event to this node's handler. It is null when built through the
     * public constructors, so such nodes never take a handler.
     */
    private final OneArgFunction<DropEvent, FrameHandler> finder;
    private long timeStamp;

    static {
        new Companion((byte) 0);
    }

    private ChainNode(TwoArgFunction<? super Object, ? super SessionScope, Unit> callback, OneArgFunction<? super DropEvent, ? extends FrameHandler> finder) {
        Uptime.Companion companion = Uptime.companion;
        timeStamp = Uptime.Companion.now();
        this.finder = (OneArgFunction<DropEvent, FrameHandler>) finder;
    }

    public ChainNode(byte b) {
        this(null, null);
    }

    public ChainNode() {
        this((byte) 0);
    }

    public static final void clearParent(ChainNode node) {
        node.parent = null;
    }

    public static final TargetStack stackOf(ChainNode node) {
        return node.obtainStack();
    }

    public static final FrameHandler handlerOf(ChainNode node) {
        return node.handler;
    }

    public static final OneArgFunction finderOf(ChainNode node) {
        return node.finder;
    }

    public static final void setHandler(ChainNode node, FrameHandler handler) {
        node.handler = handler;
    }

    private final TargetStack obtainStack() {
        return NodeUtils.requireOwner((ContextNode)this).getTargetStack();
    }

    @Override
    public final Object getToken() {
        return this.token;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    @Override
    public final void onReset() {
        this.handler = null;
        this.parent = null;
    }

    @Override
    public final void setTimeStamp(long l) {
        this.timeStamp = l;
    }

    public final boolean dispatchTo(DropEvent event) {
        Holders.BooleanHolder accepted = new Holders.BooleanHolder();
        TraversableNode self = this;
        OneArgFunction visitor = (OneArgFunction)new ChainAttachAction(event, this, accepted);
        // The visitor runs on this node first, and the traversal follows only if it asks to
        // continue; a detached node returns the skip action instead.
        if (visitor.invoke(self) == TraversableNode.Companion.TraversalAction.ContinueTraversal) {
            Traversals.traverse(self, visitor);
        }
        return accepted.value;
    }

    @Override
    public final void onChanged(DropEvent event) {
        FrameHandler frameHandler;
        ChainNode node = this;
        // walks up the parent chain to the first node that has a handler
        while ((frameHandler = node.handler) == null && (node = node.parent) != null) {
        }
        if (frameHandler != null) {
            frameHandler.onChanged(event);
        }
    }

    @Override
    public final void onEntered(DropEvent event) {
        FrameHandler frameHandler;
        ChainNode node = this;
        // walks up the parent chain to the first node that has a handler
        while ((frameHandler = node.handler) == null && (node = node.parent) != null) {
        }
        if (frameHandler != null) {
            frameHandler.onEntered(event);
        }
    }

    @Override
    public final void onMoved(DropEvent event) {
        // previous is the child target from the last move, and next is the one under the pointer
        // now.
        ChainNode previous = this.parent;
        ChainNode next;
        // keeps the current target while the event stays inside it, otherwise searches the descendants
        if (previous != null && HitTesting.isWithinBounds(previous, DropEvents.positionOf(event))) {
            next = previous;
        } else {
            TraversableNode self = this;
            TraversableNode found;
            if (!((ContextNode)self).getNode().isAttached()) {
                found = null;
            } else {
                Holders.ObjectHolder holder = new Holders.ObjectHolder<>();
                Traversals.traverse(self, (OneArgFunction)new ObserverChainAttach(holder, this, event));
                found = (TraversableNode)holder.value;
            }
            next = (ChainNode)found;
        }
        // Entering a child from this node itself: the child gets enter and move, and this node's
        // own handler gets exit. For example, with no previous target and child B found,
        // B.onEntered and B.onMoved run, then this handler's onExited, and parent becomes B.
        if (next != null && previous == null) {
            ChainNode entered = next;
            entered.onEntered(event);
            entered.onMoved(event);
            FrameHandler frameHandler = this.handler;
            if (frameHandler != null) {
                frameHandler.onExited(event);
            }
        } else if (next == null && previous != null) {
            FrameHandler frameHandler = this.handler;
            if (frameHandler != null) {
                frameHandler.onEntered(event);
                frameHandler.onMoved(event);
            }
            previous.onExited(event);
        } else if (!Equality.same(next, previous)) {
            if (next != null) {
                ChainNode entered = next;
                entered.onEntered(event);
                entered.onMoved(event);
            }
            if (previous != null) {
                previous.onExited(event);
            }
        } else if (next != null) {
            next.onMoved(event);
        } else {
            FrameHandler frameHandler = this.handler;
            if (frameHandler != null) {
                frameHandler.onMoved(event);
            }
        }
        this.parent = next;
    }

    @Override
    public final void onExited(DropEvent event) {
        FrameHandler frameHandler = this.handler;
        if (frameHandler != null) {
            frameHandler.onExited(event);
        }
        // The exit is passed down the whole child chain before the link is cleared.
        ChainNode chainNode = this.parent;
        if (chainNode != null) {
            chainNode.onExited(event);
        }
        this.parent = null;
    }

    @Override
    public final boolean handleEvent(DropEvent event) {
        ChainNode node = this;
        // the deepest node of the parent chain decides
        while (node.parent != null) {
            node = node.parent;
        }
        // Only the deepest target's handler answers. If it has none, the event is refused even
        // when a node higher up has a handler.
        FrameHandler frameHandler = node.handler;
        if (frameHandler != null) {
            return frameHandler.handleEvent(event);
        }
        return false;
    }

    @Override
    public final void onEnded(DropEvent event) {
        TraversableNode self = this;
        OneArgFunction visitor = (OneArgFunction)new ChainDetachAction(event);
        // As in dispatchTo, the visitor handles this node first, and the traversal continues only
        // when this node is attached.
        if (visitor.invoke(self) == TraversableNode.Companion.TraversalAction.ContinueTraversal) {
            Traversals.traverse(self, visitor);
        }
    }

    static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        static final class TraverseKey {
            public static final TraverseKey INSTANCE = new TraverseKey();

            private TraverseKey() {
            }
        }
    }
}
