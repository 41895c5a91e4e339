package o;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Creates LoginViewModel in the store owner supplied lazily. The fragment serves only as the
 * source of extras through ExtrasProvider, and extras and factory stay null.
 */
public final class RegisterViewModelProvider extends LambdaImpl implements ProviderFn {
    private CreationExtrasProvider extras;
    private ProviderFn factory;
    private Fragment fragment;
    private ProviderFn ownerProvider;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerProvider.invoke();
        Fragment fragment = this.fragment;
        return ViewModels.create(viewModelStoreOwner, ClassRefs.kotlinOf(LoginViewModel.class), null, null, ExtrasProvider.of((ComponentCallbacks) fragment));
    }

    public RegisterViewModelProvider(ProviderFn config, Fragment fragment) {
        super(0);
        ownerProvider = config;
        extras = null;
        factory = null;
        this.fragment = fragment;
    }
}
