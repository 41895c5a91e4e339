/*
 * Supplies the fragment's host activity on demand, as a no-argument function, so the dictionaries
 * view model is stored and scoped in that activity rather than in the fragment.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DictionariesActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment fragment;

    public DictionariesActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws if the fragment is not attached, so invoke must only run after
        // attachment.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "");
        return requireActivity;
    }
}
