package o;

public final class ViewModelStoreProvider extends ArityLambda implements NoArgFunction {
    private NoArgFunction ownerProvider;

    public ViewModelStoreProvider(NoArgFunction ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // The owner is resolved on every invoke, so the store belongs to whatever ownerProvider
        // returns at that moment.
        androidx.lifecycle.ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        Checks.checkNotNullValue(viewModelStore, "");
        return viewModelStore;
    }
}
