package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import shared.Checks;
import shared.LambdaBase;
import shared.ValueProducer;

/**
 * Supplies the hosting activity as the owner of the shared view model.
 */
public final class PdfColumnsFragment$special$$inlined$sharedViewModel$default$1 extends LambdaBase<FragmentActivity> implements ValueProducer<FragmentActivity> {
    final Fragment $this_sharedViewModel;

    public PdfColumnsFragment$special$$inlined$sharedViewModel$default$1(Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override // shared.ValueProducer
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // runs only after attach.
        FragmentActivity activity = this.$this_sharedViewModel.requireActivity();
        Checks.checkValueNotNull(activity, "");
        return activity;
    }
}
