/*
 * Supplies the fragment's hosting activity on demand, so a view model can be scoped to the
 * activity instead of the fragment.
 */
package com.valnotra.reader.epub.ui.bookmarks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


public final class EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$1
        extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only run after attachment.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "");
        return requireActivity;
    }

    public EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
