/*
 * Producer that resolves the SettingsViewModel for a fragment: each invoke asks ownerProvider for
 * the ViewModelStoreOwner, looks up the fragment's dependency scope, and passes both to
 * ViewModelResolver with the two middle arguments null.
 */
package app;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;

import com.valnotra.reader.settings.SettingsViewModel;

public final class SettingsViewModelProvider extends BaseLambda implements Producer {
    private Producer fallbackProvider;
    private Fragment fragment;
    private Producer ownerProvider;
    private ScopeQualifier repository;

    @Override
    public final Object invoke() {
        androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) this.ownerProvider.invoke();
        // The fragment is cast to ComponentCallbacks, which androidx Fragment implements, so the
        // scope lookup is keyed on this fragment.
        DependencyScope scope = ScopeLookup.scopeOf((ComponentCallbacks) this.fragment);
        return ViewModelResolver.resolve(owner, ClassRefs.of(SettingsViewModel.class), null, null, scope);
    }

    public SettingsViewModelProvider(Producer replacementClick, Fragment fragment) {
        super(0);
        this.ownerProvider = replacementClick;
        this.repository = null;
        this.fallbackProvider = null;
        this.fragment = fragment;
    }
}
