/*
 * Supplies the activity hosting the given fragment, looked up afresh on each call, so view-model
 * helpers can use it as owner after construction.
 */
package com.valnotra.reader.epub.reflowable.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment $this_sharedViewModel;

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        FragmentActivity activity = this.$this_sharedViewModel.requireActivity();
        return activity;
    }

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }
}
