/*
 * Builds, on demand, the ViewModelProvider.Factory that creates PdfReaderViewModel through Koin.
 * The owner comes from ownerProducer and the Koin scope from the fragment, both at the moment
 * invoke runs, so the fragment must be attached when the lazy view model is first read. The
 * fragment passes null for the qualifier and parameters, so Koin resolves its unqualified
 * definition with no extra arguments.
 */
package com.valnotra.reader.pdf.ui.contents.highlights;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.pdf.ui.PdfReaderViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public final class ReaderViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * Called inside invoke rather than at construction, so no activity is needed until the factory
     * is actually requested.
     */
    final Function0 ownerProducer;
    final Qualifier qualifier;
    final Function0 parameters;
    final Fragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        final Qualifier qualifier = this.qualifier;
        final Function0 function0 = this.parameters;
        // The scope is looked up again on each invoke and is not cached here.
        final Scope scopeOf = AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.fragment);
        return GetViewModelFactoryKt.getViewModelFactory(viewModelStoreOwner,
                                         Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class),
                                         qualifier,
                                         function0,
                                         null, scopeOf);
    }

    public ReaderViewModelFactoryProvider(final Function0 ownerProducer, final Qualifier qualifier,
                                          final Function0 parameters,
                                          final Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }
}
