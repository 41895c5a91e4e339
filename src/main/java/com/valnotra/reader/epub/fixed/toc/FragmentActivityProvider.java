package com.valnotra.reader.epub.fixed.toc;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import o.ArityLambda;
import o.Checks;
import o.ValueProducer;

/**
 * Produces the host activity as the owner for the reader view model. requireActivity throws if the
 * fragment is not attached, so call invoke only after attach.
 */
public final class FragmentActivityProvider extends ArityLambda<FragmentActivity> implements ValueProducer<FragmentActivity> {
    final Fragment $this_sharedViewModel;

    public FragmentActivityProvider(Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        FragmentActivity requireActivity = this.$this_sharedViewModel.requireActivity();
        Checks.checkNotNullExpressionValue(requireActivity, "");
        return requireActivity;
    }
}
