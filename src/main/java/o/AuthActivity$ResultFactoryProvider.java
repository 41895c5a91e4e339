package o;

import android.content.ComponentCallbacks;

import androidx.activity.ComponentActivity;

/**
 * Builds the factory for ActivityResultViewModel; qualifier and initializer are always null, so
 * the default binding is used.
 */
public final class AuthActivity$ResultFactoryProvider extends BaseLambda implements NoArgFunction {
    private ComponentActivity activity;
    private DependencyQualifier qualifier;
    private androidx.lifecycle.ViewModelStoreOwner owner;
    private NoArgFunction initializer;

    @Override
    public final Object invoke() {
        androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner = this.owner;
        // The scope is looked up when invoked, on first view model access, not at construction.
        DependencyScope scope = ComponentScopes.scopeOf((ComponentCallbacks) this.activity);
        return ViewModelFactories.create(viewModelStoreOwner, ClassRefs.of(ActivityResultViewModel.class), null, null, scope);
    }

    public AuthActivity$ResultFactoryProvider(androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner, ComponentActivity componentActivity) {
        super(0);
        this.owner = viewModelStoreOwner;
        this.qualifier = null;
        this.initializer = null;
        this.activity = componentActivity;
    }
}
