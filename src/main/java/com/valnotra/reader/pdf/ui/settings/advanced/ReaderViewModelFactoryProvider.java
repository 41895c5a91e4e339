/*
 * Builds the Koin view-model factory for PdfReaderViewModel when it is invoked. It takes the store
 * owner from the owner producer and a Koin scope from the captured fragment. It passes these, the
 * PdfReaderViewModel class, the qualifier and the parameter producer to getViewModelFactory.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.pdf.ui.PdfReaderViewModel;

import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public final class ReaderViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 $owner;
    final Qualifier $qualifier;
    final Function0 $parameters;
    final Fragment $this_viewModel;

    public ReaderViewModelFactoryProvider(Function0 ownerProducer, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.$owner = ownerProducer;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner producer runs each time a factory is built. It must yield a
        // ViewModelStoreOwner, otherwise this cast throws.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner.invoke();
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // The scope is looked up through the fragment as ComponentCallbacks, not through the owner
        // activity. Null qualifier and parameters, as PdfAdvancedFragment passes them, are handed
        // on unchanged.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.$this_viewModel);
        return GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class), qualifier, parameters, null, scope);
    }
}
