/*
 * Builds a ReaderSettingsEpoxyModel_ and lets the caller's lambda configure it through the
 * ReaderSettingsEpoxyModelBuilder interface. Only then is it added to the collector, so the lambda
 * has run before the model is added.
 */
package com.valnotra.reader.ui.common.settings.readersettings;

import kotlin.Unit;

import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.ModelCollector;

public final class EpoxyProcessorKotlinExtensionsKt {
    public static final void readerSettings(ModelCollector collector, Function1<? super ReaderSettingsEpoxyModelBuilder, Unit> modelInitializer) {
        ReaderSettingsEpoxyModel_ model = new ReaderSettingsEpoxyModel_();
        modelInitializer.invoke(model);
        collector.add((EpoxyModel) model);
    }
}
