package com.valnotra.reader.epub.reflowable.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;

import o.ClassRefs;
import o.DefinitionQualifier;
import o.LambdaBase;
import o.ScopeResolver;
import o.ViewModelProducer;
import o.ViewModelResolver;

/**
 * Builds the EpubReflowableStateViewModel factory each time it is invoked, asking the owner
 * producer at that moment and resolving definitions in the fragment's scope. Qualifier and
 * parameters may be null.
 */
public final class ReaderStateViewModelFactoryProvider extends LambdaBase<ViewModelProvider.Factory> implements ViewModelProducer<ViewModelProvider.Factory> {
    final ViewModelProducer $owner;
    final DefinitionQualifier $qualifier;
    final ViewModelProducer $parameters;
    final Fragment $this_viewModel;

    public ReaderStateViewModelFactoryProvider(ViewModelProducer viewModelProducer, DefinitionQualifier qualifier, ViewModelProducer viewModelProducer2, Fragment fragment) {
        super(0);
        this.$owner = viewModelProducer;
        this.$qualifier = qualifier;
        this.$parameters = viewModelProducer2;
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return ViewModelResolver.resolve((ViewModelStoreOwner) this.$owner.invoke(), ClassRefs.getKotlinClass(EpubReflowableStateViewModel.class), this.$qualifier, this.$parameters, ScopeResolver.getScope(this.$this_viewModel));
    }
}
