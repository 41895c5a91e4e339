/*
 * Builds the Koin view model factory for DictionariesViewModel when the lazy view model is first
 * resolved. At that moment it asks the owner producer for the store owner and takes the dependency
 * scope from the fragment, so the fragment must already be attached.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * Producer of the ViewModelStoreOwner; in TranslateListFragment it returns the host activity.
     */
    final Function0 $owner;
    /**
     * Null when created by TranslateListFragment, which selects the definition without a
     * qualifier.
     */
    final Qualifier $qualifier;
    /**
     * Optional producer of constructor parameters; TranslateListFragment passes null.
     */
    final Function0 $parameters;
    final Fragment $this_viewModel;
    
    public ViewModelFactoryProvider(final Function0 $owner, final Qualifier $qualifier, final Function0 $parameters, final Fragment $this_viewModel) {
        super(0);
        this.$owner = $owner;
        this.$qualifier = $qualifier;
        this.$parameters = $parameters;
        this.$this_viewModel = $this_viewModel;
    }
    
    @Override
    public final ViewModelProvider.Factory invoke() {
        final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner)this.$owner.invoke();
        final Qualifier qualifier = this.$qualifier;
        final Function0 parameters = this.$parameters;
        // The scope comes from the fragment even though the store owner is the activity.
        final Scope scope = AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks)this.$this_viewModel);
        return GetViewModelFactoryKt.getViewModelFactory(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(DictionariesViewModel.class), qualifier, parameters, null, scope);
    }
}
