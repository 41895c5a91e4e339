package o;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Returns the store of whichever owner the provider yields. Here that is the activity, so view
 * models kept in it survive fragment recreation.
 */
public final class ViewModelStoreProvider extends accessgetBookshelfp implements BookListUiConfig {
    private BookListUiConfig ownerProvider;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
        accessgetBookshelfViewModel.e1(viewModelStore, "");
        return viewModelStore;
    }

    public ViewModelStoreProvider(BookListUiConfig ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
