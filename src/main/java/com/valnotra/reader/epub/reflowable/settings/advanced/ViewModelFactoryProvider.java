package com.valnotra.reader.epub.reflowable.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;

import o.BookListUiConfig;
import o.BookshelfAllBooksFragmentExternalSyntheticLambda0;
import o.accessgetBookRepositoryp;
import o.accessgetBookshelfp;
import o.accessgetFilesProviderp;
import o.addUpdatedBook;
import o.findUpdatedBookByUploadId;

// Builds the factory that creates the shared reader state view model.
public final class ViewModelFactoryProvider extends accessgetBookshelfp<ViewModelProvider.Factory> implements BookListUiConfig<ViewModelProvider.Factory> {
    final BookListUiConfig owner;
    final accessgetBookRepositoryp qualifier;
    final BookListUiConfig parameters;
    final Fragment fragment;

    public ViewModelFactoryProvider(BookListUiConfig owner, accessgetBookRepositoryp qualifier, BookListUiConfig parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // In this fragment the owner yields the host activity. Any provider returning something
        // that is not a ViewModelStoreOwner fails this cast.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)this.owner.invoke();
        accessgetBookRepositoryp qualifier = this.qualifier;
        BookListUiConfig parameters = this.parameters;
        // This is looked up from the fragment on every call rather than stored in a field.
        accessgetFilesProviderp koin = findUpdatedBookByUploadId.asBinder((ComponentCallbacks)this.fragment);
        return addUpdatedBook.onTransact(storeOwner, BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(EpubReflowableStateViewModel.class), qualifier, parameters, koin);
    }
}
