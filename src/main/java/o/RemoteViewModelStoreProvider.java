/*
 * Each invoke fetches the owner from ownerProvider and returns its ViewModelStore; the supplier
 * must return a ViewModelStoreOwner, or the cast throws.
 */
package o;

public final class RemoteViewModelStoreProvider extends accessgetBookshelfp implements BookListUiConfig {
    private BookListUiConfig ownerProvider;

    @Override
    public final Object invoke() {
        androidx.lifecycle.ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        accessgetBookshelfViewModel.e1(viewModelStore, "");
        return viewModelStore;
    }

    public RemoteViewModelStoreProvider(BookListUiConfig ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
