/*
 * Builds the ViewModelProvider.Factory that creates PdfReaderViewModel through Koin, on demand.
 * Each call asks the owner function for the ViewModelStoreOwner. It passes that owner, the
 * qualifier, the parameters function and the fragment's Koin scope to Koin's factory lookup.
 */
package com.valnotra.reader.pdf.ui.contents.toc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.pdf.ui.PdfReaderViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.qualifier.Qualifier;

public final class ReaderFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_viewModel;
    final Function0 owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public ReaderFactoryProvider(Function0 owner, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // PdfTocFragment passes null for the qualifier and parameters, so the unqualified
        // definition is used with no extra arguments. The owner's result must be a
        // ViewModelStoreOwner, which the activity is, or the cast fails.
        return GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) this.owner.invoke(), Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class), this.qualifier, this.parameters, null, AndroidKoinScopeExtKt.getKoinScope(this.$this_viewModel));
    }
}
