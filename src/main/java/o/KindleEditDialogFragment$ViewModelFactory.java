package o;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;

import com.valnotra.reader.settings.SettingsViewModel;

public final class KindleEditDialogFragment$ViewModelFactory extends ArityLambda implements NullaryFunction {
    private NullaryFunction ownerProvider;
    private ViewModelQualifier factory = null;
    private NullaryFunction fallbackConfig = null;
    private Fragment fragment;

    @Override
 public final Object invoke() {
        // Resolves SettingsViewModel against the store owner from ownerProvider, which is the
        // activity here, using the fragment's dependency scope and no qualifier or parameters.
        final androidx.lifecycle.ViewModelStoreOwner asInterface = (androidx.lifecycle.ViewModelStoreOwner) this.ownerProvider.invoke();
        final DependencyScope defaultViewModelCreationExtras = ComponentScopes.scopeOf((ComponentCallbacks)this.fragment);
        return ViewModelResolver.resolve(asInterface, KotlinClassLookup.get(SettingsViewModel.class), null, null, defaultViewModelCreationExtras);
    }

public KindleEditDialogFragment$ViewModelFactory(final NullaryFunction ownerProvider, final Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.fragment = fragment;
    }
}
