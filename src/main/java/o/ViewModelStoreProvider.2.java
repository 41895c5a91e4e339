package o;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends accessgetBookshelfp implements BookListUiConfig {
    private BookListUiConfig ownerProvider;

    public ViewModelStoreProvider(BookListUiConfig ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // The provided object must be a ViewModelStoreOwner, or the cast fails. The store is
        // looked up on every invoke and not cached.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        accessgetBookshelfViewModel.e1(viewModelStore, "");
        return viewModelStore;
    }
}
