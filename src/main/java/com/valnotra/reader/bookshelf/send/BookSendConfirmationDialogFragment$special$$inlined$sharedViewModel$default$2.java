/*
 * Builds the Koin-backed ViewModelProvider.Factory for BookViewModel. It resolves the owner lazily
 * from the owner producer and takes the Koin scope from the fragment itself. The dialog passes
 * null for both the qualifier and the parameters.
 */
package com.valnotra.reader.bookshelf.send;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.common.BookViewModel;

import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public final class BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$2 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 $owner;
    final Qualifier $qualifier;
    final Function0 $parameters;
    final Fragment $this_viewModel;

    public BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$2(Function0 owner, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner producer runs on every invoke, not once at construction. In the dialog this
        // producer returns the host activity.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner.invoke();
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // The Koin scope comes from the fragment, while the ViewModel store comes from the owner,
        // so the two can belong to different components.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.$this_viewModel);
        // The requested class is fixed to BookViewModel, whatever owner is supplied.
        ViewModelProvider.Factory factory = GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(BookViewModel.class), qualifier, parameters, null, scope);
        return factory;
    }
}
