package com.valnotra.reader.epub.fixed.higlights;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import support.Func0;
import support.LambdaBase;
import support.NullChecks;

/**
 * Supplies the hosting activity as the ViewModelStoreOwner, so the view model is shared with the
 * activity and its other fragments.
 */
public final class EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$1 extends LambdaBase<FragmentActivity> implements Func0<FragmentActivity> {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        FragmentActivity activity = this.fragment.requireActivity();
        NullChecks.checkResultNotNull(activity, "");
        return activity;
    }

    public EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
