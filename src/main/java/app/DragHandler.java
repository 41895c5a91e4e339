/*
 * Receives Android drag events for a view and forwards each phase to one shared DragTargetNode,
 * while keeping a set of DragTargets that are told when a drag starts. Targets join that set
 * through stack and are removed from it when a drag ends, so each drag needs them registered
 * again. The accessor element exposes the same root node through its create method.
 */
package app;

import android.view.DragEvent;
import android.view.View;

import java.util.Iterator;

import kotlin.Unit;

public final class DragHandler implements View.OnDragListener, DragTargetStack {

    private final DragTargetNode state;
    private final CompactSet<DragTarget> listeners;
    private final TriFunction<DecorToolbar, DragSize, Callback<? super DecorationScope, Unit>, Boolean> callback;
    private final Element accessor;

    public DragHandler(final TriFunction<? super DecorToolbar, ? super DragSize, ? super Callback<? super DecorationScope, Unit>, Boolean> callback) {
        this.callback = (TriFunction<DecorToolbar, DragSize, Callback<? super DecorationScope, Unit>, Boolean>) callback;
        this.state = new DragTargetNode((byte)0);
        this.listeners = new CompactSet<DragTarget>((byte)0);
        // create hands back the shared state rather than a new node, hashCode follows that node,
        // and equals holds only for this same element instance.
        this.accessor = new NodeElement() {
            @Override
            public final Element.Node create() {
                return (Element.Node)DragHandler.stateOf(DragHandler.this);
            }

            @Override
            public final void update(final Element.Node node) {
                // The shared root node has nothing to update.
            }

            @Override
            public final int hashCode() {
                return DragHandler.stateOf(DragHandler.this).hashCode();
            }

            @Override
            public final boolean equals(final Object o) {
                return o == this;
            }
        };
    }

    public static final DragTargetNode stateOf(final DragHandler dragHandler) {
        return dragHandler.state;
    }

    public final Element accessor() {
        return this.accessor;
    }

    @Override
    public final boolean onDrag(final View view, final DragEvent dragEvent) {
        final ContentFrameLayout contentFrameLayout = new ContentFrameLayout(dragEvent);
        // Action codes are the DragEvent constants: 1 started, 2 location, 3 drop, 4 ended, 5
        // entered, 6 exited; only started and drop report a result to the framework.
        switch (dragEvent.getAction()) {
            case 5: {
                this.state.onEntered(contentFrameLayout);
                return false;
            }
            case 4: {
                this.state.onEnded(contentFrameLayout);
                // Clearing after onEnded means targets stacked during this drag are not notified
                // at the next start unless they are stacked again.
                this.listeners.clear();
                return false;
            }
            case 6: {
                this.state.onExited(contentFrameLayout);
                return false;
            }
            case 3: {
                return this.state.handleEvent(contentFrameLayout);
            }
            case 2: {
                this.state.onMoved(contentFrameLayout);
                return false;
            }
            case 1: {
                // The node is told first, then every stacked target; returning true keeps the view
                // receiving the rest of this drag's events.
                final boolean started = this.state.onStarted(contentFrameLayout);
                final Iterator<DragTarget> iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onDragStarted(contentFrameLayout);
                }
                return started;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void stack(final DragTarget dragTarget) {
        this.listeners.add(dragTarget);
    }

    @Override
    public final boolean isStacked(final DragTarget dragTarget) {
        return this.listeners.contains(dragTarget);
    }
}
