/*
 * Adds one horizontal carousel model to a model list after a caller-supplied initializer has
 * configured it.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import kotlin.Unit;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.getVerticalBiasPercent;
import o.resetAnchors;
import o.setMaxTextLength;

public final class EpoxyModelViewProcessorKotlinExtensionsKt {
    public static final void horizontalCarousel(resetAnchors modelList, setMaxTextLength<? super HorizontalCarouselEpoxyModelBuilder, Unit> modelInitializer) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(modelList, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(modelInitializer, "");
        HorizontalCarouselEpoxyModel_ horizontalCarouselEpoxyModel_ = new HorizontalCarouselEpoxyModel_();
        // The initializer runs before add, so the model joins the list already configured. Typing
        // it on the builder limits the initializer to the builder's setters.
        modelInitializer.invoke(horizontalCarouselEpoxyModel_);
        modelList.add((getVerticalBiasPercent) horizontalCarouselEpoxyModel_);
    }
}
