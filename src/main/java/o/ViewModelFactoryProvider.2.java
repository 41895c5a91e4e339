/*
 * Function whose invoke resolves a ViewModelStoreOwner from the supplied provider, derives a scope
 * from the fragment, and passes both with the SettingsViewModel class to
 * addUpdatedBook.onTransact, returning that result.
 */
package o;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.settings.SettingsViewModel;

public final class ViewModelFactoryProvider extends accessgetBookshelfp implements BookListUiConfig {
    private BookListUiConfig ownerProvider;
    private accessgetBookRepositoryp extras;
    private BookListUiConfig defaultFactory;
    private Fragment fragment;

    public ViewModelFactoryProvider(BookListUiConfig ownerProvider, Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.extras = null;
        this.defaultFactory = null;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The owner provider runs on every invoke rather than once at construction, so each call
        // uses whatever owner it returns at that moment.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProvider.invoke();
        accessgetFilesProviderp scope = findUpdatedBookByUploadId.asBinder((ComponentCallbacks) this.fragment);
        return addUpdatedBook.onTransact(owner, BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(SettingsViewModel.class), null, null, scope);
    }
}
