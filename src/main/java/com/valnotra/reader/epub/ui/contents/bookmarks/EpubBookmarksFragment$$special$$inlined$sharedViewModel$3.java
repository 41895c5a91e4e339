/*
 * Supplies, each time it is invoked, a SharedViewModelProvider made from the host activity's
 * ViewModelStore and the activity cast to SavedStateRegistryOwner. The fragment passes it as the
 * owner function to the sharedViewModel$4 resolver for EpubReaderStateViewModel, so the store
 * handed to that resolver is the activity's, not the fragment's.
 */
package com.valnotra.reader.epub.ui.contents.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("ALL")
public final class EpubBookmarksFragment$$special$$inlined$sharedViewModel$3 extends Lambda implements Function0 {
    final Fragment fragment;

    @Override
    public final SharedViewModelProvider invoke() {
        SharedViewModelProvider.Companion companion = SharedViewModelProvider.Companion;
        // Throws IllegalStateException when the fragment has no activity at the moment invoke
        // runs; the same activity then provides both the store and the registry.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Object storeOwner = activity;
        SavedStateRegistryOwner registryOwner = (SavedStateRegistryOwner) fragment.requireActivity();
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeOwner).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new SharedViewModelProvider(viewModelStore, registryOwner);
    }

    public EpubBookmarksFragment$$special$$inlined$sharedViewModel$3(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
