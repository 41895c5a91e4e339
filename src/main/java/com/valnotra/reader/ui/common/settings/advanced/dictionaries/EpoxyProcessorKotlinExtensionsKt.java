/*
 * Adds one dictionary row to a model collector. A new DictionaryEpoxyModel_ is created, the
 * caller's block configures it through the builder interface, and only then is it added.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import kotlin.Unit;

import o.Checks;
import o.ListItemModel;
import o.ModelSink;
import o.UnaryFunction;

public final class EpoxyProcessorKotlinExtensionsKt
{
    public static final void dictionary(final ModelSink modelCollector, final UnaryFunction<? super DictionaryEpoxyModelBuilder, Unit> unaryFunction) {
        Checks.checkNotNullParameter(modelCollector, "");
        Checks.checkNotNullParameter(unaryFunction, "");
        final DictionaryEpoxyModel_ model = new DictionaryEpoxyModel_();
        unaryFunction.invoke(model);
        modelCollector.add((ListItemModel) model);
    }
}
