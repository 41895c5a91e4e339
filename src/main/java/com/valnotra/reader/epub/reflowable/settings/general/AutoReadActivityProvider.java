/*
 * Lazily supplies the fragment's host activity, which the auto-read view model lazy uses as the
 * owner of the ViewModelStore it reads from.
 */
package com.valnotra.reader.epub.reflowable.settings.general;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AutoReadActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so this can
        // only succeed once the fragment has an activity.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        return requireActivity;
    }

    public AutoReadActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
