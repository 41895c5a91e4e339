package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import o.BookListUiConfig;
import o.BookshelfAllBooksFragmentExternalSyntheticLambda0;
import o.accessgetBookRepositoryp;
import o.accessgetBookshelfp;
import o.accessgetFilesProviderp;
import o.addUpdatedBook;
import o.findUpdatedBookByUploadId;

/**
 * Builds the DictionariesViewModel factory on demand from the owner, qualifier, parameters and the
 * fragment.
 */
public final class ViewModelFactoryProvider extends accessgetBookshelfp<ViewModelProvider.Factory> implements BookListUiConfig<ViewModelProvider.Factory> {
    final BookListUiConfig $owner;
    final accessgetBookRepositoryp $qualifier;
    final BookListUiConfig $parameters;
    final Fragment $this_viewModel;
    
    /**
     * TranslateListFragment passes null for both qualifier and parameters.
     */
    public ViewModelFactoryProvider(final BookListUiConfig $owner, final accessgetBookRepositoryp $qualifier, final BookListUiConfig $parameters, final Fragment $this_viewModel) {
        super(0);
        this.$owner = $owner;
        this.$qualifier = $qualifier;
        this.$parameters = $parameters;
        this.$this_viewModel = $this_viewModel;
    }
    
    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner is resolved only now, so this must not run before the fragment is attached.
        final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner)this.$owner.invoke();
        final accessgetBookRepositoryp qualifier = this.$qualifier;
        final BookListUiConfig parameters = this.$parameters;
        // The scope is derived from the fragment, while the store owner comes from the owner
        // producer.
        final accessgetFilesProviderp scope = findUpdatedBookByUploadId.asBinder((ComponentCallbacks)this.$this_viewModel);
        return addUpdatedBook.onTransact(viewModelStoreOwner, BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DictionariesViewModel.class), qualifier, parameters, scope);
    }
}
