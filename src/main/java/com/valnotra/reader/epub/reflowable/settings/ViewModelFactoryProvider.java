package com.valnotra.reader.epub.reflowable.settings;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;

import o.BookListUiConfig;
import o.BookshelfAllBooksFragmentExternalSyntheticLambda0;
import o.accessgetBookRepositoryp;
import o.accessgetBookshelfp;
import o.addUpdatedBook;
import o.findUpdatedBookByUploadId;

/**
 * Builds the view model factory only when invoke is called, not when this object is constructed.
 */
public final class ViewModelFactoryProvider extends accessgetBookshelfp<ViewModelProvider.Factory> implements BookListUiConfig<ViewModelProvider.Factory> {
    final BookListUiConfig $owner;
    final accessgetBookRepositoryp $qualifier;
    final BookListUiConfig $parameters;
    final Fragment $this_viewModel;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner producer's result is cast to ViewModelStoreOwner, so it must return one, such
        // as the activity from ActivityProvider. The fragment supplies the ComponentCallbacks
        // argument.
        return addUpdatedBook.onTransact((ViewModelStoreOwner)this.$owner.invoke(), BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(EpubReflowableStateViewModel.class), this.$qualifier, this.$parameters, findUpdatedBookByUploadId.asBinder((ComponentCallbacks)this.$this_viewModel));
    }

    public ViewModelFactoryProvider(BookListUiConfig owner, accessgetBookRepositoryp qualifier, BookListUiConfig parameters, Fragment fragment) {
        super(0);
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
        this.$this_viewModel = fragment;
    }
}
