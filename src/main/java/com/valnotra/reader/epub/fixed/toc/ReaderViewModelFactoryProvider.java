package com.valnotra.reader.epub.fixed.toc;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.ui.EpubReaderViewModel;

import o.ArityLambda;
import o.ClassMappings;
import o.ComponentScopes;
import o.Qualifier;
import o.ValueProducer;
import o.ViewModelResolver;

/**
 * Builds the factory for EpubReaderViewModel from the owner that $owner yields and the fragment's
 * component scope. The qualifier and the parameters producer may be null, and the fragment passes
 * null for both.
 */
public final class ReaderViewModelFactoryProvider extends ArityLambda<ViewModelProvider.Factory> implements ValueProducer<ViewModelProvider.Factory> {
    final ValueProducer $owner;
    final Qualifier $qualifier;
    final ValueProducer $parameters;
    final Fragment $this_viewModel;

    public ReaderViewModelFactoryProvider(ValueProducer ownerProducer, Qualifier qualifier, ValueProducer parametersProducer, Fragment fragment) {
        super(0);
        this.$owner = ownerProducer;
        this.$qualifier = qualifier;
        this.$parameters = parametersProducer;
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner producer runs again on every call, so the fragment must still be attached
        // whenever the factory is requested.
        return ViewModelResolver.resolve((ViewModelStoreOwner) this.$owner.invoke(), ClassMappings.getKotlinClass(EpubReaderViewModel.class), this.$qualifier, this.$parameters, ComponentScopes.scopeOf((ComponentCallbacks) this.$this_viewModel));
    }
}
