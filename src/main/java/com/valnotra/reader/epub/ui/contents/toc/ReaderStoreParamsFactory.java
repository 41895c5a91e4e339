/*
 * A zero-argument function that builds a ViewModelStoreParams from the hosting activity's
 * ViewModelStore and SavedStateRegistry. EpubTocFragment hands it to ReaderViewModelFactory as the
 * owner supplier for EpubReaderViewModel. It must only be invoked while the fragment is attached
 * to an activity, since requireActivity throws otherwise.
 */
package com.valnotra.reader.epub.ui.contents.toc;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import o.ViewModelStoreParams;

public final class ReaderStoreParamsFactory extends Lambda implements Function0<ViewModelStoreParams> {
    final Fragment fragment;

    public ReaderStoreParamsFactory(Fragment fragment2) {
        // The 0 passed to Lambda is the arity of invoke.
        super(0);
        this.fragment = fragment2;
    }

    public final ViewModelStoreParams invoke() {
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) requireActivity;
        // Both casts hold because FragmentActivity implements ViewModelStoreOwner and
        // SavedStateRegistryOwner; the activity is fetched a second time for the registry.
        SavedStateRegistryOwner stateRegistry = (SavedStateRegistryOwner) this.fragment.requireActivity();
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new ViewModelStoreParams(viewModelStore, stateRegistry);
    }
}
