/*
 * Each invoke asks ownerProvider for a ViewModelStoreOwner and returns its ViewModelStore; a
 * non-owner result throws ClassCastException.
 */
package o;

public final class OwnerViewModelStoreProvider extends accessgetBookshelfp implements BookListUiConfig {
    private BookListUiConfig ownerProvider;

    @Override
    public final Object invoke() {
        androidx.lifecycle.ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        accessgetBookshelfViewModel.e1(viewModelStore, "");
        return viewModelStore;
    }

    public OwnerViewModelStoreProvider(BookListUiConfig ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
