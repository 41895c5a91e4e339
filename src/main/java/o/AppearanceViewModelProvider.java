/*
 * Builds the ViewModelProvider.Factory for SettingsViewModel that AppearanceFragment's lazy view
 * model calls when it first needs one. The factory comes from Koin's getViewModelFactory, using
 * the activity returned by the stored provider as the ViewModelStoreOwner and the fragment's Koin
 * scope.
 */
package o;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.qualifier.Qualifier;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.settings.SettingsViewModel;

public final class AppearanceViewModelProvider extends Lambda implements Function0 {
    private Function0 activityProvider;
    private Qualifier qualifier;
    private Function0 extrasProducer;

    private Fragment fragment;

    @Override
    public final Object invoke() {
        // The activity provider is invoked on every call, so the owner is whatever activity the
        // fragment has at that moment; the three nulls are passed in the qualifier, extras and
        // parameters positions.
        return GetViewModelFactoryKt.getViewModelFactory(
            (ViewModelStoreOwner) this.activityProvider.invoke(),
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            null,
            null,
            null,
            AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) fragment)
        );
    }

    public AppearanceViewModelProvider(Function0 activityProvider, Fragment fragment) {
        // Arity 0: invoked with no arguments.
        super(0);
        this.activityProvider = activityProvider;
        this.qualifier = null;
        this.extrasProducer = null;
        this.fragment = fragment;
    }
}
