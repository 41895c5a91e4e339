/*
 * Builds the tap zone actions list with one row per action, in the order of the given list, and
 * checks the checkbox for the current action. A click calls the item click listener with that
 * row's action. The listener can be set or replaced after construction, because each row reads the
 * field at click time.
 */
package com.valnotra.reader.ui.common.settings.advanced.tapzones;

import o.ItemClickListener;
import java.util.List;

import kotlin.Unit;

import com.valnotra.common.model.TapZoneAction;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyController;

public final class TapZoneActionsEpoxyController extends EpoxyController {
    /**
     * Held as given; the cast only narrows the wildcard type for reading.
     */
    private final List<TapZoneAction> actions;
    private final TapZoneAction currentAction;
    private ItemClickListener<TapZoneAction> onItemClickListener;

    public TapZoneActionsEpoxyController(List<? extends TapZoneAction> actions, TapZoneAction currentAction) {
        Intrinsics.checkNotNullParameter(actions, "");
        Intrinsics.checkNotNullParameter(currentAction, "");
        this.actions = (List<TapZoneAction>) actions;
        this.currentAction = currentAction;
    }

    public final ItemClickListener<TapZoneAction> getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public final void setOnItemClickListener(ItemClickListener<TapZoneAction> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public final void buildModels() {
        for (TapZoneAction tapZoneAction : this.actions) {
            // The row id is the action's hashCode, which keeps each action's row identity the same
            // across rebuilds.
            new TapZoneActionEpoxyModel_().id(new Number[]{Integer.valueOf(tapZoneAction.hashCode())}).nameResId(Integer.valueOf(tapZoneAction.getNameReId())).selected(isSelected(tapZoneAction)).listener(() -> {
                ItemClickListener<TapZoneAction> onItemClickListener = this.onItemClickListener;
                // While no listener is set, clicks do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(tapZoneAction);
                }
                return Unit.INSTANCE;
            }).addTo(this);
        }
    }

    private final boolean isSelected(TapZoneAction action) {
        // Reference comparison: only the same instance as currentAction counts as selected.
        return this.currentAction == action;
    }
}
