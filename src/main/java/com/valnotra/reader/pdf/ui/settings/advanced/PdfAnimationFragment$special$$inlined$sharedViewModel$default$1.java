/*
 * Supplies the fragment's host activity on demand, so the shared reader view model is looked up in
 * the activity rather than in the fragment itself.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PdfAnimationFragment$special$$inlined$sharedViewModel$default$1 extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment $this_sharedViewModel;

    public PdfAnimationFragment$special$$inlined$sharedViewModel$default$1(Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // producer can only be invoked while the fragment has an activity.
        FragmentActivity activity = this.$this_sharedViewModel.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "");
        return activity;
    }
}
