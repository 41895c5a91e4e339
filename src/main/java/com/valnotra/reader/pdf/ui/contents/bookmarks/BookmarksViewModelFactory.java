package com.valnotra.reader.pdf.ui.contents.bookmarks;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import o.ClassRefs;
import o.CreationExtras;
import o.ExtrasProvider;
import o.LambdaBase;
import o.Qualifier;
import o.ValueProducer;
import o.ViewModelFactories;

public final class BookmarksViewModelFactory extends LambdaBase<ViewModelProvider.Factory> implements ValueProducer<ViewModelProvider.Factory> {
    final ValueProducer owner;
    final Fragment fragment;
    final ValueProducer parameters;
    final Qualifier qualifier;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner must be a ViewModelStoreOwner, or the cast throws. FragmentActivity is one.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.invoke();
        // Default creation extras come from the fragment, not from the owner.
        CreationExtras defaultExtras = ExtrasProvider.extrasOf((ComponentCallbacks) this.fragment);
        // The qualifier and parameters are passed through unchanged. PdfBookmarksFragment supplies
        // null for both.
        return ViewModelFactories.create(viewModelStoreOwner, ClassRefs.of(PdfBookmarksViewModel.class), this.qualifier, this.parameters, defaultExtras);
    }

    public BookmarksViewModelFactory(ValueProducer owner, Qualifier qualifier, ValueProducer parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }
}
