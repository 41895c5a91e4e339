/*
 * Supplies a ViewModelStore on demand: each invoke asks the wrapped provider for a
 * ViewModelStoreOwner again and returns that owner's store.
 */
package o;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ActivityStoreProvider extends LambdaImpl implements ProviderFn {
    private ProviderFn ownerProvider;

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the wrapped provider returns something that is not
        // a ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
        Checks.checkExpr(viewModelStore, "");
        return viewModelStore;
    }

    public ActivityStoreProvider(ProviderFn config) {
        super(0);
        ownerProvider = config;
    }
}
