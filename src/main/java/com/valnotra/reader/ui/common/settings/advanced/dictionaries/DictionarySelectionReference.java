package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import kotlin.Unit;

import o.Checks;
import o.FunctionReferenceBase;
import o.UnaryFunction;

/**
 * A callback bound to one view model. Each call selects the dictionary with the given package id.
 */
final class DictionarySelectionReference extends FunctionReferenceBase implements UnaryFunction {
    @Override
    public final Object invoke(final Object packageId) {
        invoke((String) packageId);
        // The result is always Unit, because the selection only has side effects.
        return Unit.INSTANCE;
    }

    public final void invoke(final String s) {
        // A null package id throws here and never reaches the view model.
        Checks.checkNotNullParameter(s, "");
        ((DictionariesViewModel)super.receiver).selectDictionary(s);
    }

    DictionarySelectionReference(Object receiver) {
        super(1, receiver, DictionariesViewModel.class, "selectDictionary", "selectDictionary(Ljava/lang/String;)V", 0);
    }
}
