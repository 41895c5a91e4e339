package com.valnotra.reader.bookshelf.epoxymodels;

import kotlin.Unit;

import o.ActionCallback;
import o.EpoxyOverride;
import o.ModelAdder;
import o.ParamChecks;

public final class EpoxyModelViewProcessorKotlinExtensionsKt {
    /**
     * Builds a carousel model, lets the callback configure it, then adds it. All setup must happen
     * inside the callback, because the model is added once the callback returns.
     */
    public static final void horizontalCarousel(ModelAdder modelAdder, ActionCallback<? super HorizontalCarouselEpoxyModelBuilder, Unit> actionCallback) {
        ParamChecks.checkNotNullParameter(modelAdder, "");
        ParamChecks.checkNotNullParameter(actionCallback, "");
        HorizontalCarouselEpoxyModel_ horizontalCarouselEpoxyModel_ = new HorizontalCarouselEpoxyModel_();
        actionCallback.invoke(horizontalCarouselEpoxyModel_);
        modelAdder.add((EpoxyOverride) horizontalCarouselEpoxyModel_);
    }
}
