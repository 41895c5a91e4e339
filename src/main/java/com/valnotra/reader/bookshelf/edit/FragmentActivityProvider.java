/*
 * Supplies the fragment's hosting activity each time it is invoked. The fragment constructor uses
 * it as the owner for the edit view model's store and factory.
 */
package com.valnotra.reader.bookshelf.edit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment $this_sharedViewModel;

    public FragmentActivityProvider(Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so an
        // early call fails instead of returning null.
        FragmentActivity requireActivity = this.$this_sharedViewModel.requireActivity();
        return requireActivity;
    }
}
