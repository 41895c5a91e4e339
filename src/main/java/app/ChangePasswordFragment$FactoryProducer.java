/*
 * On each invoke, builds the Koin view model factory for SettingsViewModel. It gets the store
 * owner from the wrapped producer, takes the fragment's Koin scope, and passes both to
 * getViewModelFactory with null for the other three arguments.
 */
package app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.scope.Scope;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.settings.SettingsViewModel;

public final class ChangePasswordFragment$FactoryProducer extends Lambda implements Function0 {
    private Function0 viewModelStoreOwnerProvider;
    private Function0 extras;
    private Function0 defaultFactory;
    private Fragment fragment;

    public ChangePasswordFragment$FactoryProducer(Function0 producer, Fragment fragment) {
        super(0);
        this.viewModelStoreOwnerProvider = producer;
        this.extras = null;
        this.defaultFactory = null;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The wrapped producer must yield a ViewModelStoreOwner, or this cast throws.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.viewModelStoreOwnerProvider.invoke();
        // The fragment is cast to ComponentCallbacks because that is the receiver the Android Koin
        // scope extension takes.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.fragment);
        return GetViewModelFactoryKt.getViewModelFactory(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null, null, scope);
    }
}
