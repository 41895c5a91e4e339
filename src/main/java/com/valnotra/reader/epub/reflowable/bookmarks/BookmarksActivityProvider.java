/*
 * Returns the fragment's host activity when invoked. The bookmarks fragment uses it as the store
 * owner for the reader view model, which puts that view model in the activity's store.
 * requireActivity throws IllegalStateException if the fragment is not attached when this runs.
 */
package com.valnotra.reader.epub.reflowable.bookmarks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


public final class BookmarksActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment $this_sharedViewModel;

    @Override
    public final FragmentActivity invoke() {
        FragmentActivity requireActivity = this.$this_sharedViewModel.requireActivity();
        Intrinsics.checkNotNull(requireActivity, "");
        return requireActivity;
    }

    public BookmarksActivityProvider(Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }
}
