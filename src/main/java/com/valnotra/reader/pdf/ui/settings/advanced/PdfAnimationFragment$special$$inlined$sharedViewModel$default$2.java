package com.valnotra.reader.pdf.ui.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.pdf.ui.PdfReaderViewModel;

import shared.ClassReflection;
import shared.ComponentScopes;
import shared.LambdaBase;
import shared.ValueProducer;
import shared.ViewModelFactories;
import shared.ViewModelQualifier;

/**
 * Produces the factory for PdfReaderViewModel, with the activity as store owner and the fragment's
 * component scope.
 */
public final class PdfAnimationFragment$special$$inlined$sharedViewModel$default$2 extends LambdaBase<ViewModelProvider.Factory> implements ValueProducer<ViewModelProvider.Factory> {
    final ValueProducer $owner;
    final ViewModelQualifier $qualifier;
    final ValueProducer $parameters;
    final Fragment $this_viewModel;

    public PdfAnimationFragment$special$$inlined$sharedViewModel$default$2(ValueProducer owner, ViewModelQualifier qualifier, ValueProducer parameters, Fragment fragment) {
        super(0);
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
        this.$this_viewModel = fragment;
    }

    @Override // shared.ValueProducer
    public final ViewModelProvider.Factory invoke() {
        // $owner is invoked on each call rather than at construction, so the activity is looked up
        // only when the factory is needed. Qualifier and parameters are passed through; the
        // fragment constructors pass null for both. The cast of the fragment holds because
        // Fragment implements ComponentCallbacks.
        return ViewModelFactories.getViewModelFactory((ViewModelStoreOwner) this.$owner.invoke(), ClassReflection.kotlinClass(PdfReaderViewModel.class), this.$qualifier, this.$parameters, ComponentScopes.getScope((ComponentCallbacks) this.$this_viewModel));
    }
}
