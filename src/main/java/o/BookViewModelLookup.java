/*
 * Resolves a BookDetailViewModel on each invoke. The config supplier yields the
 * ViewModelStoreOwner, the fragment yields a scope through findUpdatedBookByUploadId.asBinder, and
 * both go with the class reference to addUpdatedBook.onTransact.
 */
package o;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;

public final class BookViewModelLookup extends accessgetBookshelfp implements BookListUiConfig {
    private BookListUiConfig config;
    private accessgetBookRepositoryp qualifier;
    private BookListUiConfig parameters;
    private Fragment fragment;

    @Override
    public final Object invoke() {
        // config must return a ViewModelStoreOwner, or this cast throws ClassCastException.
        androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) this.config.invoke();
        accessgetFilesProviderp scope = findUpdatedBookByUploadId.asBinder((ComponentCallbacks) this.fragment);
        return addUpdatedBook.onTransact(owner,
                BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookDetailViewModel.class), null, null,
                scope);
    }

    public BookViewModelLookup(BookListUiConfig config, Fragment fragment) {
        super(0);
        this.config = config;
        this.qualifier = null;
        this.parameters = null;
        this.fragment = fragment;
    }
}
