package com.valnotra.reader.pdf.ui.contents.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import o.Checks;
import o.LambdaBase;
import o.ValueProducer;

public final class ReaderActivityProvider extends LambdaBase<FragmentActivity> implements ValueProducer<FragmentActivity> {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        // This fails with IllegalStateException unless the fragment is attached. Resolve the
        // reader view model only after attach.
        FragmentActivity fragmentActivity = this.fragment.requireActivity();
        Checks.checkExpression(fragmentActivity, "");
        return fragmentActivity;
    }

    public ReaderActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
