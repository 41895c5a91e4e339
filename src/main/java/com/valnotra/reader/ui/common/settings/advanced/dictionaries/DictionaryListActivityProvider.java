/*
 * Returns the given fragment's host activity on each call, so a view model can be shared with that
 * activity; requireActivity throws IllegalStateException if the fragment is not attached at the
 * time of the call.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DictionaryListActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment fragment;

    public final FragmentActivity invoke() {
        final FragmentActivity requireActivity;
        requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "");
        return requireActivity;
    }

    public DictionaryListActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
