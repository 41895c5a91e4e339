/*
 * Zero-argument function that builds a view model factory for LibraryDetailViewModel from the
 * owner that ownerProvider returns and the fragment's Koin component scope.
 */
package o;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;

public final class ViewModelFactoryProvider extends ArityLambda implements NoArgFunction {
    private QualifierKey extras;
    private NoArgFunction factoryProvider;
    private Fragment fragment;
    private NoArgFunction ownerProvider;

    public ViewModelFactoryProvider(NoArgFunction ownerProvider, Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.extras = null;
        this.factoryProvider = null;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // ownerProvider is called on every invoke, and its result must be a ViewModelStoreOwner.
        androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner = (androidx.lifecycle.ViewModelStoreOwner) this.ownerProvider.invoke();
        final KoinScope creationExtras = ComponentScopes.scopeOf((ComponentCallbacks) this.fragment);
        // Both null arguments go unchanged to ViewModelFactories.create.
        return ViewModelFactories.create(viewModelStoreOwner, KotlinClasses.of(LibraryDetailViewModel.class), null, null, creationExtras);
    }
}
