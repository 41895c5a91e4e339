/*
 * Builds the ViewModelProvider.Factory for EpubReaderViewModel through Koin when the bookmarks
 * fragment's lazy reader view model is first resolved. The owner supplier is invoked only then.
 * The fragment's Koin scope is used for the lookup, and the stored qualifier and parameter
 * supplier are forwarded as given.
 */
package com.valnotra.reader.epub.reflowable.bookmarks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.ui.EpubReaderViewModel;


public final class ReaderViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 $owner;
    final Qualifier $qualifier;
    final Function0 $parameters;
    final Fragment $this_viewModel;

    public ReaderViewModelFactoryProvider(Function0 viewModelProducer, Qualifier qualifier, Function0 viewModelProducer2, Fragment fragment) {
        super(0);
        this.$owner = viewModelProducer;
        this.$qualifier = qualifier;
        this.$parameters = viewModelProducer2;
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner supplier must yield a ViewModelStoreOwner or the cast throws; with the null
        // qualifier and parameters passed by the bookmarks fragment, Koin looks up the unqualified
        // definition.
        return GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) this.$owner.invoke(), Reflection.getOrCreateKotlinClass(EpubReaderViewModel.class), this.$qualifier, this.$parameters, null, AndroidKoinScopeExtKt.getKoinScope(this.$this_viewModel));
    }
}
