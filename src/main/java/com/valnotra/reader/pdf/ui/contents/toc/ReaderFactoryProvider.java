package com.valnotra.reader.pdf.ui.contents.toc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.pdf.ui.PdfReaderViewModel;

import shared.AbstractLambda;
import shared.ClassRefs;
import shared.NullaryFunction;
import shared.ScopeLookup;
import shared.ViewModelFactories;
import shared.ViewModelQualifier;

/**
 * Builds the factory for PdfReaderViewModel from the owner and the optional qualifier and
 * parameters, resolved in the fragment's scope.
 */
public final class ReaderFactoryProvider extends AbstractLambda implements NullaryFunction<ViewModelProvider.Factory> {
    final Fragment $this_viewModel;
    final NullaryFunction owner;
    final ViewModelQualifier qualifier;
    final NullaryFunction parameters;

    public ReaderFactoryProvider(NullaryFunction owner, ViewModelQualifier qualifier, NullaryFunction parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner must be a ViewModelStoreOwner or this cast fails. PdfTocFragment passes null
        // for both the qualifier and the parameters.
        return ViewModelFactories.createViewModelFactory((ViewModelStoreOwner) this.owner.invoke(), ClassRefs.kotlinClassOf(PdfReaderViewModel.class), this.qualifier, this.parameters, ScopeLookup.scopeOf(this.$this_viewModel));
    }
}
