/*
 * Produces the view model factory that creates the shared reader state view model for the column
 * settings fragment. On each invocation it asks the owner producer for the store owner, which is
 * the host activity as the fragment wires it. It then passes that owner, the view model class, the
 * optional qualifier and parameters, and the fragment's Koin scope to the Koin factory helper.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;

import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.qualifier.Qualifier;

public final class EpubReflowableColumnsFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory>
{
    final Function0 ownerProvider;
    final Qualifier qualifier;
    final Function0 parameters;
    final Fragment fragment;
    
    /**
     * Qualifier and parameters may be null, and the column fragment passes null for both, so Koin
     * resolves the unqualified definition with no injected arguments.
     */
    public EpubReflowableColumnsFactoryProvider(final Function0 ownerProvider, final Qualifier qualifier, final Function0 parameters, final Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }
    
    // Builds the factory for the view model shared through the owner's store, using the fragment's scope.
    @Override
    public final ViewModelProvider.Factory invoke() {
        final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner)this.ownerProvider.invoke();
        final Qualifier qualifier = this.qualifier;
        final Function0 parameters = this.parameters;
        final Fragment fragment = this.fragment;
        return GetViewModelFactoryKt.getViewModelFactory(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), qualifier, parameters, null, (Scope)AndroidKoinScopeExtKt.getKoinScope(fragment));
    }
}
