/*
 * Builds, on request, a Koin-backed ViewModelProvider.Factory for PdfReaderViewModel by combining
 * an owner supplied through a function with the Koin scope of the given fragment.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.pdf.ui.PdfReaderViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public final class PdfDirectionFragmentFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 $parameters;
    final Qualifier $qualifier;
    final Fragment fragment;
    final Function0 owner;

    /**
     * The first function must yield a ViewModelStoreOwner. The qualifier and $parameters may be
     * null, and the direction fragment passes null for both.
     */
    public PdfDirectionFragmentFactoryProvider(Function0 function0, Qualifier qualifier, Function0 function02, Fragment fragment) {
        super(0);
        this.owner = function0;
        this.$qualifier = qualifier;
        this.$parameters = function02;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner is looked up and cast on each call, so a producer that returns something other
        // than a ViewModelStoreOwner fails here with ClassCastException.
        return GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) this.owner.invoke(), Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class), this.$qualifier, this.$parameters, null, AndroidKoinScopeExtKt.getKoinScope(this.fragment));
    }
}
