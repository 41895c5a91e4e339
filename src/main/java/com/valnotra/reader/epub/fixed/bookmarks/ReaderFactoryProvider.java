/*
 * Builds, each time it is invoked, the Koin view model factory for EpubReaderViewModel from the
 * owner that ownerProvider returns and the fragment's Koin scope.
 */
package com.valnotra.reader.epub.fixed.bookmarks;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.ui.EpubReaderViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.qualifier.Qualifier;

public final class ReaderFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    /**
     * Its result must be a ViewModelStoreOwner, because invoke casts it.
     */
    final Function0 ownerProvider;
    final Qualifier qualifier;
    /**
     * Null here, as the fragment passes it, which means the definition gets no parameters.
     */
    final Function0 parametersProvider;

    public ReaderFactoryProvider(Function0 ownerProvider, Qualifier qualifier, Function0 parametersProvider, Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.qualifier = qualifier;
        this.parametersProvider = parametersProvider;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // ownerProvider runs again on every call, so the factory is built against the current
        // activity, while definitions are looked up in the scope obtained from the fragment, which
        // is a ComponentCallbacks.
        return GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) this.ownerProvider.invoke(), Reflection.getOrCreateKotlinClass(EpubReaderViewModel.class), this.qualifier, this.parametersProvider, null, AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.fragment));
    }
}
