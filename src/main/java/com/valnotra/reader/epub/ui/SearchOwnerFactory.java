/*
 * Gives the search view model an owner tied to the host activity, so search results chosen
 * elsewhere in the activity reach EpubBaseContentFragment through one shared instance. invoke
 * wraps the activity's ViewModelStore and saved-state registry in a new Koin ViewModelOwner on
 * each call.
 */
package com.valnotra.reader.epub.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class SearchOwnerFactory extends Lambda implements Function0<ViewModelOwner> {
    final Fragment fragment;

    public SearchOwnerFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final ViewModelOwner invoke() {
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Throws IllegalStateException if the fragment is detached. The casts hold for any
        // FragmentActivity.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) requireActivity;
        SavedStateRegistryOwner stateRegistry = (SavedStateRegistryOwner) fragment.requireActivity();
        Intrinsics.checkNotNullParameter(owner, "storeOwner");
        ViewModelStore viewModelStore = owner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new ViewModelOwner(viewModelStore, stateRegistry);
    }
}
