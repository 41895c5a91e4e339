package app;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.settings.SettingsViewModel;

public final class ChangePasswordFragment$FactoryProducer extends LambdaBase implements Producer {
    private Producer viewModelStoreOwnerProvider;
    private ExtrasSource extras;
    private Producer defaultFactory;
    private Fragment fragment;

    public ChangePasswordFragment$FactoryProducer(Producer producer, Fragment fragment) {
        super(0);
        this.viewModelStoreOwnerProvider = producer;
        this.extras = null;
        this.defaultFactory = null;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Builds the factory against the owner from the given producer (the activity here), but
        // resolves dependencies from the fragment's scope. Extras and default factory stay null.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.viewModelStoreOwnerProvider.invoke();
        DependencyScope scope = ComponentScopes.scopeOf((ComponentCallbacks) this.fragment);
        return ViewModelFactories.create(viewModelStoreOwner, ClassReferences.of(SettingsViewModel.class), null, null, scope);
    }
}
