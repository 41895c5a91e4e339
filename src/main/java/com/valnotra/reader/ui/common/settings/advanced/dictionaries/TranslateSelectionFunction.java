/*
 * Wraps DictionariesViewModel.selectTranslate as a one-argument callback, keeping the view model
 * as the bound receiver so that a selected package id goes straight to it.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

final class TranslateSelectionFunction extends FunctionReferenceImpl implements Function1 {
    TranslateSelectionFunction(final Object viewModel) {
        super(1, viewModel, DictionariesViewModel.class, "selectTranslate", "selectTranslate(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(final Object packageId) {
        // Casts to String, so another argument type throws ClassCastException; it returns Unit
        // because the target returns nothing.
        invoke((String)packageId);
        return Unit.INSTANCE;
    }

    public final void invoke(final String packageId) {
        Intrinsics.checkNotNullParameter((Object)packageId, "");
        ((DictionariesViewModel)super.receiver).selectTranslate(packageId);
    }
}
