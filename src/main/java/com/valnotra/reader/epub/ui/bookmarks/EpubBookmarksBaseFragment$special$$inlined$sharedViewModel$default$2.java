/*
 * Builds the ViewModelProvider.Factory for EpubBookmarksViewModel through Koin when invoked. The
 * owner comes from ownerProvider, and EpubBookmarksBaseFragment passes the activity there. The
 * Koin scope comes from the fragment.
 */
package com.valnotra.reader.epub.ui.bookmarks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;


public final class EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$2
        extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 ownerProvider;
    final Qualifier qualifier;
    final Function0 parametersProvider;
    final Fragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // EpubBookmarksBaseFragment passes null for both qualifier and parametersProvider, so no
        // qualifier or parameters are supplied. ownerProvider and the fragment's Koin scope are
        // read on each call, not at construction.
        return GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) this.ownerProvider.invoke(), Reflection.getOrCreateKotlinClass(EpubBookmarksViewModel.class), (Qualifier) this.qualifier, (Function0) this.parametersProvider, null,
                AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.fragment));

    }

    public EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$2(Function0 ownerProvider, Qualifier qualifierKey, Function0 valueProvider, Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.qualifier = qualifierKey;
        this.parametersProvider = valueProvider;
        this.fragment = fragment;
    }
}
