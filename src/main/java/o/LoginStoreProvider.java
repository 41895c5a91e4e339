/*
 * Supplies a ViewModelStore on demand: each invoke asks the wrapped provider for a
 * ViewModelStoreOwner again and returns that owner's store.
 */
package o;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class LoginStoreProvider extends LambdaImpl implements ProviderFn {
    private ProviderFn ownerProvider;

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the wrapped provider returns something that is not
        // a ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        Checks.checkExpr(viewModelStore, "");
        return viewModelStore;
    }

    public LoginStoreProvider(ProviderFn config) {
        super(0);
        this.ownerProvider = config;
    }
}
