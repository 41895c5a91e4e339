/*
 * Builds the Koin ViewModelProvider.Factory for EpubReflowableStateViewModel. Each invoke calls
 * the owner producer, takes the Koin scope of the fragment, and passes both to Koin's
 * getViewModelFactory with the stored qualifier and parameters. Nothing is cached, so every call
 * builds a new factory.
 */
package com.valnotra.reader.epub.reflowable.settings.general;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.scope.Scope;

public final class ReaderStateViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Function0 owner;
    final Function0 parameters;
    final Qualifier qualifier;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.invoke();
        Scope params = AndroidKoinScopeExtKt.getKoinScope(this.fragment);
        // When EpubReflowableGeneralFragment creates this provider, the qualifier and parameters
        // are both null, so the definition is resolved without either.
        return GetViewModelFactoryKt.getViewModelFactory(storeOwner, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), this.qualifier, this.parameters, null, params);
    }

    /**
     * super(0) records an arity of zero, which matches Function0; all four arguments are stored as
     * given, without null checks.
     */
    public ReaderStateViewModelFactoryProvider(Function0 owner, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }
}
