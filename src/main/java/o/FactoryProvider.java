/*
 * Builds a Koin view-model factory for AuthViewModel each time it is invoked. It takes the
 * ViewModelStoreOwner from ownerProvider and the Koin scope from the fragment, then passes both to
 * KoinViewModelFactories.create with null qualifier and parameters.
 */
package o;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

public final class FactoryProvider extends LambdaBase implements NoArgFunction {
    private KoinQualifier qualifier;
    private NoArgFunction parameters;
    private NoArgFunction ownerProvider;
    private Fragment fragment;

    @Override
    public final Object invoke() {
        // The owner is fetched on every call, not captured once, so it comes from whatever
        // ownerProvider returns at that moment.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProvider.invoke();
        KoinScope scope = KoinScopes.getKoinScope((ComponentCallbacks) this.fragment);
        return KoinViewModelFactories.create(owner, KotlinClasses.get(AuthViewModel.class), null, null, scope);
    }

    public FactoryProvider(NoArgFunction ownerProvider, Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.qualifier = null;
        this.parameters = null;
        this.fragment = fragment;
    }
}
