/*
 * Supplies the owner's ViewModelStore on demand, reading it at each invoke and passing it through
 * NullChecks.requireValue before returning it.
 */
package app;

final class KoinViewModels$StoreLambda extends BaseLambda implements BookListUiConfig {
    private androidx.lifecycle.ViewModelStoreOwner owner;

    @Override
    public final Object invoke() {
        androidx.lifecycle.ViewModelStore viewModelStore = owner.getViewModelStore();
        NullChecks.requireValue(viewModelStore, "");
        return viewModelStore;
    }

    KoinViewModels$StoreLambda(androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner) {
        super(0);
        this.owner = viewModelStoreOwner;
    }
}
