/*
 * Wraps a fragment as a no-argument function that returns its host activity, so view model lazies
 * can reach the activity only when they first need it.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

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
        // requireActivity throws IllegalStateException when the fragment is detached, so invoke
        // must run only while it is attached.
        FragmentActivity activity = this.fragment.requireActivity();
        return activity;
    }
}
