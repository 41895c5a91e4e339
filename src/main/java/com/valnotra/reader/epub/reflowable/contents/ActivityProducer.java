package com.valnotra.reader.epub.reflowable.contents;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import support.NullChecks;
import support.Producer;
import support.ArityLambda;

/**
 * Resolves the host activity only when invoked, so it can be built before attachment. Invoking it
 * while detached throws from requireActivity.
 */
public final class ActivityProducer extends ArityLambda<FragmentActivity> implements Producer<FragmentActivity> {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        FragmentActivity requireActivity = fragment.requireActivity();
        NullChecks.checkNotNullExpressionValue(requireActivity, "");
        return requireActivity;
    }

    public ActivityProducer(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }
}
