/*
 * An element that lets callers suspend until a callback, registered by its attached node, fires.
 * await lazily creates a pending job shared with the node. If a node is attached, await registers
 * the observer at once; otherwise onAttached registers it later. When invokeCallback runs, the
 * node disposes its registration, completes the job and clears it, so the next await starts
 * afresh.
 */
package core;

import kotlin.Unit;

public final class CallbackAwaitElement extends NodeElement {
    /**
     * Null until the first await, and null again once the callback completes and clears it.
     */
    private DeferredValue<Unit> pendingJob;
    /**
     * The most recently attached node, cleared only by that same node's detach.
     */
    private CallbackNode currentListener;

    public static final DeferredValue getPendingJob(CallbackAwaitElement element) {
        return element.pendingJob;
    }

    public static final void setCurrentListener(CallbackAwaitElement element, CallbackNode node) {
        element.currentListener = node;
    }

    public static final CallbackNode getCurrentListener(CallbackAwaitElement element) {
        return element.currentListener;
    }

    public static final void clearPendingJob(CallbackAwaitElement element) {
        element.pendingJob = null;
    }

    @Override
    public final NodeModifier.ActionState create() {
        return new CallbackNode();
    }

    @Override
    public final void update(NodeModifier.ActionState actionState) {
        CallbackNode node = (CallbackNode) actionState;
    }

    // Suspends until the attached node's callback completes the pending job.
    public final Object await(AwaitContinuation<? super Unit> continuation) {
        DeferredValue<Unit> obj = this.pendingJob;
        // Only the first await in a round creates the job and registers; later awaits reuse the
        // same job.
        if (obj == null) {
            obj = (DeferredValue) new DeferredValueImpl(null);
            this.pendingJob = obj;
            CallbackNode listener = this.currentListener;
            // With no attached node, registration waits for onAttached, which checks for this
            // pending job.
            if (listener != null && listener.isAttached()) {
                listener.registerCallback();
            }
        }
        Object result = obj.await(continuation);
        // Passes the suspension marker through so the caller suspends; any other result becomes
        // Unit.
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    // Equality is by identity, so a constant hash is enough.
    @Override
    public final int hashCode() {
        return 234;
    }

    /**
     * The node side of the pair, which holds the observer registration while a job is pending.
     */
    public final class CallbackNode extends NodeModifier.ActionState {
        private NodeScope.Registration registration;

        public final void registerCallback() {
            this.registration = Observers.observe((NodeScope) this, new RegisteredCallback(this, CallbackAwaitElement.this));
        }

        // Drops the registration and completes the pending job once the callback fires.
        private static final Unit onCallback(CallbackNode node, CallbackAwaitElement element) {
            NodeScope.Registration registration = node.registration;
            if (registration != null) {
                registration.dispose();
            }
            // Nulling the field here means a later onDetached finds nothing left to dispose.
            node.registration = null;
            DeferredValue pendingJob = getPendingJob(element);
            if (pendingJob != null) {
                pendingJob.complete(Unit.INSTANCE);
            }
            // Clearing after completion makes the next await build a new job instead of reusing
            // the completed one.
            clearPendingJob(element);
            return Unit.INSTANCE;
        }

        @Override
        public final void onAttached() {
            setCurrentListener(CallbackAwaitElement.this, this);
            // Covers an await that began while no node was attached.
            if (getPendingJob(CallbackAwaitElement.this) != null) {
                registerCallback();
            }
        }

        @Override
        public final void onDetached() {
            // Leaves the listener alone if a newer node has already replaced this one.
            if (getCurrentListener(CallbackAwaitElement.this) == this) {
                setCurrentListener(CallbackAwaitElement.this, null);
            }
            NodeScope.Registration registration = this.registration;
            if (registration != null) {
                registration.dispose();
            }
            this.registration = null;
        }

        public static Unit invokeCallback(CallbackNode node, CallbackAwaitElement element) {
            return onCallback(node, element);
        }
    }
}
