/*
 * Builds the ViewModelProvider.Factory that creates PdfReaderViewModel through Koin. The store
 * owner comes from the stored producer, which is the host activity when PdfAnimationFragment
 * builds it. The Koin scope comes from the fragment itself. The qualifier and parameters are
 * passed through as given, and that fragment passes null for both.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.pdf.ui.PdfReaderViewModel;

import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.qualifier.Qualifier;

public final class PdfAnimationFragment$special$$inlined$sharedViewModel$default$2 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 $owner;
    final Qualifier $qualifier;
    final Function0 $parameters;
    /**
     * Used only as ComponentCallbacks, to find the fragment's Koin scope.
     */
    final Fragment $this_viewModel;

    public PdfAnimationFragment$special$$inlined$sharedViewModel$default$2(Function0 owner, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
        this.$this_viewModel = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        // $owner is invoked here, so the owner is resolved each time a factory is asked for, not
        // when this object is built. The Kotlin class tells Koin which definition to use.
        return GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) this.$owner.invoke(), Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class), this.$qualifier, this.$parameters, null, AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.$this_viewModel));
    }
}
