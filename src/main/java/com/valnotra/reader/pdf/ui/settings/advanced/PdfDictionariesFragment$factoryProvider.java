/*
 * On each invoke, builds the ViewModel factory for PdfReaderViewModel. It asks the owner function
 * for the store owner, looks up a scope from the fragment, and passes these to ViewModelResolver
 * together with the qualifier and the parameters function.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.pdf.ui.PdfReaderViewModel;

import o.Function0;
import o.JvmClassMapping;
import o.Lambda;
import o.Qualifier;
import o.ScopeLookup;
import o.ViewModelResolver;
import o.ViewModelScope;

public final class PdfDictionariesFragment$factoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Function0 owner;
    final Qualifier qualifier;
    final Function0 parameters;

    /**
     * PdfDictionariesFragment passes null for the qualifier and the parameters, and passes its
     * activity provider as the owner.
     */
    public PdfDictionariesFragment$factoryProvider(Function0 function0, Qualifier qualifier, Function0 function02, Fragment fragment) {
        super(0);
        this.owner = function0;
        this.qualifier = qualifier;
        this.parameters = function02;
        this.fragment = fragment;
    }

    @Override // o.Function0
    public final ViewModelProvider.Factory invoke() {
        // The owner is fetched when invoke runs, not when the constructor runs, so the factory
        // uses whatever store owner the function returns at that time.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.invoke();
        Qualifier qualifier = this.qualifier;
        Function0 function0 = this.parameters;
        ViewModelScope scope = ScopeLookup.getScope((ComponentCallbacks) this.fragment);
        return ViewModelResolver.resolveViewModel(viewModelStoreOwner, JvmClassMapping.getJavaClass(PdfReaderViewModel.class), qualifier, function0, scope);
    }
}
