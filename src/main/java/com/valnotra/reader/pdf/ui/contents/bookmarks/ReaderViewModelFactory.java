/*
 * Builds the Koin-backed ViewModelProvider.Factory for PdfReaderViewModel when the lazy delegate
 * first needs one. The owner producer selects the store owner, while the fragment provides the
 * Koin scope used to resolve the view model's dependencies. The qualifier and parameters pass
 * through unchanged.
 */
package com.valnotra.reader.pdf.ui.contents.bookmarks;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.pdf.ui.PdfReaderViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public final class ReaderViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * In PdfBookmarksFragment this is the same ReaderActivityProvider instance given to
     * ReaderStoreProvider, so factory and store agree on the activity.
     */
    final Function0 owner;
    /**
     * Used only to obtain its Koin scope, not as the store owner.
     */
    final Fragment fragment;
    final Function0 parameters;
    final Qualifier qualifier;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.invoke();
        // Default creation extras are passed as null here. PdfBookmarksFragment supplies the
        // activity's own extras to the lazy delegate separately.
        return GetViewModelFactoryKt.getViewModelFactory(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class), this.qualifier, this.parameters, null, AndroidKoinScopeExtKt.getKoinScope(this.fragment));
    }

    public ReaderViewModelFactory(Function0 owner, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }
}
