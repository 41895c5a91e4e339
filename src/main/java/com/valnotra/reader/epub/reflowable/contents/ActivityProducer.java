/*
 * Supplies the host FragmentActivity of one fragment as a no-argument Kotlin function, so the
 * activity is looked up each time the function is invoked rather than once when this object is
 * built.
 */
package com.valnotra.reader.epub.reflowable.contents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


public final class ActivityProducer extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException while the fragment is not attached, so
        // invoking this before attach or after detach fails here.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "");
        return requireActivity;
    }

    public ActivityProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
