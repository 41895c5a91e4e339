/*
 * Produces the SettingsViewModel on demand. invoke asks the activity provider for the
 * ViewModelStoreOwner, takes the fragment's default factory from FragmentFactoryLookup, and passes
 * both with the SettingsViewModel class to ViewModelResolver.resolve, leaving the two middle
 * arguments null.
 */
package o;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.settings.SettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    private Function0 activityProvider;
    private ViewModelExtras extras;
    private Function0 factoryProvider;
    private Fragment fragment;

    @Override
    public final Object invoke() {
        // The provider's result must be a ViewModelStoreOwner or this cast throws; the view model
        // is resolved through that owner rather than through the fragment.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)activityProvider.invoke();
        Fragment settingsFragment = fragment;
        ViewModelFactory factory = FragmentFactoryLookup.getDefaultFactory((ComponentCallbacks)settingsFragment);
        KClass<SettingsViewModel> kClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        return ViewModelResolver.resolve((ViewModelStoreOwner)storeOwner,kClass,null,null,factory);
    }

    public ViewModelFactoryProvider(Function0 activityProvider, Fragment settingsFragment) {
        super(0);
        this.activityProvider = activityProvider;
        this.extras = null;
        this.factoryProvider = null;
        this.fragment = settingsFragment;
    }
}
