package com.valnotra.reader.epub.ui.bookmarks;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import shared.ClassRefs;
import shared.FunctionBase;
import shared.KoinExtras;
import shared.QualifierKey;
import shared.ValueProvider;
import shared.ViewModelResolver;

/**
 * Builds the factory for EpubBookmarksViewModel from the owner, qualifier, parameters and the
 * fragment's default extras.
 */
public final class EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$2
        extends FunctionBase<ViewModelProvider.Factory> implements ValueProvider<ViewModelProvider.Factory> {
    final ValueProvider ownerProvider;
    final QualifierKey qualifier;
    final ValueProvider parametersProvider;
    final Fragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner provider is invoked on each call, so the owner it returns must already be
        // available when the factory is needed.
        return ViewModelResolver.resolve((ViewModelStoreOwner) this.ownerProvider.invoke(), ClassRefs.toKClass(EpubBookmarksViewModel.class), (QualifierKey) this.qualifier, (ValueProvider) this.parametersProvider,
                KoinExtras.defaultExtras((ComponentCallbacks) this.fragment));

    }

    /**
     * The qualifier and the parameters provider may be null. The fragment passes null for both.
     */
    public EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$2(ValueProvider ownerProvider, QualifierKey qualifierKey, ValueProvider valueProvider, Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.qualifier = qualifierKey;
        this.parametersProvider = valueProvider;
        this.fragment = fragment;
    }
}
