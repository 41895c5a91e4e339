/*
 * Supplies the owner used to resolve the highlights view model: the host activity's
 * ViewModelStore, with the activity as saved-state registry owner. The view model is therefore
 * scoped to the activity, so other fragments in that activity that resolve it this way get the
 * same instance.
 */
package com.valnotra.reader.epub.ui.contents.highlights;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class HighlightsViewModelOwnerProvider extends Lambda implements Function0<ViewModelOwner> {
    final Fragment $this_viewModel;

    public HighlightsViewModelOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModelOwner invoke() {
        ViewModelOwner.Companion companion = ViewModelOwner.Companion;
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run only after attachment, when the lazy value is first read.
        ViewModelStoreOwner requireActivity = this.$this_viewModel.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        SavedStateRegistryOwner requireActivity2 = this.$this_viewModel.requireActivity();
        Intrinsics.checkNotNullParameter(requireActivity, "storeOwner");
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new ViewModelOwner(viewModelStore, requireActivity2);
    }
}
