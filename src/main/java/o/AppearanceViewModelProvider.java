package o;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.settings.SettingsViewModel;

/**
 * Supplies the factory for SettingsViewModel. The activity is used as the store owner, and the
 * fragment is passed on as ComponentCallbacks.
 */
public final class AppearanceViewModelProvider extends accessgetBookshelfp implements BookListUiConfig {
    private BookListUiConfig activityProvider;
    private accessgetBookRepositoryp factory;
    private BookListUiConfig extrasProducer;

    private Fragment fragment;

    @Override
    public final Object invoke() {
        return addUpdatedBook.onTransact(
            (ViewModelStoreOwner) this.activityProvider.invoke(),
            BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(SettingsViewModel.class),
            null,
            null,
            findUpdatedBookByUploadId.asBinder((ComponentCallbacks) fragment)
        );
    }

    public AppearanceViewModelProvider(BookListUiConfig activityProvider, Fragment fragment) {
        super(0);
        this.activityProvider = activityProvider;
        // These two fields are always null here, and invoke reads neither of them.
        this.factory = null;
        this.extrasProducer = null;
        this.fragment = fragment;
    }
}
