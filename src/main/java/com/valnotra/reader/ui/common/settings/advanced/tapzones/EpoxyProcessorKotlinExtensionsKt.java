package com.valnotra.reader.ui.common.settings.advanced.tapzones;

import kotlin.Unit;

import o.accessgetBookshelfViewModel;
import o.getOnPerformSearch;
import o.getSwipeVelocityThreshold;

public final class EpoxyProcessorKotlinExtensionsKt {
    /**
     * The initializer runs before the model is added, so id and the other fields must be set
     * inside it.
     */
    public static final void tapZoneAction(getSwipeVelocityThreshold $this$tapZoneAction, getOnPerformSearch<? super TapZoneActionEpoxyModelBuilder, Unit> initializer) {
        accessgetBookshelfViewModel.onTransact($this$tapZoneAction, "");
        accessgetBookshelfViewModel.onTransact(initializer, "");
        TapZoneActionEpoxyModel_ model = new TapZoneActionEpoxyModel_();
        initializer.invoke(model);
        $this$tapZoneAction.add(model);
    }
}
