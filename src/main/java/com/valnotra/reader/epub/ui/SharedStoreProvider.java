/*
 * Supplies a SharedStore built, each time invoke runs, from the fragment's activity: its
 * ViewModelStore plus the same activity as a StoreOwner.
 */
package com.valnotra.reader.epub.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import o.BaseLambda;
import o.Provider;
import o.SharedStore;
import o.StoreOwner;

public final class SharedStoreProvider extends BaseLambda<SharedStore> implements Provider<SharedStore> {

	final Fragment fragment;

	@Override
	public final SharedStore invoke() {
		SharedStore.Companion companion = SharedStore.Companion;
		// requireActivity throws when the fragment is not attached.
		FragmentActivity requireActivity = this.fragment.requireActivity();
		ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) requireActivity;
		// The cast throws ClassCastException when the activity is not a StoreOwner.
		StoreOwner shareableStoreOwner = (StoreOwner) this.fragment.requireActivity();
		ViewModelStore viewModelStore = storeOwner.getViewModelStore();
		return new SharedStore(viewModelStore, shareableStoreOwner);
	}

	public SharedStoreProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
