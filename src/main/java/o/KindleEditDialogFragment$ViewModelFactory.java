/*
 * Builds the factory that creates SettingsViewModel. It asks the owner provider for the store
 * owner (the host activity) and resolves dependencies from the Koin scope of the fragment.
 */
package o;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;

import com.valnotra.reader.settings.SettingsViewModel;

public final class KindleEditDialogFragment$ViewModelFactory extends Lambda implements Function0 {
    /**
     * ownerProvider is evaluated on every invoke, so it must be able to return a
     * ViewModelStoreOwner at the time the factory is requested.
     */
    private Function0 ownerProvider;
    private Qualifier qualifier = null;
    private Function0 parameters = null;
    private Fragment fragment;

    @Override
 public final Object invoke() {
        final androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) this.ownerProvider.invoke();
        final Scope scope = AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks)this.fragment);
        // The fragment's Koin scope is combined with the activity's owner, and null is passed for
        // the three optional arguments.
        return GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null, null, scope);
    }

public KindleEditDialogFragment$ViewModelFactory(final Function0 ownerProvider, final Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.fragment = fragment;
    }
}
