/*
 * Adds one tap zone action row to an Epoxy model collector: it creates a fresh model, lets the
 * initializer configure it through the builder interface, and then adds it. The model is added
 * only after the initializer returns, so the initializer must set the id and the row's fields.
 */
package com.valnotra.reader.ui.common.settings.advanced.tapzones;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.ModelCollector;

public final class EpoxyProcessorKotlinExtensionsKt {
    public static final void tapZoneAction(ModelCollector $this$tapZoneAction, Function1<? super TapZoneActionEpoxyModelBuilder, Unit> initializer) {
        Intrinsics.checkNotNullParameter($this$tapZoneAction, "");
        Intrinsics.checkNotNullParameter(initializer, "");
        TapZoneActionEpoxyModel_ model = new TapZoneActionEpoxyModel_();
        initializer.invoke(model);
        $this$tapZoneAction.add(model);
    }
}
