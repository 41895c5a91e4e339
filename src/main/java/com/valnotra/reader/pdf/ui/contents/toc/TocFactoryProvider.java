package com.valnotra.reader.pdf.ui.contents.toc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import shared.AbstractLambda;
import shared.ClassRefs;
import shared.NullaryFunction;
import shared.ScopeLookup;
import shared.ViewModelFactories;
import shared.ViewModelQualifier;

/**
 * Builds the factory for PdfTocViewModel in the fragment's scope. The owner must be a
 * ViewModelStoreOwner, and the qualifier and parameters may be null.
 */
public final class TocFactoryProvider extends AbstractLambda implements NullaryFunction<ViewModelProvider.Factory> {
    final Fragment $this_viewModel;
    final NullaryFunction owner;
    final ViewModelQualifier qualifier;
    final NullaryFunction parameters;

    public TocFactoryProvider(NullaryFunction owner, ViewModelQualifier qualifier, NullaryFunction parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return ViewModelFactories.createViewModelFactory((ViewModelStoreOwner) this.owner.invoke(), ClassRefs.kotlinClassOf(PdfTocViewModel.class), this.qualifier, this.parameters, ScopeLookup.scopeOf(this.$this_viewModel));
    }
}
