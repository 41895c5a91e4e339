/*
 * Builds, on demand, the ViewModel factory that Koin uses to create AuthViewModel for the
 * activity. invoke looks up the activity's Koin scope through its ComponentCallbacks side. It then
 * asks getViewModelFactory for a factory bound to the stored ViewModelStoreOwner and that scope,
 * passing three null arguments in between. The constructor sets the qualifier and initializer
 * fields to null to match. AuthActivity gives this object to a ViewModelLazy as its factory
 * producer.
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

import androidx.activity.ComponentActivity;

public final class AuthActivity$AuthFactoryProvider extends Lambda implements Function0 {
    private androidx.lifecycle.ViewModelStoreOwner owner;
    private Qualifier qualifier;
    private Function0 initializer;
    private ComponentActivity activity;

    @Override
    public final Object invoke() {
        androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner = this.owner;
        Scope scope = AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.activity);
        return GetViewModelFactoryKt.getViewModelFactory(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(com.valnotra.reader.auth.AuthViewModel.class), null, null, null, scope);
    }

    public AuthActivity$AuthFactoryProvider(androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner, ComponentActivity componentActivity) {
        super(0);
        this.owner = viewModelStoreOwner;
        this.qualifier = null;
        this.initializer = null;
        this.activity = componentActivity;
    }
}
