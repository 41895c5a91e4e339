package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import o.BookListUiConfig;
import o.accessgetBookshelfViewModel;
import o.accessgetBookshelfp;

public final class RequireActivityProvider extends accessgetBookshelfp<FragmentActivity> implements BookListUiConfig<FragmentActivity> {
    final Fragment $this_sharedViewModel;
    
    /**
     * Only keeps the fragment; the activity is looked up each time invoke runs.
     */
    public RequireActivityProvider(final Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }
    
    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only after attach.
        final FragmentActivity requireActivity = this.$this_sharedViewModel.requireActivity();
        accessgetBookshelfViewModel.e1((Object)requireActivity, "");
        return requireActivity;
    }
}
