package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import shared.Checks;
import shared.LambdaBase;
import shared.Producer;

/**
 * Supplies the hosting activity as the owner for the reader view model.
 */
public final class ReaderActivityProvider extends LambdaBase<FragmentActivity> implements Producer<FragmentActivity> {
    final Fragment $this_sharedViewModel;

    public ReaderActivityProvider(Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        // Looked up on each call, not at construction, because the fragment is not yet attached
        // when this is built.
        FragmentActivity requireActivity = this.$this_sharedViewModel.requireActivity();
        Checks.requireNonNullResult(requireActivity, "");
        return requireActivity;
    }
}
