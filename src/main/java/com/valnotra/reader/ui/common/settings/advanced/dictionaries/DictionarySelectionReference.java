/*
 * Turns a picked dictionary package id into a selectDictionary call on the view model held as the
 * receiver, and presents this as a one-argument function returning Unit; the untyped invoke casts
 * its argument to String.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

final class DictionarySelectionReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(final Object packageId) {
        invoke((String) packageId);
        return Unit.INSTANCE;
    }

    public final void invoke(final String s) {
        Intrinsics.checkNotNullParameter(s, "");
        ((DictionariesViewModel)super.receiver).selectDictionary(s);
    }

    DictionarySelectionReference(Object receiver) {
        super(1, receiver, DictionariesViewModel.class, "selectDictionary", "selectDictionary(Ljava/lang/String;)V", 0);
    }
}
