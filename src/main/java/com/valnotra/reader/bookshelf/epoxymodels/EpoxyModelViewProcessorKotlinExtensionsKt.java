/*
 * Creates a horizontal carousel model, lets the caller configure it through its builder, then adds
 * it to the collector.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import kotlin.Unit;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.ModelCollector;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EpoxyModelViewProcessorKotlinExtensionsKt {
    public static final void horizontalCarousel(ModelCollector modelAdder, Function1<? super HorizontalCarouselEpoxyModelBuilder, Unit> actionCallback) {
        Intrinsics.checkNotNullParameter(modelAdder, "");
        Intrinsics.checkNotNullParameter(actionCallback, "");
        // Both arguments are null-checked first, and the callback runs before add, so the
        // collector receives the model with every setter already applied.
        HorizontalCarouselEpoxyModel_ horizontalCarouselEpoxyModel_ = new HorizontalCarouselEpoxyModel_();
        actionCallback.invoke(horizontalCarouselEpoxyModel_);
        modelAdder.add((EpoxyModel) horizontalCarouselEpoxyModel_);
    }
}
