package o;

import android.content.ComponentCallbacks;

import androidx.activity.ComponentActivity;

/**
 * Builds the factory for AuthViewModel; qualifier and initializer are always null, so the default
 * binding is used.
 */
public final class AuthActivity$AuthFactoryProvider extends BaseLambda implements NoArgFunction {
    private androidx.lifecycle.ViewModelStoreOwner owner;
    private DependencyQualifier qualifier;
    private NoArgFunction initializer;
    private ComponentActivity activity;

    @Override
    public final Object invoke() {
        androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner = this.owner;
        // The scope is looked up when invoked, on first view model access, not at construction.
        DependencyScope scope = ComponentScopes.scopeOf((ComponentCallbacks) this.activity);
        return ViewModelFactories.create(viewModelStoreOwner, ClassRefs.of(com.valnotra.reader.auth.AuthViewModel.class), null, null, scope);
    }

    public AuthActivity$AuthFactoryProvider(androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner, ComponentActivity componentActivity) {
        super(0);
        this.owner = viewModelStoreOwner;
        this.qualifier = null;
        this.initializer = null;
        this.activity = componentActivity;
    }
}
