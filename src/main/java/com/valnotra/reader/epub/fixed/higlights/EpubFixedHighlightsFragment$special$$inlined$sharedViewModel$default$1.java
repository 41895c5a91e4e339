/*
 * Returns the hosting activity. The highlights fragment uses it as the owner for its shared
 * EpubFixedStateViewModel, so that view model is tied to the activity rather than to the fragment.
 */
package com.valnotra.reader.epub.fixed.higlights;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


public final class EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$1 extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // may only be invoked after attachment.
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "");
        return activity;
    }

    public EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
