package com.valnotra.reader.epub.fixed.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;

import o.BookListUiConfig;
import o.BookshelfAllBooksFragmentExternalSyntheticLambda0;
import o.accessgetBookRepositoryp;
import o.accessgetBookshelfp;
import o.accessgetFilesProviderp;
import o.addUpdatedBook;
import o.findUpdatedBookByUploadId;

/**
 * Builds the factory for EpubFixedStateViewModel. The class named here must match the one the
 * fragment's Lazy requests.
 */
public final class TapZonesViewModelProducer extends accessgetBookshelfp<ViewModelProvider.Factory> implements BookListUiConfig<ViewModelProvider.Factory> {
   final BookListUiConfig ownerProvider;
   final accessgetBookRepositoryp qualifier;
   final BookListUiConfig parameters;
   final Fragment fragment;

   public final ViewModelProvider.Factory invoke() {
      // The owner provider must return a ViewModelStoreOwner. A FragmentActivity is one; any other
      // type fails this cast.
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.ownerProvider.invoke();
      accessgetBookRepositoryp qualifierValue = this.qualifier;
      BookListUiConfig config = this.parameters;
      // The scope is taken from the fragment, while the owner comes from the activity producer.
      accessgetFilesProviderp scope = findUpdatedBookByUploadId.asBinder((ComponentCallbacks)this.fragment);
      return addUpdatedBook.onTransact(owner, BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(EpubFixedStateViewModel.class), qualifierValue, config, scope);
   }

   /**
    * qualifier and parameters may be null; the tap-zones fragment passes null for both.
    */
   public TapZonesViewModelProducer(BookListUiConfig ownerProvider, accessgetBookRepositoryp qualifier, BookListUiConfig parameters, Fragment fragment) {
      super(0);
      this.ownerProvider = ownerProvider;
      this.qualifier = qualifier;
      this.parameters = parameters;
      this.fragment = fragment;
   }
}
