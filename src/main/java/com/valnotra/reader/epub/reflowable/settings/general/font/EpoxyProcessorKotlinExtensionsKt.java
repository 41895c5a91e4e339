/*
 * Supplies one builder function per font-settings row type. Each function creates a new model,
 * passes it to the caller's initializer through the builder interface, and then adds it to the
 * collector. Because of this order, ids and fields are set before the model reaches the
 * controller.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.ModelCollector;

public final class EpoxyProcessorKotlinExtensionsKt {
    public static final void customFontHeader(ModelCollector modelCollector, Function1<? super CustomFontHeaderEpoxyModelBuilder, Unit> modelInitializer) {
        CustomFontHeaderEpoxyModel_ customFontHeaderEpoxyModel_ = new CustomFontHeaderEpoxyModel_();
        modelInitializer.invoke(customFontHeaderEpoxyModel_);
        // The model is added only after the initializer returns. If the initializer throws, the
        // model is never collected.
        modelCollector.add(customFontHeaderEpoxyModel_);
    }

    public static final void customFontFamily(ModelCollector modelCollector, Function1<? super CustomFontFamilyEpoxyModelBuilder, Unit> modelInitializer) {
        CustomFontFamilyEpoxyModel_ customFontFamilyEpoxyModel_ = new CustomFontFamilyEpoxyModel_();
        modelInitializer.invoke(customFontFamilyEpoxyModel_);
        modelCollector.add(customFontFamilyEpoxyModel_);
    }

    public static final void noCustomFont(ModelCollector modelCollector, Function1<? super NoCustomFontEpoxyModelBuilder, Unit> modelInitializer) {
        NoCustomFontEpoxyModel_ noCustomFontEpoxyModel_ = new NoCustomFontEpoxyModel_();
        modelInitializer.invoke(noCustomFontEpoxyModel_);
        modelCollector.add(noCustomFontEpoxyModel_);
    }
}
