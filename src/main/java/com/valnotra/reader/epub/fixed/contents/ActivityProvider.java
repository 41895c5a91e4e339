/*
 * Supplies the fragment's host activity on demand, so a lazy view model lookup resolves the
 * activity only when it runs, not when this provider is built.
 */
package com.valnotra.reader.epub.fixed.contents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


public final class ActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment fragment;

    @Override // lib.Function0
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when this runs.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "");
        return requireActivity;
    }

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
