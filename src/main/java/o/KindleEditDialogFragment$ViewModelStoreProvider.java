package o;

public final class KindleEditDialogFragment$ViewModelStoreProvider extends ArityLambda implements NullaryFunction {
    private NullaryFunction ownerProvider;

    @Override
    public final Object invoke() {
        // Uses the activity's store, so the view model outlives this dialog and is shared with the
        // activity's other fragments.
        final androidx.lifecycle.ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore();
        NullChecks.checkValueNotNull(viewModelStore, "");
        return viewModelStore;
    }

public KindleEditDialogFragment$ViewModelStoreProvider(final NullaryFunction ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
