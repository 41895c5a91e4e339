/*
 * Pushes a lifecycle and state entry into an InsetsController, recomputing its merged state and
 * item lists only when those inputs differ. The apply method compares both values with the
 * controller's current fields and stores them. It then derives mergedState from the state and
 * baseState, and rebuilds visibleItems and resolvedItems. Each change is reported only after every
 * field is updated, so receivers see consistent data.
 */
package o;

import android.os.Bundle;

import java.util.List;
import java.util.Objects;

public final class InsetsStateListener implements ViewTree.InsetsListener {
    public final LifecycleInfo lifecycle;
    public final StateHolder.Entry stateHolder;

    public InsetsStateListener(LifecycleInfo lifecycle, StateHolder.Entry stateHolder) {
        this.lifecycle = lifecycle;
        this.stateHolder = stateHolder;
    }

    @Override // o.ViewTree.InsetsListener
    public final void apply(InsetsController controller) {
        boolean mergedChanged;
        boolean visibleChanged;
        boolean resolvedChanged;
        LifecycleInfo lifecycle = this.lifecycle;
        StateHolder.Entry state = this.stateHolder;
        // A controller without a binding is left untouched: no fields change and no events fire.
        if (controller.binding != null) {
            boolean sameState = Objects.equals(controller.currentState, state);
            boolean sameLifecycle = Objects.equals(controller.currentLifecycle, lifecycle);
            // If both inputs equal the stored ones, nothing is recomputed; Objects.equals lets
            // either side be null.
            if (!sameState || !sameLifecycle) {
                controller.currentLifecycle = lifecycle;
                // Merged state is recomputed only for a new state entry, so a lifecycle-only
                // change keeps the existing merge.
                if (!sameState) {
                    controller.currentState = state;
                    StateHolder.Entry previousMerged = controller.mergedState;
                    controller.mergedState = InsetsController.mergeStates(state, controller.baseState);
                    mergedChanged = !Objects.equals(controller.mergedState, previousMerged);
                } else {
                    mergedChanged = false;
                }
                // Item lists depend on both lifecycle and merged state, so they are rebuilt when
                // either differs; for example, the same state with a new lifecycle still rebuilds
                // them.
                if (!sameLifecycle || mergedChanged) {
                    ItemList<ListItem> previousVisible = controller.visibleItems;
                    ItemList<ListItem> previousResolved = controller.resolvedItems;
                    List list = controller.preferredItems;
                    ItemList<ListItem> defaultItems = controller.defaultItems;
                    StateHolder.Entry merged = controller.mergedState;
                    Bundle extras = controller.extras;
                    // Without preferred items, the list is built from the defaults.
                    controller.visibleItems = ListItem.filterEnabled(list.isEmpty()
                            ? ListItem.fromDefaults(defaultItems, merged, extras) : list, lifecycle, merged);
                    // resolvedItems is derived from the freshly filtered visibleItems, so it must
                    // be computed after them.
                    controller.resolvedItems = InsetsController.resolveItems(controller.visibleItems, controller.defaultItems, controller.extras, lifecycle, controller.mergedState);
                    visibleChanged = !controller.visibleItems.equals(previousVisible);
                    resolvedChanged = !controller.resolvedItems.equals(previousResolved);
                } else {
                    visibleChanged = false;
                    resolvedChanged = false;
                }
                // The availability event is queued and flushed immediately, ahead of the lifecycle
                // and item tasks dispatched below.
                if (mergedChanged) {
                    ResultCallback triggerEvent = controller.resultCallback;
                    triggerEvent.queueEvent(13, new AvailabilityChangedEvent(controller));
                    triggerEvent.flushEvents();
                }
                if (!sameLifecycle) {
                    controller.getDispatcher().dispatch(new LifecycleChangedTask(controller, lifecycle));
                }
                if (resolvedChanged) {
                    controller.getDispatcher().dispatch(new ResolvedItemsChangedTask(controller));
                }
                if (visibleChanged) {
                    controller.getDispatcher().dispatch(new VisibleItemsChangedTask(controller));
                }
            }
        }
    }
}
