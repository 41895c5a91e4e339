/*
 * Supplies the fragment's host activity on demand, so the shared view model's store, factory and
 * creation extras all resolve against the activity instead of the fragment. Calling it before the
 * fragment is attached throws from requireActivity.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment $this_sharedViewModel;
    
    public RequireActivityProvider(final Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }
    
    @Override
    public final FragmentActivity invoke() {
        final FragmentActivity requireActivity = this.$this_sharedViewModel.requireActivity();
        // Throws NullPointerException if the fragment returns no activity.
        Intrinsics.checkNotNullExpressionValue((Object)requireActivity, "");
        return requireActivity;
    }
}
