/*
 * Producer that returns the ViewModelStore of whatever ViewModelStoreOwner the wrapped producer
 * yields, asking that producer again on every invoke; a result that is not an owner makes the cast
 * throw.
 */
package app;

public final class ViewModelStoreProvider extends BaseLambda implements Producer {
    private Producer ownerProvider;

    @Override
    public final Object invoke() {
        androidx.lifecycle.ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        NullChecks.checkNotNullValue(viewModelStore, "");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Producer replacementClick) {
        super(0);
        this.ownerProvider = replacementClick;
    }
}
