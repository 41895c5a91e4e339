package com.valnotra.reader.epub.reflowable.higlights;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.ui.EpubReaderViewModel;

import shared.BaseLambda;
import o.BookListUiConfig;
import shared.ClassReferences;
import shared.DependencyScope;
import shared.ScopeProvider;
import shared.ViewModelFactoryProvider;
import shared.ViewModelQualifier;

/**
 * Builds the factory for EpubReaderViewModel. The store owner comes from the owner producer (the
 * activity here), while the dependency scope comes from the fragment.
 */
public final class ReaderViewModelFactory extends BaseLambda<ViewModelProvider.Factory> implements BookListUiConfig<ViewModelProvider.Factory> {

    final BookListUiConfig owner;
    final ViewModelQualifier qualifier;
    final BookListUiConfig parameters;
    final Fragment viewModelFragment;

    public ReaderViewModelFactory(BookListUiConfig bookListUiConfig, ViewModelQualifier qualifier, BookListUiConfig bookListUiConfig2, Fragment fragment) {
        this.owner = bookListUiConfig;
        this.qualifier = qualifier;
        this.parameters = bookListUiConfig2;
        this.viewModelFragment = fragment;
        super(0);
    }

    public final ViewModelProvider.Factory invoke() {
        // The owner producer must return a ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.invoke();
        // Qualifier and parameters are passed through unchanged and may be null.
        ViewModelQualifier qualifierValue = qualifier;
        BookListUiConfig bookListUiConfig = parameters;
        DependencyScope scope = ScopeProvider.asBinder(viewModelFragment);
        return ViewModelFactoryProvider.onTransact(storeOwner, ClassReferences.onTransact(EpubReaderViewModel.class), qualifierValue, bookListUiConfig, scope);
    }
}
