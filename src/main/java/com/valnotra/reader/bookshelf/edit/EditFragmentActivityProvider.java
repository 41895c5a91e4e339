/*
 * Supplies a fragment's host activity on demand, and BookEditDialogFragment uses it as the owner
 * producer for its shared view model. Calling invoke before the fragment is attached, or after it
 * is detached, makes requireActivity throw an IllegalStateException.
 */
package com.valnotra.reader.bookshelf.edit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditFragmentActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment $this_sharedViewModel;

    public EditFragmentActivityProvider(Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        FragmentActivity activity = this.$this_sharedViewModel.requireActivity();
        return activity;
    }
}
