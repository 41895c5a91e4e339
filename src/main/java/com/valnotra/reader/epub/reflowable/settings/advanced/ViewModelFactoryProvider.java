/*
 * Called by the fragment's view model lazy to obtain a Koin-backed factory, and it resolves the
 * store owner only at that moment.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

// Builds the factory that creates the shared reader state view model.
public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * Supplier of the store owner, whose result must implement ViewModelStoreOwner or the cast in
     * invoke fails.
     */
    final Function0 owner;
    /**
     * May be null; it is handed unchanged to the Koin factory, as are the parameters.
     */
    final Qualifier qualifier;
    final Function0 parameters;
    /**
     * Used only to look up the Koin scope.
     */
    final Fragment fragment;

    public ViewModelFactoryProvider(Function0 owner, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Invoking the supplier here rather than in the constructor defers requireActivity until
        // the view model is first needed.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)this.owner.invoke();
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The scope comes from the fragment, while the store owner comes from the owner supplier.
        Scope koin = AndroidKoinScopeExtKt.getKoinScope(this.fragment);
        return GetViewModelFactoryKt.getViewModelFactory(storeOwner, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), qualifier, parameters, null, koin);
    }
}
