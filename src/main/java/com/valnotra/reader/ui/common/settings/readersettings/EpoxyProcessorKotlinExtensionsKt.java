package com.valnotra.reader.ui.common.settings.readersettings;

import kotlin.Unit;

import o.EpoxyModel;
import o.Function1;
import o.ModelCollector;

public final class EpoxyProcessorKotlinExtensionsKt {
    /**
     * The initializer configures the fresh model before it is added, so the collector only ever
     * receives a configured model.
     */
    public static final void readerSettings(ModelCollector collector, Function1<? super ReaderSettingsEpoxyModelBuilder, Unit> modelInitializer) {
        ReaderSettingsEpoxyModel_ model = new ReaderSettingsEpoxyModel_();
        modelInitializer.invoke(model);
        collector.add((EpoxyModel) model);
    }
}
