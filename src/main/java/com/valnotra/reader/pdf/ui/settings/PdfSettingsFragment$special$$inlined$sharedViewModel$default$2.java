/*
 * Builds the Koin-backed ViewModelProvider.Factory for PdfReaderViewModel, and only does so when
 * the factory is requested. The owner comes from the stored producer and the qualifier and
 * parameter supplier pass through unchanged. The Koin scope is looked up from the fragment.
 */
package com.valnotra.reader.pdf.ui.settings;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.pdf.ui.PdfReaderViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class PdfSettingsFragment$special$$inlined$sharedViewModel$default$2 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 $owner;
    final Qualifier $qualifier;
    final Function0 $parameters;
    final Fragment $this_viewModel;

    public PdfSettingsFragment$special$$inlined$sharedViewModel$default$2(Function0 function0, Qualifier qualifier, Function0 function02, Fragment fragment) {
        super(0);
        this.$owner = function0;
        this.$qualifier = qualifier;
        this.$parameters = function02;
        this.$this_viewModel = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        // The owner producer runs here rather than at construction, so the activity is resolved
        // late. In PdfSettingsFragment both the qualifier and the parameters are null.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.$owner.invoke();
        Qualifier qualifier = this.$qualifier;
        Function0 function0 = this.$parameters;
        // The fragment is passed as ComponentCallbacks because the Koin scope lookup takes that
        // type.
        ComponentCallbacks componentCallbacks = this.$this_viewModel;
        return GetViewModelFactoryKt.getViewModelFactory(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class), qualifier, function0, null, AndroidKoinScopeExtKt.getKoinScope(componentCallbacks));
    }
}
