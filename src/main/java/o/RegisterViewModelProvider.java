/*
 * Builds a Koin view-model factory for SocialLoginViewModel each time invoke runs. It first asks
 * the stored provider for the ViewModelStoreOwner, then passes that owner, the Kotlin class of
 * SocialLoginViewModel and the fragment's Koin scope to getViewModelFactory.
 */
package o;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import app.SocialLoginViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Creates SocialLoginViewModel in the store owner supplied lazily. The fragment serves only as the
 * source of the Koin scope, and qualifier and parameters stay null.
 */
public final class RegisterViewModelProvider extends Lambda implements Function0 {
    private Qualifier qualifier;
    private Function0 parameters;
    private Fragment fragment;
    private Function0 ownerProvider;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerProvider.invoke();
        Fragment fragment = this.fragment;
        // The owner decides which ViewModelStore caches the instance, while getKoinScope on the
        // fragment decides where Koin looks up the dependencies.
        return GetViewModelFactoryKt.getViewModelFactory(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) fragment));
    }

    public RegisterViewModelProvider(Function0 config, Fragment fragment) {
        super(0);
        ownerProvider = config;
        qualifier = null;
        parameters = null;
        this.fragment = fragment;
    }
}
