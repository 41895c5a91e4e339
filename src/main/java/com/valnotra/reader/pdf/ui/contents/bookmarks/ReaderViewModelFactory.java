package com.valnotra.reader.pdf.ui.contents.bookmarks;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.pdf.ui.PdfReaderViewModel;

import o.ClassRefs;
import o.CreationExtras;
import o.ExtrasProvider;
import o.LambdaBase;
import o.Qualifier;
import o.ValueProducer;
import o.ViewModelFactories;

public final class ReaderViewModelFactory extends LambdaBase<ViewModelProvider.Factory> implements ValueProducer<ViewModelProvider.Factory> {
    final ValueProducer owner;
    final Fragment fragment;
    final ValueProducer parameters;
    final Qualifier qualifier;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner must be a ViewModelStoreOwner, or the cast throws. Because the owner is the
        // activity, the reader's own screen gets the same instance.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.invoke();
        // Default creation extras come from the fragment, even though the store belongs to the
        // activity.
        CreationExtras defaultExtras = ExtrasProvider.extrasOf((ComponentCallbacks) this.fragment);
        // The qualifier and parameters are passed through as given. PdfBookmarksFragment supplies
        // null for both.
        return ViewModelFactories.create(viewModelStoreOwner, ClassRefs.of(PdfReaderViewModel.class), this.qualifier, this.parameters, defaultExtras);
    }

    public ReaderViewModelFactory(ValueProducer owner, Qualifier qualifier, ValueProducer parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }
}
