package com.valnotra.reader.epub.ui.highlights;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import o.BookListUiConfig;
import o.accessgetBookshelfViewModel;
import o.accessgetBookshelfp;

/**
 * Returns the store of whatever the producer gives. With the activity producer, the view model
 * outlives this fragment. The cast fails if the producer returns something that is not a
 * ViewModelStoreOwner.
 */
public final class EpubHighlightsBaseFragment$special$$inlined$sharedViewModel$default$3 extends accessgetBookshelfp<ViewModelStore> implements BookListUiConfig<ViewModelStore> {
	final BookListUiConfig $ownerProducer;

	@Override
	public final ViewModelStore invoke() {
		ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
		accessgetBookshelfViewModel.e1(viewModelStore, "");
		return viewModelStore;
	}

	public EpubHighlightsBaseFragment$special$$inlined$sharedViewModel$default$3(BookListUiConfig ownerProducer) {
		super(0);
		this.$ownerProducer = ownerProducer;
	}
}
