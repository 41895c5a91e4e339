/*
 * Supplies a fragment's hosting activity as a Kotlin Function0, so lazy view model helpers resolve
 * the activity only when they are first read.
 */
package com.valnotra.reader.epub.reflowable.toc;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment fragment;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        return requireActivity;
    }
}
