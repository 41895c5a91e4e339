package com.valnotra.reader.bookshelf.send;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import shared.ClassReferences;
import shared.DependencyScope;
import shared.KoinScopes;
import shared.LambdaBase;
import shared.Producer;
import shared.ScopeQualifier;
import shared.ViewModelResolver;

/**
 * Builds the ViewModelProvider.Factory for BookshelfBookSendViewModel. The fragment constructor
 * passes null for both qualifier and parameters.
 */
public final class BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$5 extends LambdaBase<ViewModelProvider.Factory> implements Producer<ViewModelProvider.Factory> {
    final Producer $owner;
    final ScopeQualifier $qualifier;
    final Producer $parameters;
    final Fragment $this_viewModel;

    public BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$5(Producer owner, ScopeQualifier qualifier, Producer parameters, Fragment fragment) {
        super(0);
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Invoking the owner producer here needs an attached fragment. The factory is produced
        // only on first access.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner.invoke();
        ScopeQualifier qualifier = this.$qualifier;
        Producer parameters = this.$parameters;
        // The dependency scope comes from this fragment, while the store owner is the activity.
        DependencyScope scope = KoinScopes.getScope((ComponentCallbacks) this.$this_viewModel);
        ViewModelProvider.Factory factory = ViewModelResolver.resolve(owner, ClassReferences.forClass(BookshelfBookSendViewModel.class), qualifier, parameters, scope);
        return factory;
    }
}
