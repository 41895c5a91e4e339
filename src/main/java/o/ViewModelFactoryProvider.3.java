/*
 * Resolves a view model for AuthViewModel each time invoke runs. It first asks storeOwnerProvider
 * for the ViewModelStoreOwner, then passes that owner, AuthViewModel's Kotlin class and extras
 * built from the fragment to ViewModels.create, and returns the result.
 */
package o;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelFactoryProvider extends LambdaImpl implements ProviderFn {
    private CreationExtrasProvider creationExtras;
    private ProviderFn factory;
    private Fragment fragment;
    private ProviderFn storeOwnerProvider;

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the supplied object is not a ViewModelStoreOwner.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.storeOwnerProvider.invoke();
        Fragment fragment = this.fragment;
        return ViewModels.create(viewModelStoreOwner, ClassRefs.kotlinOf(AuthViewModel.class), null, null, ExtrasProvider.of((ComponentCallbacks) fragment));
    }

    public ViewModelFactoryProvider(ProviderFn config, Fragment fragment) {
        super(0);
        storeOwnerProvider = config;
        creationExtras = null;
        factory = null;
        this.fragment = fragment;
    }
}
