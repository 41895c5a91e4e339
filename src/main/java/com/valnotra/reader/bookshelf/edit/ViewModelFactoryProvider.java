/*
 * Builds the view model factory for BookshelfBookEditViewModel on demand. Each invoke asks the
 * owner function for the store owner and takes the Koin scope of the fragment. It then passes
 * both, with the qualifier and parameters, to ViewModelResolver.resolve.
 */
package com.valnotra.reader.bookshelf.edit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import o.Function0;
import o.KoinScopeProvider;
import o.Lambda;
import o.Qualifier;
import o.Reflection;
import o.Scope;
import o.ViewModelResolver;

public final class ViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    final Function0 $owner;
    final Function0 $parameters;
    final Qualifier $qualifier;
    final Fragment $this_viewModel;

    public ViewModelFactoryProvider(Function0 owner, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner is produced again on every call and must be a ViewModelStoreOwner, or the cast
        // throws ClassCastException.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.$owner.invoke();
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // The scope always comes from the fragment, even when the owner is another object such as
        // its activity.
        Scope scope = KoinScopeProvider.scopeOf(this.$this_viewModel);
        return ViewModelResolver.resolve(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(BookshelfBookEditViewModel.class), qualifier, parameters, scope);
    }
}
