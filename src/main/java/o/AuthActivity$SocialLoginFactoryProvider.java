/*
 * Supplies, on demand, the ViewModel factory for SocialLoginViewModel; it works the same way as
 * the AuthViewModel provider but targets a different class. invoke looks up the Koin scope from
 * the activity at the moment it runs and binds the factory to the stored owner. AuthActivity wraps
 * it in a ViewModelLazy, so invoke runs only when that view model is first requested, which
 * happens in onActivityResult.
 */
package o;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import app.SocialLoginViewModel;

import android.content.ComponentCallbacks;

import androidx.activity.ComponentActivity;

/**
 * Builds the factory for SocialLoginViewModel; qualifier and initializer are always null, so
 * the default binding is used.
 */
public final class AuthActivity$SocialLoginFactoryProvider extends Lambda implements Function0 {
    private ComponentActivity activity;
    private Qualifier qualifier;
    private androidx.lifecycle.ViewModelStoreOwner owner;
    private Function0 initializer;

    @Override
    public final Object invoke() {
        androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner = this.owner;
        Scope scope = AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.activity);
        return GetViewModelFactoryKt.getViewModelFactory(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class), null, null, null, scope);
    }

    public AuthActivity$SocialLoginFactoryProvider(androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner, ComponentActivity componentActivity) {
        super(0);
        this.owner = viewModelStoreOwner;
        this.qualifier = null;
        this.initializer = null;
        this.activity = componentActivity;
    }
}
