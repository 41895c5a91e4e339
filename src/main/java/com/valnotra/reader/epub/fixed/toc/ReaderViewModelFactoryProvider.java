/*
 * Builds, when invoked, the ViewModelProvider.Factory that creates EpubReaderViewModel through
 * Koin. The owner producer is called at that moment, and the fragment's Koin scope is passed along
 * with the qualifier and the parameters producer. EpubFixedTocFragment passes null for both of
 * these, so no qualifier or parameters are given.
 */
package com.valnotra.reader.epub.fixed.toc;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.ui.EpubReaderViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public final class ReaderViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 $owner;
    final Qualifier $qualifier;
    final Function0 $parameters;
    final Fragment $this_viewModel;

    public ReaderViewModelFactoryProvider(Function0 ownerProducer, Qualifier qualifier, Function0 parametersProducer, Fragment fragment) {
        super(0);
        this.$owner = ownerProducer;
        this.$qualifier = qualifier;
        this.$parameters = parametersProducer;
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner result is cast to ViewModelStoreOwner, so a producer returning anything else
        // throws ClassCastException.
        return GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) this.$owner.invoke(), Reflection.getOrCreateKotlinClass(EpubReaderViewModel.class), this.$qualifier, this.$parameters, null, AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.$this_viewModel));
    }
}
