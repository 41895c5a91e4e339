package com.valnotra.reader.epub.ui.highlights;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import o.BookListUiConfig;
import o.BookshelfAllBooksFragmentExternalSyntheticLambda0;
import o.accessgetBookRepositoryp;
import o.accessgetBookshelfp;
import o.addUpdatedBook;
import o.findUpdatedBookByUploadId;

/**
 * Builds the view model factory only when invoked. The fragment passes null for both the qualifier
 * and the parameters, so neither can be relied on here.
 */
public final class EpubHighlightsBaseFragment$special$$inlined$sharedViewModel$default$2 extends accessgetBookshelfp<ViewModelProvider.Factory> implements BookListUiConfig<ViewModelProvider.Factory> {
	final Fragment $this_viewModel;
	final BookListUiConfig $owner;
	final accessgetBookRepositoryp $qualifier;
	final BookListUiConfig $parameters;

	@Override
	public final ViewModelProvider.Factory invoke() {
		var viewModelStoreOwner = this.$owner.invoke();
		var qualifier = $qualifier;
		var parameters = $parameters;
		// The scope comes from the fragment, not from the store owner. Because this runs only on
		// invoke, the fragment must be attached by then.
		var scope = findUpdatedBookByUploadId.asBinder((ComponentCallbacks) this.$this_viewModel);
		return addUpdatedBook.onTransact((ViewModelStoreOwner) viewModelStoreOwner,
				BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(EpubHighlightsViewModel.class), qualifier, parameters, scope);
	}

	public EpubHighlightsBaseFragment$special$$inlined$sharedViewModel$default$2(BookListUiConfig owner, accessgetBookRepositoryp qualifier, BookListUiConfig parameters, Fragment fragment) {
		super(0);
		this.$owner = owner;
		this.$qualifier = qualifier;
		this.$parameters = parameters;
		this.$this_viewModel = fragment;
	}
}
